// Stand-in for the host ERP (rs.evvinor.db.entity): only what the reports module calls.
package rs.evvinor.db.entity;

import java.util.List;

import javax.persistence.*;

/**
 * A general stock document (write-off, transfer, inventory, ...). Subclasses are told apart by the
 * dtype column.
 */
@Entity
@SecondaryTable(name = "Dokument")
@Inheritance
@DiscriminatorColumn(columnDefinition = "varchar(31) default 'Opstidokument'")
public class Opstidokument extends AbstractDokument {

    int cvProdajna;
    @OneToMany(mappedBy = "opstidokument")
    List<Artikalopstidokument> artikalopstidokuments;
    @OneToMany
    @JoinColumn(name = "idDok", insertable = false, updatable = false)
    List<Taksaopstidokument> taksaopstidokuments;

    public int getCvProdajna() { return cvProdajna; }
    public List<Artikalopstidokument> getArtikalDocuments() { return artikalopstidokuments; }
    public List<Taksaopstidokument> getTaksaopstidokuments() { return taksaopstidokuments; }
}
