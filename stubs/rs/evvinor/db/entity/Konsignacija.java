// Stand-in for the host ERP (rs.evvinor.db.entity): only what the reports module calls.
package rs.evvinor.db.entity;

import java.util.List;

import javax.persistence.*;

/**
 * A consignment receipt or return.
 */
@Entity
public class Konsignacija extends AbstractDokument {

    @OneToMany(mappedBy = "konsignacija")
    List<Artikalkonsignacija> artikalkonsignacijas;

    public List<Artikalkonsignacija> getArtikalDocuments() { return artikalkonsignacijas; }
}
