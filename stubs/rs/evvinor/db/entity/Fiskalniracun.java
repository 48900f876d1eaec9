// Stand-in for the host ERP (rs.evvinor.db.entity): only what the reports module calls.
package rs.evvinor.db.entity;

import java.util.List;

import javax.persistence.*;

/**
 * A fiscal (cash register) receipt.
 */
@Entity
public class Fiskalniracun extends AbstractDokument {

    @OneToMany(mappedBy = "fiskalniracun")
    List<Proizvodfiskalniracun> proizvodfiskalniracuns;

    public List<Proizvodfiskalniracun> getArtikalDocuments() { return proizvodfiskalniracuns; }
}
