// Stand-in for the host ERP (rs.evvinor.db.entity): only what the reports module calls.
package rs.evvinor.db.entity;

import java.util.List;

import javax.persistence.*;

/**
 * An article, with its tariff groups (one per kind of tax).
 */
@Entity
public class Artikal {

    @Id
    String sfrProizvod;
    String barKod;
    int sfrSort;
    @ManyToMany
    @JoinTable(name = "Artikaltarifnagrupa", joinColumns = @JoinColumn(name = "sfrProizvod"),
        inverseJoinColumns = @JoinColumn(name = "oznTarGr"))
    List<Tarifnagrupa> tarifnegrupe;

    public String getBarKod() { return barKod; }
    public int getSfrSort() { return sfrSort; }

    /** The article's tariff group of the kind of tax vrsta (e.g. PDV), or null. */
    public Tarifnagrupa getTarifnaGrupa(String vrsta) {
        for (Tarifnagrupa t : tarifnegrupe) {
            if (vrsta.equals(t.oznVrstaTG)) {
                return t;
            }
        }
        return null;
    }
}
