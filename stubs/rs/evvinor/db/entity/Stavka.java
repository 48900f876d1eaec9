// Stand-in for the host ERP (rs.evvinor.db.entity): only what the reports module calls.
package rs.evvinor.db.entity;

import java.util.Collection;

import javax.persistence.*;

import rs.evvinor.db.PzADTaksa;
import rs.evvinor.db.PzArtikalDokument;

/**
 * An article line of a document, keyed by idDok, rBroj and sfrProizvod; its taxes are rows of the
 * line's own tax table (AFTaksa, AODTaksa, ...).
 */
@MappedSuperclass
public abstract class Stavka extends Zapis implements PzArtikalDokument {

    @EmbeddedId
    StavkaPK id;
    String naziv;
    String jm;
    String bliziOpis;
    double kolicina;
    /** The discount in percent. */
    double procRabata;
    @ManyToOne
    @JoinColumn(name = "sfrProizvod", insertable = false, updatable = false)
    Artikal artikal;

    public String getSifra() { return id.sfrProizvod; }
    public String getNaziv() { return naziv; }
    public String getJm() { return jm; }
    public String getBliziOpis() { return bliziOpis; }
    public double getKolicina() { return kolicina; }
    public double getProcRabata() { return procRabata; }
    public Artikal getArtikal() { return artikal; }

    public abstract Collection<ADTaksa> getTaksas();

    public PzADTaksa getTaksa(String vrsta) {
        for (ADTaksa t : getTaksas()) {
            if (t.oznVrstaTG.equals(vrsta)) {
                return t;
            }
        }
        return null;
    }
}
