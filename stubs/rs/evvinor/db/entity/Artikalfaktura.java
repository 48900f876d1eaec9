// Stand-in for the host ERP (rs.evvinor.db.entity): only what the reports module calls.
package rs.evvinor.db.entity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Set;

import javax.persistence.*;

import rs.evvinor.core.format.BDConverter;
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
     * The line's tax of that kind, to 2 decimals. In units V, T, K and G: the net value (after the discount,
     * without the tax) times the rate / 100. In the other units the price already holds the tax and the
     * discount, so the tax is taken out of the value as the invoice rows count it: the value less the value
     * / (100 + rate) / 100 (3 x 333.34 at 20% gives 1000.02 - 833.35 = 166.67). No tax of that kind gives 0.
     */
    public BigDecimal calculateTaksa(String vrsta) {
        PzADTaksa t = getTaksa(vrsta);
        if (t == null) {
            return BigDecimal.ZERO;
        }
        if (!Set.of("V", "T", "K", "G").contains(faktura.getRadnajedinica().getgTip())) {
            BigDecimal vrednost = BDConverter.getIznos(BDConverter.getProdCena(cena).multiply(BDConverter.getKolicina(kolicina)));
            return vrednost.subtract(BDConverter.getIznos(vrednost.doubleValue() / BDConverter.getIznos((100.0 + t.getStopa()) / 100.0).doubleValue()));
        }
        return BigDecimal.valueOf(kolicina * cena * (1 - procRabata / 100) * t.getStopa() / 100).setScale(2, RoundingMode.HALF_UP);
    }
}
