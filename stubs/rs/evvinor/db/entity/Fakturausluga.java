// Stand-in for the host ERP (rs.evvinor.db.entity): only what the reports module calls.
package rs.evvinor.db.entity;

import java.util.Collections;
import java.util.List;

import javax.persistence.*;

import rs.evvinor.db.PzArtikalDokument;

/**
 * A service invoice: service lines, tax rows, travel costs and named values, all by idDok.
 */
@Entity
public class Fakturausluga extends AbstractDokument {

    @OneToMany(mappedBy = "fakturausluga")
    List<Stavkafaktureusl> stavkafaktureusls;
    @OneToMany
    @JoinColumn(name = "idDok", insertable = false, updatable = false)
    List<Taksafaktura> taksafakturas;
    @OneToMany
    @JoinColumn(name = "idDok", insertable = false, updatable = false)
    List<Putnitrosak> putnitrosaks;
    @OneToMany
    @JoinColumn(name = "idDok", insertable = false, updatable = false)
    List<Fakturaparameter> fakturaparameters;

    public List<Taksafaktura> getTaksafakturas() { return taksafakturas; }
    public List<Putnitrosak> getPutnitrosaks() { return putnitrosaks; }
    public List<Fakturaparameter> getFakturaparameters() { return fakturaparameters; }
    public void setFakturaparameters(List<Fakturaparameter> fakturaparameters) { this.fakturaparameters = fakturaparameters; }
    public void addFakturaparameter(Fakturaparameter p) { fakturaparameters.add(p); }

    /** The named value of document idDok held in this invoice's list, or null. */
    public Fakturaparameter getFakturaparameter(int idDok, String name) {
        for (Fakturaparameter p : fakturaparameters) {
            if (p.id.idDok == idDok && p.id.name.equals(name)) {
                return p;
            }
        }
        return null;
    }

    /** A service invoice has no article lines. */
    public List<? extends PzArtikalDokument> getArtikalDocuments() { return Collections.emptyList(); }

    public List<Stavkafaktureusl> getUslugaDocuments() { return stavkafaktureusls; }
}
