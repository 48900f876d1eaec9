package rs.evvinor.reports.util;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import rs.evvinor.db.PzADTaksa;
import rs.evvinor.db.PzArtikalDokument;
import rs.evvinor.db.PzDokument;

/** The tax summaries that Porezi builds for the print parameters (tip + vrsta, e.g. izrPDV). */
public class PoreziTest {

    /** A line of kol x cena less rabat % with taxes given as vrsta, tariff group, rate triples. */
    static PzArtikalDokument stavka(double kol, double cena, double rabat, Object... t) {
        List<PzADTaksa> takse = new ArrayList<PzADTaksa>();
        for (int i = 0; i < t.length; i += 3) {
            final Object[] x = {t[i], t[i + 1], t[i + 2]};
            takse.add(new PzADTaksa() {
                public String getOznVrstaTG() { return (String) x[0]; }
                public String getOznTarGr() { return (String) x[1]; }
                public double getStopa() { return (Integer) x[2]; }
            });
        }
        return new PzArtikalDokument() {
            public Object[] getValues() { return null; }
            public double getKolicina() { return kol; }
            public double getCena() { return cena; }
            public double getProcRabata() { return rabat; }
            public List<PzADTaksa> getTaksas() { return t.length == 0 ? null : takse; }
            public PzADTaksa getTaksa(String v) {
                return takse.stream().filter(a -> a.getOznVrstaTG().equals(v)).findFirst().orElse(null);
            }
            public PzDokument getDokument() { return null; }
        };
    }

    /** One summary per vrsta and kind, rows per tariff group summed: izr taxes the discounted price, ukalk takes the tax out of the whole price; untaxed lines add nothing. */
    @Test
    public void poreziPoVrstiITarifnojGrupi() throws Exception {
        Porezi p = new Porezi();
        p.addPorez(stavka(2, 100, 10, "PDV", "P20", 20, "AKC", "AK", 5));
        p.addPorez(stavka(1, 60, 0, "PDV", "P20", 20));
        p.addPorez(stavka(1, 110, 0, "PDV", "P10", 10));
        p.addPorez(stavka(1, 50, 0));
        StringBuilder sb = new StringBuilder();
        for (PzPorez pp : p.getPorezi()) {
            sb.append(pp.getTip()).append(pp.getVrsta());
            for (TaksaReport r : pp.getTaksas()) {
                sb.append(String.format(" %s %.0f %.2f %.2f", r.getOznTarGr(), r.getStopa(), r.getOsnovica(), r.getIznos()));
            }
            sb.append(';');
        }
        assertEquals("ukalkPDV P20 20 216.67 43.33 P10 10 100.00 10.00;izrPDV P20 20 240.00 48.00 P10 10 110.00 11.00;"
                + "ukalkAKC AK 5 190.48 9.52;izrAKC AK 5 180.00 9.00;", sb.toString());
    }
}
