package rs.evvinor.reports.rf;

import org.junit.Test;

import rs.evvinor.reports.Baza;
import rs.evvinor.reports.Prozori;

/** FakturaRF through the print of a stored document. */
public class FakturaRFTest {

    /** A situation invoice prints its lines, the work order's invoices and the advance it is closed by. */
    @Test
    public void stampaSituacijeSaAvansom() throws Exception {
        Baza.app();
        Baza.osnovniPodaci(Baza.RACUNI);
        Baza.racun(10, "FAKTURA", "TRENUTNA_SITUACIJA", 1);
        Baza.racun(11, "FAKTURA", "RACUN", 1);
        Baza.sql("insert into Radninalog values (5)", "update Faktura set idRadniNalog = 5, iznosBezPoreza = idDok * 100",
                "insert into Fakturaparameter(idDok, name, value) values (10, 'ZFA', '1')",
                "insert into Uplata(idDok, poDokumentu, iznos) values (30, 10, 600)",
                "insert into Taksaopstidokument(idDok, oznTarGr, vrsta, osnovica, iznos) values (30, 'Đ', 'PDV', 500, 100)");
        Baza.ima(Prozori.stampa(10), "Račun - situacija broj : FAK-10", "Vijak\nkom\n3.000\n333.34\n10.00\n100.00\n900.02\n20.00\n180.00\n1080.02",
                "1050.00\n20.00\n210.00\n1260.00", "2,340.02", "Đ\nPDV\n20\n1,950.00\n390.00", "FAK-11\n01.03.2024\n1,100.00\n2,340.00",
                "Iznos avansa: 600\n", "Đ\n500.00\n100.00");
    }
}
