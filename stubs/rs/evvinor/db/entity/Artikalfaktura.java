// Stand-in for the host ERP (rs.evvinor.db.entity): only what the reports module calls.
package rs.evvinor.db.entity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Set;

import javax.persistence.*;

import rs.evvinor.db.PzADTaksa;

/**
 * An invoice line; its taxes are in table AFTaksa.
 */
@Entity
public class Artikalfaktura extends Stavka {

    @ManyToOne
    @JoinColumn(name = "idDok", insertable = false, updatable = false)
    Faktura faktura;
    double cena;
    BigDecimal prosNabCena;
    /** The supplier's code of the article. */
    String dobSifra;
    @ElementCollection
    @CollectionTable(name = "AFTaksa", joinColumns = {@JoinColumn(name = "idDok", referencedColumnName = "idDok"),
        @JoinColumn(name = "rBroj", referencedColumnName = "rBroj"),
        @JoinColumn(name = "sfrProizvod", referencedColumnName = "sfrProizvod")})
    List<ADTaksa> taksas;

    public Faktura getFaktura() { return faktura; }
    public Faktura getDokument() { return faktura; }
    public double getCena() { return cena; }
    public BigDecimal getProsNabCena() { return prosNabCena; }
    public String getDobSifra() { return dobSifra; }
    public List<ADTaksa> getTaksas() { return taksas; }

    /**
     * The line's tax of that kind: the net value (after the discount, without the tax) times the rate
     * / 100, to 2 decimals. Prices of units other than V, T, K and G include the tax, which is taken
     * out first: 2 x 60 at 20% gives 20. No tax of that kind gives 0.
     */
    public BigDecimal calculateTaksa(String vrsta) {
        PzADTaksa t = getTaksa(vrsta);
        if (t == null) {
            return BigDecimal.ZERO;
        }
        double neto = kolicina * cena * (1 - procRabata / 100);
        if (!Set.of("V", "T", "K", "G").contains(faktura.getRadnajedinica().getgTip())) {
            neto = neto * 100 / (100 + t.getStopa());
        }
        return BigDecimal.valueOf(neto * t.getStopa() / 100).setScale(2, RoundingMode.HALF_UP);
    }
}
