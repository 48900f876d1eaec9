/*
 * Seeds six internal transfer documents, ids 20 to 25, with one identical line and three tax rows
 * each, then prints every one and checks its title, line columns and which tax rows it shows.
 */
package rs.evvinor.reports.rf;

import static rs.evvinor.reports.Baza.*;
import static rs.evvinor.reports.Prozori.stampa;

import org.junit.Test;

import rs.evvinor.reports.Baza;

/** InterniprenosRF through the host's print call. */
public class InterniprenosRFTest {

    /** Each of the six transfer types with its columns (2 x 100 out, 144 in with PDV 20) and its tax rows. */
    @Test
    public void stampaSvihTipovaInternogPrenosa() throws Exception {
        osnova("Interniracun", "Artikalinterniracun", "AIRTaksa", "Taksainterniracun");
        // Index i picks the type for document 20 + i.
        String[] tipovi = {"INTERNI_NALOG", "POVRATNICA", "PRIMO_PREDAJNICA", "ZADUZENJE_NASE_KONSIGNACIJE", "POVRATNICA_SA_NASE_KONS",
            "DOSTAVNICA"};
        for (int i = 0; i < 6; i++) {
            int id = 20 + i;
            // The three tax rows differ by kind: UK 200/40, I 201/41 and U 202/42, so the tax
            // amounts in each print show which kind it reads.
            Baza.sql(dok(id, tipovi[i], null, 2), "insert into Interniracun values (" + id + ", 0, 1)",
                    "insert into Artikalinterniracun(idDok, rBroj, sfrProizvod, naziv, jm, kolicina, izlCena, ulCena, cvProdajnaIznos, procMarze)"
                            + " values (" + id + ", 1, '001', 'Hleb', 'kom', 2, 100, 144, 150, 20)",
                    "insert into AIRTaksa values ('P20', 'PDV', 20, " + id + ", 1, '001')",
                    "insert into Taksainterniracun values (40, 200, 20, 'PDV', 'P20', " + id + ", 'UK'), (41, 201, 20, 'PDV', 'P20', " + id
                            + ", 'I'), (42, 202, 20, 'PDV', 'P20', " + id + ", 'U')");
        }
        // 200 out plus a 20 percent margin is 240, PDV 20 on that is 48, and 240 + 48 = 288.
        ima(stampa(20), "INTERNI NALOG broj INT-20", "Redni broj u KEPU: 1", "1|Hleb|kom|2|100.00|200.00|40.00|20|48.00|288.00|144.00|150.00|300.00|20",
                "P20|PDV|20|200.00|40.00");
        // 166.67 and 33.33 split 200 at PDV 20; 166.67 - 288 gives the -121.33 difference.
        ima(stampa(21), "POVRATNICA broj POV-21", "1|Hleb|kom|2|83.34|166.67|20|33.33|200.00|144.00|288.00|-121.33|150.00|300.00", "200.00|40.00");
        ima(stampa(22), "PRIMOPREDAJNICA broj PRI-22", "1|Hleb|kom|2|100.00|200.00|144.00|288.00|88.00|150.00|300.00", "201.00|41.00", "202.00|42.00");
        ima(stampa(23), "ZADUŽENJE broj ZAD-23", "001|Hleb|kom|2|144.00|288.00|100.00|200.00");
        ima(stampa(24), "POVRATNICA broj POV-24", "001|Hleb|kom|2|100.00|200.00");
        ima(stampa(25), "DOSTAVNICA broj DOS-25", "001|Hleb|kom|2|100.00|200.00|144.00|288.00");
    }
}
