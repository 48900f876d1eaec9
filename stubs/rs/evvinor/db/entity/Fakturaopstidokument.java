// Stand-in for the host ERP (rs.evvinor.db.entity): only what the reports module calls.
package rs.evvinor.db.entity;

import java.util.List;

import javax.persistence.*;

/**
 * An invoice covered by a debit or credit note (the note is idDok), with the tax rows
 * of the invoice in that note.
 */
@Entity
public class Fakturaopstidokument {

    @Id
    int idFod;
    @ManyToOne
    @JoinColumn(name = "idFaktura")
    Faktura faktura;
    @OneToMany(mappedBy = "fakturaopstidokument")
    List<Taksafod> taksafods;

    public Faktura getFaktura() { return faktura; }
    public List<Taksafod> getTaksafods() { return taksafods; }
}
