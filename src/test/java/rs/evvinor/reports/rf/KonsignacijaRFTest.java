/*
 * Seeds four consignment documents, ids 50 to 53, the first two in unit 1 and the last two in unit
 * 2, each with one two-piece line, and checks the rows and PDV summary each prints.
 */
package rs.evvinor.reports.rf;

import static rs.evvinor.reports.Baza.*;
import static rs.evvinor.reports.Prozori.stampa;

import org.junit.Test;

import rs.evvinor.reports.Baza;

/** KonsignacijaRF through the host's print call. */
public class KonsignacijaRFTest {

    /** The four consignment types: wholesale rows by location, retail rows with tax, both with the PDV summary. */
    @Test
    public void stampaCetiriTipaKonsignacije() throws Exception {
        osnova("Konsignacija", "Artikalkonsignacija", "AKNTaksa");
        String[] tipovi = {"KONSIGNACIJA_PRIJEM_V", "KONSIGNACIJA_POVRATNICA_V", "KONSIGNACIJA_PRIJEM_M", "KONSIGNACIJA_POVRATNICA_M"};
        for (int i = 0; i < 4; i++) {
            int id = 50 + i;
            // i < 2 puts the V types in unit 1 and the M types in unit 2.
            Baza.sql(dok(id, tipovi[i], null, i < 2 ? 1 : 2), "insert into Konsignacija values (" + id + ")",
                    "insert into Artikalkonsignacija(idDok, rBroj, sfrProizvod, naziv, jm, kolicina, lokacija, cenaBezPoreza, cenaSaPorezom)"
                            + " values (" + id + ", 1, '001', 'Hleb', 'kom', 2, 'R1', 100.004, 120.006)",
                    "insert into AKNTaksa values ('P20', 'PDV', 20, " + id + ", 1, '001')");
        }
        // The unit price keeps three decimals, while 2 x 100.004 = 200.008 prints as 200.01; in
        // the retail rows 2 x 120.006 = 240.012 prints as 240.01.
        ima(stampa(50), "Prijemnica robe broj 50", "Redni broj u KEPU: 1", "R1|001|Hleb|kom|2|100.004|200.01", "P20|20.0|200.01|40.00");
        ima(stampa(51), "Povratnica robe broj 51", "R1|001|Hleb|kom|2|100.004|200.01");
        ima(stampa(52), "Prijemnica robe broj 52", "001|Hleb|kom|2|100.004|200.01|20|120.006|40.00|240.01", "P20|20.0|200.01|40.00");
        ima(stampa(53), "Povratnica robe broj 53", "001|Hleb|kom|2|100.004|200.01|20|120.006|40.00|240.01");
    }
}
