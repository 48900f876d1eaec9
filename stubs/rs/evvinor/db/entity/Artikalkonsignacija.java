// Stand-in for the host ERP (rs.evvinor.db.entity): only what the reports module calls.
package rs.evvinor.db.entity;

import java.util.List;

import javax.persistence.*;

/**
 * A line of a consignment (cena is the price without tax); taxes are in AKNTaksa.
 */
@Entity
public class Artikalkonsignacija extends Stavka {

    @ManyToOne
    @JoinColumn(name = "idDok", insertable = false, updatable = false)
    Konsignacija konsignacija;
    String lokacija;
    double cenaBezPoreza;
    double cenaSaPorezom;
    @ElementCollection
    @CollectionTable(name = "AKNTaksa", joinColumns = {@JoinColumn(name = "idDok", referencedColumnName = "idDok"),
        @JoinColumn(name = "rBroj", referencedColumnName = "rBroj"),
        @JoinColumn(name = "sfrProizvod", referencedColumnName = "sfrProizvod")})
    List<ADTaksa> taksas;

    public Konsignacija getKonsignacija() { return konsignacija; }
    public Konsignacija getDokument() { return konsignacija; }
    public String getLokacija() { return lokacija; }
    public double getCena() { return cenaBezPoreza; }
    public double getCenaBezPoreza() { return cenaBezPoreza; }
    public double getCenaSaPorezom() { return cenaSaPorezom; }
    public List<ADTaksa> getTaksas() { return taksas; }
}
