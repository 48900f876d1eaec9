/*
 * Tax added on top of the price, of type "izr": the base is quantity × price less the discount
 * percent, and the amount is that base × the rate of the item's tax of this kind, each rounded by
 * PzMathUtility.round.
 */
package rs.evvinor.reports.util;

import java.util.Vector;

import rs.evvinor.db.PzArtikalDokument;
import rs.evvinor.util.PzMathUtility;

public class NaracunatiPorez extends PzPorez {
    public NaracunatiPorez() {
        tip = "izr";
        setTaksas(new Vector());
    }

    public double izracunajIznos(PzArtikalDokument ad) {
        return PzMathUtility.round(ad.getKolicina() * ad.getCena() * (1.0D - ad.getProcRabata() / 100.0D) * ad.getTaksa(this.getVrsta()).getStopa() / 100.0D);
    }

    public double izracunajOsnovicu(PzArtikalDokument ad) {
        return PzMathUtility.round(ad.getKolicina() * ad.getCena() * (1.0D - ad.getProcRabata() / 100.0D));
    }
}
