package rs.evvinor.reports.rf;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import rs.evvinor.reports.Baza;
import rs.evvinor.reports.Prozori;
import rs.evvinor.reports.PzReportManagerTest;

/** ProizvodnjaRF through the print of a stored document. */
public class ProizvodnjaRFTest {

    /** A production document prints its title and its tax rows. */
    @Test
    public void stampaProizvodnjeSaPorezima() throws Exception {
        Baza.app();
        Baza.osnovniPodaci(PzReportManagerTest.RACUNI);
        Baza.racun(10, "PROIZVODNJA", null, 1);
        Baza.sql("delete from Artikalfaktura");
        String t = Baza.tekst(Prozori.stampa(10));
        assertTrue(t, t.contains("Račun broj:F-10/24"));
        assertTrue(t, t.contains("Đ\nPDV\n20\n1,950.00\n390.00"));
    }
}
