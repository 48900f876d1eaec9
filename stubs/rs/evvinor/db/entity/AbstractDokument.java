// Stand-in for the host ERP (rs.evvinor.db.entity): only what the reports module calls.
package rs.evvinor.db.entity;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.*;

import rs.evvinor.db.PzDokument;
import rs.evvinor.db.PzEntity;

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

    /** Only a service invoice has service lines. */
    public List<? extends PzEntity> getUslugaDocuments() { return Collections.emptyList(); }
}
