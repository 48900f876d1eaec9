// Stand-in for the host ERP (rs.evvinor.db.entity): only what the reports module calls.
package rs.evvinor.db.entity;

import java.util.List;

import javax.persistence.*;

/**
 * A line of a price levelling: old and new price with and without tax (cena is the new price).
 * Taxes are in ANTaksa.
 */
@Entity
public class Artikalnivelacija extends Stavka {

    @ManyToOne
    @JoinColumn(name = "idDok", insertable = false, updatable = false)
    Nivelacija nivelacija;
    double cenaStara;
    double cenaNova;
    double staraCenaBezPdv;
    double novaCenaBezPdv;
    /** The levelled value (value levelling). */
    double vrednost;
    @ElementCollection
    @CollectionTable(name = "ANTaksa", joinColumns = {@JoinColumn(name = "idDok", referencedColumnName = "idDok"),
        @JoinColumn(name = "rBroj", referencedColumnName = "rBroj"),
        @JoinColumn(name = "sfrProizvod", referencedColumnName = "sfrProizvod")})
    List<ADTaksa> antaksas;

    public Nivelacija getNivelacija() { return nivelacija; }
    public Nivelacija getDokument() { return nivelacija; }
    public double getCena() { return cenaNova; }
    public double getCenaStara() { return cenaStara; }
    public double getCenaNova() { return cenaNova; }
    public double getStaraCenaBezPdv() { return staraCenaBezPdv; }
    public double getNovaCenaBezPdv() { return novaCenaBezPdv; }
    public double getVrednost() { return vrednost; }
    public List<ADTaksa> getTaksas() { return antaksas; }
}
