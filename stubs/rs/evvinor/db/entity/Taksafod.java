// Stand-in for the host ERP (rs.evvinor.db.entity): only what the reports module calls.
package rs.evvinor.db.entity;

import java.math.BigDecimal;

import javax.persistence.*;

/**
 * A tax row of an invoice covered by a note; id.opstiDokument is the note's idDok as text.
 */
@Entity
public class Taksafod extends Zapis {

    @EmbeddedId
    TaksafodPK id;
    @ManyToOne
    @JoinColumn(name = "idFod", insertable = false, updatable = false)
    Fakturaopstidokument fakturaopstidokument;
    String vrsta;
    BigDecimal osnovica;
    BigDecimal iznos;

    public TaksafodPK getId() { return id; }
    public Fakturaopstidokument getFakturaopstidokument() { return fakturaopstidokument; }
    public String getVrsta() { return vrsta; }
    public BigDecimal getOsnovica() { return osnovica; }
    public BigDecimal getIznos() { return iznos; }
}
