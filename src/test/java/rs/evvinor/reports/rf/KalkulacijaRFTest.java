/*
 * Prints a shop calculation (30, unit 2, made from an invoice) and a material receipt (31, unit 3,
 * from a delivery note), seeded with the same two lines, tax rows and two costs, and checks the
 * columns each type shows.
 */
package rs.evvinor.reports.rf;

import static org.junit.Assert.assertFalse;
import static rs.evvinor.reports.Baza.*;
import static rs.evvinor.reports.Prozori.stampa;

import org.junit.Test;

import rs.evvinor.reports.Baza;

/** KalkulacijaRF through the host's print call. */
public class KalkulacijaRFTest {

    /** A shop's calculation and a material receipt: costs 0.05 split 0.03 + 0.03, the last line taking the difference (0.02); input tax with the deductible cost's tax only; costs; calculated taxes. */
    @Test
    public void stampaKalkulacijeIPrijemniceSaTroskovimaIPorezima() throws Exception {
        osnova("Kalkulacija", "Artikalkalkulacija", "AKTaksa", "Taksakalkulacija", "Trosak");
        Baza.sql(dok(30, "KALKULACIJA", "FAKTURA", 2), dok(31, "PRIJEMNICA_REPRO", "OTPREMNICA", 3));
        for (int id = 30; id <= 31; id++) {
            // Cost ids are built by appending a digit to the document id, so document 30 gets
            // costs 300 and 301, and the cost tax rows further down point at those ids.
            Baza.sql("insert into Kalkulacija(idDok, trosakBezPdv) values (" + id + ", 0.05)",
                    "insert into Artikalkalkulacija(idDok, rBroj, sfrProizvod, naziv, jm, kolicina, fakturnaCena, procRabata, prodCena, procMarze)"
                            + " values (" + id + ", 1, '001', 'Hleb', 'kom', 1, 100, 10, 144, 20), (" + id + ", 2, '002', 'Mleko', 'l', 2, 45, 0, 66, 10)",
                    "insert into AKTaksa values ('P20', 'PDV', 20, " + id + ", 1, '001'), ('P10', 'PDV', 10, " + id + ", 2, '002')",
                    "insert into Taksakalkulacija values (24, 120, 20, 'PDV', 'P20', " + id + ", 'UKALKULISANI'), (10, 100, 10, 'PDV', 'P10', " + id
                            + ", 'IZRACUNATI'), (40, 200, 20, 'PDV', 'P20', " + id + ", 'ULAZNI')",
                    "insert into Trosak values (" + id + "0, 0.05, 'TR-" + id + "', 'SA_PRAVOM', 'PREVOZ', 7, " + id + "), (" + id
                            + "1, 9, 'TB-" + id + "', 'BEZ_PRAVA', 'CARINA', 7, " + id + ")",
                    "insert into Taksakalkulacija values (0.01, 0.05, 20, 'PDV', 'P20', " + id + "0, 'ULAZNI'), (9.99, 9, 20, 'PDV', 'P20', " + id
                            + "1, 'ULAZNI')");
        }
        String t = stampa(30);
        // Hleb: 100 less 10 percent is 90, plus its 0.03 cost share gives 90.03; the sale price
        // 144 without PDV 20 is 120, so the margin is 120 - 90.03 = 29.97. Mleko: 2 x 45 + 0.02 =
        // 90.02, and 66 without PDV 10 is 60 a unit, 120 for two.
        ima(t, "Kalkulacija broj 30", "Sačinjena po fakturi", "001|Hleb|kom|1|100.00|10.00|0.03|29.97|120.00|120.00|20|24.00|144.00|144.00|90.03|90.03|10|20",
                "002|Mleko|l|2|45.00|0.00|0.02|29.98|120.00|60.00|10|12.00|132.00|66.00|90.02|45.01|0|10", "P20|PDV|20|200.00|40.00|P20|PDV|20|0.05|0.01",
                "TR-30|Kupac doo|PREVOZ|0.05", "TB-30|Kupac doo|CARINA|9.00", "Trosak sa dok.|Kupac doo||0.05", "P20|PDV|20|120.00|24.00|P10|PDV|10|100.00|10.00");
        // The 9.99 tax belongs to the BEZ_PRAVA cost and is not printed as input tax, while the
        // 0.01 of the SA_PRAVOM cost is.
        assertFalse(t.contains("9.99"));
        // The receipt's lines carry the same purchase values and the same cost shares 0.03 and
        // 0.02.
        ima(stampa(31), "Prijemnica materijala broj 31", "Sačinjena po otpremnici", "001|Hleb|kom|1|100.00|10.00|10.00|90.00|0.03|90.03|90.03|10",
                "002|Mleko|l|2|45.00|0.00|0.00|90.00|0.02|90.02|45.01|0");
    }
}
