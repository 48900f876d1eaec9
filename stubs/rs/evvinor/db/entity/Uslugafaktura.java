// Stand-in for the host ERP (rs.evvinor.db.entity): only what the reports module calls.
package rs.evvinor.db.entity;

import java.util.List;

import javax.persistence.*;

/**
 * A service line of a service-shop invoice; its taxes are in table UFTaksa.
 */
@Entity
public class Uslugafaktura extends Stavka {

    @ManyToOne
    @JoinColumn(name = "idDok", insertable = false, updatable = false)
    Fakturaservisa faktura;
    double cena;
    @ElementCollection
    @CollectionTable(name = "UFTaksa", joinColumns = {@JoinColumn(name = "idDok", referencedColumnName = "idDok"),
        @JoinColumn(name = "rBroj", referencedColumnName = "rBroj"),
        @JoinColumn(name = "sfrProizvod", referencedColumnName = "sfrProizvod")})
    List<ADTaksa> taksas;

    public Fakturaservisa getDokument() { return faktura; }
    public double getCena() { return cena; }
    public List<ADTaksa> getTaksas() { return taksas; }
}
