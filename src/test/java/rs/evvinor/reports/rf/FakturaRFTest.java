package rs.evvinor.reports.rf;

import org.junit.Test;

import rs.evvinor.reports.Baza;
import rs.evvinor.reports.Prozori;

/** FakturaRF through the print of a stored document. */
public class FakturaRFTest {

    /**
     * A situation invoice prints its lines with the whole bar code, the work order's invoices, the advance it is closed
     * by and all the firm's accounts, default first; with the option off only the default account.
     */
    @Test
    public void stampaSituacijeSaAvansom() throws Exception {
        Baza.app();
        Baza.osnovniPodaci(Baza.RACUNI);
        Baza.racun(10, "FAKTURA", "TRENUTNA_SITUACIJA", 1);
        Baza.racun(11, "FAKTURA", "RACUN", 1);
        Baza.sql("insert into Radninalog values (5)", "update Faktura set idRadniNalog = 5, iznosBezPoreza = idDok * 100",
                "insert into Fakturaparameter(idDok, name, value) values (10, 'ZFA', '1')",
                "insert into Uplata(idDok, poDokumentu, iznos) values (30, 10, 600)",
                "insert into Taksaopstidokument(idDok, oznTarGr, vrsta, osnovica, iznos) values (30, 'Đ', 'PDV', 500, 100)",
                "update Artikal set barKod = '8600001' where sfrProizvod = 'A1'", "update Tekuciracun set podrazumevani = 0",
                "insert into Tekuciracun(brRacuna, banka, podrazumevani, sfrFirma) values ('205-2-22', 'Druga banka', 1, 1)",
                "insert into Parameter(name, value) values ('STAMPA_SVE_RACUNE', 'true')");
        Baza.ima(Prozori.stampa(10), "Račun - situacija broj : FAK-10", "Vijak\nkom\n3.000\n333.34\n10.00\n100.00\n900.02\n20.00\n180.00\n1080.02",
                "1050.00\n20.00\n210.00\n1260.00", "2,340.02", "Đ\nPDV\n20\n1,950.00\n390.00", "FAK-11\n01.03.2024\n1,100.00\n2,340.00",
                "Iznos avansa: 600\n", "Đ\n500.00\n100.00", "\n8600001\n", "Tekući račun: 205-2-22, Druga banka; 160-1-11, Banka");
        Baza.sql("update Parameter set value = 'false' where name = 'STAMPA_SVE_RACUNE'");
        Baza.ima(Prozori.stampa(10), "Tekući račun: 205-2-22, Druga banka\n");
    }

    /** An advance invoice without a subtype, and a car invoice with each vehicle parameter in its own line. */
    @Test
    public void avansniIRacunZaAutomobil() throws Exception {
        Baza.app();
        Baza.osnovniPodaci(Baza.RACUNI);
        Baza.racun(12, "AVANSNI_RACUN", null, 1);
        Baza.racun(13, "FAKTURA", "AUTOMOBIL", 1);
        Baza.sql("insert into Fakturaparameter(idDok, name, value) values (13, 'VISINA_VOZILA', '1500'), (13, 'VRSTA_MOTORA', 'dizel')");
        Baza.ima(Prozori.stampa(12), "Avansni račun br. AVA-12");
        Baza.ima(Prozori.stampa(13), "Visina: 1500\n", "Vrsta motora: dizel\n");
    }
}
