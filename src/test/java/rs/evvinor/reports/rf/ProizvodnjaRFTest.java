package rs.evvinor.reports.rf;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import rs.evvinor.reports.Baza;
import rs.evvinor.reports.Prozori;

/** ProizvodnjaRF through the print of a stored document. */
public class ProizvodnjaRFTest {

    /** A production document prints its title, the other invoices of its work order and its tax rows. */
    @Test
    public void stampaProizvodnjeSaPorezima() throws Exception {
        Baza.app();
        Baza.osnovniPodaci(Baza.RACUNI);
        Baza.racun(10, "PROIZVODNJA", null, 1);
        Baza.racun(11, "FAKTURA", null, 1);
        Baza.sql("update Dokument set rBroj = 4 where idDok = 11", "insert into Radninalog values (5)",
                "update Faktura set idRadniNalog = 5, iznosBezPoreza = idDok * 100.004");
        String t = Prozori.stampa(10);
        Baza.ima(t, "Račun broj:PRO-10", "FAK-11\n01.03.2024\n1100.04\n4\n", "Đ\nPDV\n20\n1,950.00\n390.00");
        assertTrue(t, !t.contains("1000.04"));
    }
}
