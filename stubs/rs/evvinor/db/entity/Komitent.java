// Stand-in for the host ERP (rs.evvinor.db.entity): only what the reports module calls.
package rs.evvinor.db.entity;

import java.util.List;

import javax.persistence.*;

/**
 * A business partner.
 */
@Entity
public class Komitent extends Zapis {

    @Id
    int sfrKomitent;
    String naziv;
    String adresa;
    String mesto;
    String pib;
    /** 2 is a natural person. */
    int tip;
    /** 1 when the partner is invoiced in the domestic currency. */
    int domacaValuta;
    @OneToMany
    @JoinColumn(name = "sfrKomitent", insertable = false, updatable = false)
    List<Komitentparameter> komitentparameters;

    public int getSfrKomitent() { return sfrKomitent; }
    public String getNaziv() { return naziv; }
    public String getAdresa() { return adresa; }
    public String getMesto() { return mesto; }
    public String getPib() { return pib; }
    public int getTip() { return tip; }
    public int getDomacaValuta() { return domacaValuta; }

    /** The partner's parameter of that name, or null. */
    public Komitentparameter getKomitentparameter(String name) {
        for (Komitentparameter p : komitentparameters) {
            if (p.id.name.equals(name)) {
                return p;
            }
        }
        return null;
    }
}
