package rs.evvinor.reports.rf;

import org.junit.Test;

import rs.evvinor.reports.Baza;
import rs.evvinor.reports.Prozori;

/** FakturaUslugaRF through the print of a stored document. */
public class FakturaUslugaRFTest {

    /** A service invoice prints its lines with tax, its tax rows, its travel costs and RSD as the missing currency. */
    @Test
    public void stampaFaktureUslugaSaPutnimTroskovima() throws Exception {
        Baza.app();
        Baza.osnovniPodaci("Fakturausluga", "Stavkafaktureusl", "SFUTaksa", "Taksafaktura", "Putnitrosak", "Fakturaparameter");
        Baza.sql(Baza.dok(10, "FAKTURA_USLUGA", null, 1), "insert into Fakturausluga(idDok) values (10)",
                "insert into Stavkafaktureusl(idDok, rBroj, sfrProizvod, naziv, cena) values (10, 1, 'U1', 'Konsultacije', 1000.005), (10, 2, 'U2', 'Prevod', 500)",
                "insert into SFUTaksa(idDok, rBroj, sfrProizvod, oznVrstaTG, stopa) values (10, 1, 'U1', 'PDV', 20)",
                "insert into Taksafaktura(idDok, oznTarGr, vrsta, stopa, osnovica, iznos) values (10, 'Đ', 'PDV', 20, 1000.01, 200)",
                "insert into Putnitrosak(idPutniTrosak, idDok, opis, iznos) values (1, 10, 'Gorivo', 1200)");
        Baza.ima(Prozori.stampa(10), "Faktura usluga FAK-10", "Konsultacije\n1000.01\n20.00\n200.00\n1200.01", "Prevod\n500.00\n0.0\n0.0\n500.00",
                "1,700.01", "Valuta računa: RSD", "Đ\nPDV\n20\n1,000.01\n200.00", "Gorivo\n1,200.00");
    }
}
