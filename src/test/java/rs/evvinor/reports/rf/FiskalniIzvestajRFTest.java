package rs.evvinor.reports.rf;

import static rs.evvinor.reports.Baza.*;
import static rs.evvinor.reports.Prozori.stampa;

import org.junit.Test;

import rs.evvinor.reports.Baza;

/** FiskalniIzvestajRF through the host's print call. */
public class FiskalniIzvestajRFTest {

    /** The daily report: rows of rounded price times quantity, its tax rows at the tariff group's rate. */
    @Test
    public void stampaDnevnogIzvestajaSaPorezima() throws Exception {
        osnova("Opstidokument", "Artikalopstidokument", "Taksaopstidokument");
        Baza.sql("update Radnajedinica set tip = 'MP'", dok(10, "FISKALNI_IZVESTAJ", null, 2),
                "insert into Opstidokument(idDok, dtype) values (10, 'FiskalniIzvestaj')",
                "insert into Artikalopstidokument(idDok, rBroj, sfrProizvod, naziv, jm, kolicina, cenaBezPoreza) values (10, 1, '001', 'Hleb', 'kom', 2, 50.555)",
                "insert into Taksaopstidokument(idDok, oznTarGr, vrsta, osnovica, iznos) values (10, 'P20', 'PDV', 101.12, 20.22)");
        ima(stampa(10), "DNEVNOG IZVEŠTAJA BROJ: FIS-10 od 15.03.2024|Datum: 01.03.2024", "001|Hleb|kom|2|50.56|101.12",
                "P20|PDV|20.0|101.12|20.22");
    }
}
