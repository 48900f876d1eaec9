package rs.evvinor.reports.rf;

import static rs.evvinor.reports.Baza.*;
import static rs.evvinor.reports.Prozori.stampa;

import org.junit.Test;

import rs.evvinor.reports.Baza;

/** NivelacijaRF and NivelacijaCursorRF's value path through the host's print call. */
public class NivelacijaRFTest {

    /** Value levellings (both types, subtype VREDNOSNA) print the value; a shop's price levelling splits the change by PDV. */
    @Test
    public void stampaVrednosneINivelacijeCena() throws Exception {
        osnova("Nivelacija", "Artikalnivelacija", "ANTaksa");
        Baza.sql(dok(60, "VREDONOSNA_NIVELACIJA", "VREDNOSNA", 2), dok(61, "NIVELACIJA", "VREDNOSNA", 2), dok(62, "VREDONOSNA_NIVELACIJA", "OBICNA", 2));
        for (int id = 60; id <= 62; id++) {
            Baza.sql("insert into Nivelacija values (" + id + ")",
                    "insert into Artikalnivelacija(idDok, rBroj, sfrProizvod, naziv, jm, kolicina, cenaStara, cenaNova, staraCenaBezPdv, novaCenaBezPdv, vrednost)"
                            + " values (" + id + ", 1, '001', 'Hleb', 'kom', 2, 120, 144, 100, 120, 250.5)",
                    "insert into ANTaksa values ('P20', 'PDV', 20, " + id + ", 1, '001')");
        }
        ima(stampa(60), "Vredonosna nivelacija broj 60", "001|Hleb|250.50");
        ima(stampa(61), "Nivelacija broj 61", "001|Hleb|250.50");
        ima(stampa(62), "001|Hleb|20|2|120.00|240.00|144.00|288.00|48.00|8.00|40.00|1.2000", "P20|20.0|240.00|48.00");
    }
}
