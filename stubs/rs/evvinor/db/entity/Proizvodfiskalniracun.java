// Stand-in for the host ERP (rs.evvinor.db.entity): only what the reports module calls.
package rs.evvinor.db.entity;

import java.util.List;

import javax.persistence.*;

/**
 * A line of a fiscal receipt; cena is the price with tax after the discount. Taxes are in PFRTaksa.
 */
@Entity
public class Proizvodfiskalniracun extends Stavka {

    @ManyToOne
    @JoinColumn(name = "idDok", insertable = false, updatable = false)
    Fiskalniracun fiskalniracun;
    double cena;
    /** The discount amount. */
    double rabat;
    @ElementCollection
    @CollectionTable(name = "PFRTaksa", joinColumns = {@JoinColumn(name = "idDok", referencedColumnName = "idDok"),
        @JoinColumn(name = "rBroj", referencedColumnName = "rBroj"),
        @JoinColumn(name = "sfrProizvod", referencedColumnName = "sfrProizvod")})
    List<ADTaksa> taksas;

    public Fiskalniracun getDokument() { return fiskalniracun; }
    public double getCena() { return cena; }
    public double getRabat() { return rabat; }
    public List<ADTaksa> getTaksas() { return taksas; }
}
