// Stand-in for the host ERP (rs.evvinor.db.entity): only what the reports module calls.
package rs.evvinor.db.entity;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.*;

import rs.evvinor.db.PzArtikalDokument;
import rs.evvinor.db.PzDokument;
import rs.evvinor.db.PzEntity;

/**
 * The header row every document has (table Dokument). Equal documents have equal columns, so the
 * hash code tells whether a document changed.
 */
@Entity
@Table(name = "Dokument")
public class Dokument extends Zapis implements PzDokument {

    @Id
    int idDok;
    String tip;
    String podTip;
    String oznDokumenta;
    Integer rBroj;
    @Temporal(TemporalType.DATE)
    Date datum;
    @Temporal(TemporalType.DATE)
    Date datPrometa;
    @Temporal(TemporalType.DATE)
    Date datValute;
    BigDecimal iznos;
    int arhiviran;
    int storno;
    String napomena;
    @ManyToOne
    @JoinColumn(name = "sfrKomitent")
    Komitent komitent;
    @ManyToOne
    @JoinColumn(name = "sfrRJ")
    Radnajedinica radnajedinica;
    @ManyToOne
    @JoinColumn(name = "sfrUser")
    Pzuser userKraj;

    public int getIdDok() { return idDok; }
    public String getTip() { return tip; }
    public String getPodTip() { return podTip; }
    public String getOznDokumenta() { return oznDokumenta; }
    public Integer getrBroj() { return rBroj; }
    public Date getDatum() { return datum; }
    public Date getDatPrometa() { return datPrometa; }
    public Date getDatValute() { return datValute; }
    public BigDecimal getIznos() { return iznos; }
    public int getArhiviran() { return arhiviran; }
    public int getStorno() { return storno; }
    public String getNapomena() { return napomena; }
    public Komitent getKomitent() { return komitent; }
    public Radnajedinica getRadnajedinica() { return radnajedinica; }
    public Pzuser getUserKraj() { return userKraj; }

    /** The header is its own header row. */
    public Dokument getDokument() { return this; }

    /** The header has no lines; they belong to the typed document. */
    public List<? extends PzArtikalDokument> getArtikalDocuments() { return Collections.emptyList(); }

    public List<? extends PzEntity> getUslugaDocuments() { return Collections.emptyList(); }

    private Object[] stanje() {
        return new Object[] {idDok, tip, podTip, oznDokumenta, rBroj, datum, datPrometa, datValute, iznos, arhiviran, storno,
            napomena, komitent == null ? null : komitent.sfrKomitent, radnajedinica == null ? null : radnajedinica.sfrRJ,
            userKraj == null ? null : userKraj.sfrUser};
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Dokument && Arrays.equals(stanje(), ((Dokument) o).stanje());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(stanje());
    }
}
