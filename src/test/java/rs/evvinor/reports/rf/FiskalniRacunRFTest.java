package rs.evvinor.reports.rf;

import org.junit.Test;

import rs.evvinor.reports.Baza;
import rs.evvinor.reports.Prozori;

/** FiskalniRacunRF through the print of a stored document. */
public class FiskalniRacunRFTest {

    /** A receipt line prints the unit price and value before the discount; the total is after it. */
    @Test
    public void stampaFiskalnogRacunaSaRabatom() throws Exception {
        Baza.app();
        Baza.osnovniPodaci("Fiskalniracun", "Proizvodfiskalniracun", "PFRTaksa");
        Baza.sql(Baza.dok(10, "FISKALNI_RACUN", null, 2), "insert into Fiskalniracun(idDok) values (10)",
                "insert into Proizvodfiskalniracun(idDok, rBroj, sfrProizvod, naziv, jm, kolicina, cena, procRabata, rabat)"
                        + " values (10, 1, 'A1', 'Vijak', 'kom', 4, 90, 10, 40)",
                "insert into PFRTaksa(idDok, rBroj, sfrProizvod, oznVrstaTG, stopa) values (10, 1, 'A1', 'PDV', 20)");
        Baza.ima(Prozori.stampa(10), "Račun br.FIS-10", "A1\nVijak\nkom\n4.000\n100.00\n10.00\n40.00\n400.00",
                "Ukupno\n360.00\nSlovima: tristotinešezdeset dinara i 0/100");
    }
}
