// Stand-in for the host ERP (rs.evvinor.db.entity): only what the reports module calls.
package rs.evvinor.db.entity;

import java.util.List;

import javax.persistence.*;

/**
 * A line of a service invoice; its taxes are in table SFUTaksa.
 */
@Entity
public class Stavkafaktureusl extends Stavka {

    @ManyToOne
    @JoinColumn(name = "idDok", insertable = false, updatable = false)
    Fakturausluga fakturausluga;
    double cena;
    @ElementCollection
    @CollectionTable(name = "SFUTaksa", joinColumns = {@JoinColumn(name = "idDok", referencedColumnName = "idDok"),
        @JoinColumn(name = "rBroj", referencedColumnName = "rBroj"),
        @JoinColumn(name = "sfrProizvod", referencedColumnName = "sfrProizvod")})
    List<ADTaksa> taksas;

    public Fakturausluga getDokument() { return fakturausluga; }
    public double getCena() { return cena; }
    public List<ADTaksa> getTaksas() { return taksas; }
}
