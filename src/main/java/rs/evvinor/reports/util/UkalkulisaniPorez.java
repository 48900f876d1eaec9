/*
 * Tax contained in the price, of type "ukalk": quantity × price counts as the gross amount, so at
 * a 20% rate a gross of 1200 yields a base of 1000 and a tax of 200.
 */
package rs.evvinor.reports.util;

import java.util.Vector;

import rs.evvinor.db.PzArtikalDokument;

public class UkalkulisaniPorez extends PzPorez {
    public UkalkulisaniPorez() {
        tip = "ukalk";
        setTaksas(new Vector());
    }

    public double izracunajIznos(PzArtikalDokument ad) {
        return PzReportUtil.getUkalkulisaniPorez(ad.getKolicina() * ad.getCena(), ad.getTaksa(getVrsta()).getStopa());
    }

    public double izracunajOsnovicu(PzArtikalDokument ad) {
        return PzReportUtil.getVrednostBezPoreza(ad.getKolicina() * ad.getCena(), ad.getTaksa(getVrsta()).getStopa());
    }
}
