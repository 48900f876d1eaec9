/*
 * Tax effect of a price change, of type "nivel", counted only for items of NIVELACIJA documents,
 * which are cast to Artikalnivelacija; items of other documents give 0.
 */
package rs.evvinor.reports.util;

import java.util.Vector;

import rs.evvinor.db.PzArtikalDokument;
import rs.evvinor.db.entity.Artikalnivelacija;

public class NivelacijaPorez extends PzPorez {
    public NivelacijaPorez() {
        tip = "nivel";
        setTaksas(new Vector());
    }

    public double izracunajIznos(PzArtikalDokument ad) {
        if (ad.getDokument().getTip().equals("NIVELACIJA")) {
            Artikalnivelacija artniv = (Artikalnivelacija) ad;
            // Quantity × (gross change − net change): quantity 2, price 100 → 120 and net 80 → 96
            // give 2 × (20 − 16) = 8, with base 2 × 20 = 40.
            return artniv.getKolicina() * (artniv.getCenaNova() - artniv.getCenaStara() - (artniv.getNovaCenaBezPdv() - artniv.getStaraCenaBezPdv()));
        }
        return 0.0D;
    }

    public double izracunajOsnovicu(PzArtikalDokument ad) {
        if (ad.getDokument().getTip().equals("NIVELACIJA")) {
            Artikalnivelacija artniv = (Artikalnivelacija) ad;
            return artniv.getKolicina() * (artniv.getCenaNova() - artniv.getCenaStara());
        }
        return 0.0D;
    }
}
