// Stand-in for the host ERP (rs.evvinor.db.entity): only what the reports module calls.
package rs.evvinor.db.entity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import javax.persistence.*;

/**
 * A line of a calculation: the invoice price (fakturnaCena, also its cena) and the selling price
 * (prodCena). Taxes are in AKTaksa.
 */
@Entity
public class Artikalkalkulacija extends Stavka {

    @ManyToOne
    @JoinColumn(name = "idDok", insertable = false, updatable = false)
    Kalkulacija kalkulacija;
    double fakturnaCena;
    BigDecimal prodCena;
    double procMarze;
    @ElementCollection
    @CollectionTable(name = "AKTaksa", joinColumns = {@JoinColumn(name = "idDok", referencedColumnName = "idDok"),
        @JoinColumn(name = "rBroj", referencedColumnName = "rBroj"),
        @JoinColumn(name = "sfrProizvod", referencedColumnName = "sfrProizvod")})
    List<ADTaksa> taksas;

    public Kalkulacija getKalkulacija() { return kalkulacija; }
    public Kalkulacija getDokument() { return kalkulacija; }
    public double getCena() { return fakturnaCena; }
    public double getFakturnaCena() { return fakturnaCena; }
    public BigDecimal getProdCena() { return prodCena; }
    public double getProcMarze() { return procMarze; }
    public List<ADTaksa> getTaksas() { return taksas; }

    /** The invoice value after the discount. */
    BigDecimal netoVrednost() {
        return BigDecimal.valueOf(fakturnaCena * kolicina * (1 - procRabata / 100));
    }

    /**
     * The line's share of the calculation's costs, in proportion to its net invoice value, to 2
     * decimals: costs 30 over lines worth 100 and 200 give 10 and 20.
     */
    public BigDecimal calculateZavTrosak() {
        BigDecimal ukupno = BigDecimal.ZERO;
        for (Artikalkalkulacija a : kalkulacija.artikalkalkulacijas) {
            ukupno = ukupno.add(a.netoVrednost());
        }
        return ukupno.signum() == 0 ? BigDecimal.ZERO.setScale(2)
            : kalkulacija.getTrosakBezPdv().multiply(netoVrednost()).divide(ukupno, 2, RoundingMode.HALF_UP);
    }

    /** The net invoice value plus the line's dependent costs, to 2 decimals. */
    public BigDecimal calculateNabVrednost() {
        return netoVrednost().add(calculateZavTrosak()).setScale(2, RoundingMode.HALF_UP);
    }
}
