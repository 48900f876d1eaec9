// Stand-in for the host ERP (rs.evvinor.db.entity): only what the reports module calls.
package rs.evvinor.db.entity;

import java.util.List;

import javax.persistence.*;

/**
 * A price levelling.
 */
@Entity
public class Nivelacija extends AbstractDokument {

    @OneToMany(mappedBy = "nivelacija")
    List<Artikalnivelacija> artikalnivelacijas;
    @OneToMany
    @JoinColumn(name = "idDok", insertable = false, updatable = false)
    List<Taksanivelacija> taksanivelacijas;

    public List<Artikalnivelacija> getArtikalDocuments() { return artikalnivelacijas; }
    public List<Taksanivelacija> getTaksanivelacijas() { return taksanivelacijas; }
}
