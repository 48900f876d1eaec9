// Stand-in for the host ERP (rs.evvinor.db.entity): only what the reports module calls.
package rs.evvinor.db.entity;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.persistence.*;

import rs.evvinor.db.PzDokument;
import rs.evvinor.db.PzEntity;
import rs.evvinor.db.commons.PzFirma;

/**
 * A typed document (Faktura, Kalkulacija, ...): its own table shares the key idDok with its Dokument
 * header, to which the header getters delegate.
 */
@MappedSuperclass
public abstract class AbstractDokument extends Zapis implements PzDokument {

    @Id
    int idDok;
    @OneToOne
    @JoinColumn(name = "idDok", insertable = false, updatable = false)
    Dokument dokument;
    /** The accounts printed on the document, when set before printing. */
    @Transient
    String tekuciRacun;

    public int getIdDok() { return idDok; }
    public Dokument getDokument() { return dokument; }
    public String getTip() { return dokument.getTip(); }
    public String getPodTip() { return dokument.getPodTip(); }
    public String getOznDokumenta() { return dokument.getOznDokumenta(); }
    public Integer getrBroj() { return dokument.getrBroj(); }
    public Date getDatum() { return dokument.getDatum(); }
    public Date getDatPrometa() { return dokument.getDatPrometa(); }
    public Date getDatValute() { return dokument.getDatValute(); }
    public BigDecimal getIznos() { return dokument.getIznos(); }
    public int getArhiviran() { return dokument.getArhiviran(); }
    public int getStorno() { return dokument.getStorno(); }
    public String getNapomena() { return dokument.getNapomena(); }
    public Komitent getKomitent() { return dokument.getKomitent(); }
    public Radnajedinica getRadnajedinica() { return dokument.getRadnajedinica(); }
    public Pzuser getUserKraj() { return dokument.getUserKraj(); }
    public void setTekuciRacun(String tekuciRacun) { this.tekuciRacun = tekuciRacun; }

    /** The accounts set for printing, else the firm's default account (podrazumevani 1, else the first) as "number, bank". */
    public String getTekuciRacun() {
        if (tekuciRacun != null) {
            return tekuciRacun;
        }
        PzFirma firma = PzFirma.getFirma();
        return firma == null ? null : firma.getTekuciracuns().stream().max(Comparator.comparingInt(Tekuciracun::getPodrazumevani))
            .map(t -> t.getBrRacuna() + ", " + t.getBanka()).orElse(null);
    }

    /** Only a service invoice has service lines. */
    public List<? extends PzEntity> getUslugaDocuments() { return Collections.emptyList(); }
}
