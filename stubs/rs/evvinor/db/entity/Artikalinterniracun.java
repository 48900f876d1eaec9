// Stand-in for the host ERP (rs.evvinor.db.entity): only what the reports module calls.
package rs.evvinor.db.entity;

import java.util.List;

import javax.persistence.*;

/**
 * A line of an internal transfer: the outgoing price without tax (izlCena, also its cena) and the
 * incoming price with tax (ulCena). Taxes are in AIRTaksa.
 */
@Entity
public class Artikalinterniracun extends Stavka {

    @ManyToOne
    @JoinColumn(name = "idDok", insertable = false, updatable = false)
    Interniracun interniracun;
    double izlCena;
    double ulCena;
    double cvProdajnaIznos;
    double procMarze;
    @ElementCollection
    @CollectionTable(name = "AIRTaksa", joinColumns = {@JoinColumn(name = "idDok", referencedColumnName = "idDok"),
        @JoinColumn(name = "rBroj", referencedColumnName = "rBroj"),
        @JoinColumn(name = "sfrProizvod", referencedColumnName = "sfrProizvod")})
    List<ADTaksa> taksas;

    public Interniracun getInterniracun() { return interniracun; }
    public Interniracun getDokument() { return interniracun; }
    public double getCena() { return izlCena; }
    public double getIzlCena() { return izlCena; }
    public double getUlCena() { return ulCena; }
    public double getCvProdajnaIznos() { return cvProdajnaIznos; }
    public double getProcMarze() { return procMarze; }
    public List<ADTaksa> getTaksas() { return taksas; }
}
