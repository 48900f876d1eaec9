// Stand-in for the host ERP (rs.evvinor.db.entity): only what the reports module calls.
package rs.evvinor.db.entity;

import java.util.List;

import javax.persistence.*;

/**
 * A debit or credit note (or an item of one); tip is mapped from the Dokument row as well.
 * Items share rBrDokumenta with their note.
 */
@Entity
public class ZaduzenjeOdobrenje extends Opstidokument {

    @Column(table = "Dokument")
    String tip;
    int rBrDokumenta;
    /** OSLOBODJENO when the note carries no tax. */
    String pdv;
    /** The supplier's calculation the note refers to. */
    Integer kalkulacijaId;
    @OneToMany
    @JoinColumn(name = "idDok", insertable = false, updatable = false)
    List<Fakturaopstidokument> fakturaopstidokuments;

    public int getrBrDokumenta() { return rBrDokumenta; }
    public String getPdv() { return pdv; }
    public Integer getKalkulacijaId() { return kalkulacijaId; }
    public List<Fakturaopstidokument> getFakturaopstidokuments() { return fakturaopstidokuments; }
}
