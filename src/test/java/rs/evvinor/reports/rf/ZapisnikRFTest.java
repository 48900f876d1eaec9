package rs.evvinor.reports.rf;

import static rs.evvinor.reports.Baza.*;
import static rs.evvinor.reports.Prozori.stampa;

import org.junit.Test;

import rs.evvinor.reports.Baza;

/** ZapisnikRF through the host's print call. */
public class ZapisnikRFTest {

    /** A record of a covered dispatch note: its amount less storno and invoiced (1200 - 100 - 600), the record's PDV and tax rows. */
    @Test
    public void stampaZapisnikaOPokrivanjuOtpremnica() throws Exception {
        osnova("Kalkulacija", "Taksakalkulacija", "Kalkulacijazapisnik");
        Baza.sql(dok(40, "ZAPISNIK", null, 2), dok(41, "KALKULACIJA", "FAKTURA", 2), "insert into Kalkulacija(idDok, pdvIznos) values (40, 36)",
                "insert into Kalkulacija(idDok, stornoIznos, ukupnoFakturisano) values (41, 100, 600)",
                "insert into Kalkulacijazapisnik values (450, 0, 40, 41)", "insert into Taksakalkulacija values (36, 180, 20, 'PDV', 'P20', 40, 'ULAZNI')");
        ima(stampa(40), "ZAPISNIK O POKRIVANJU OTPREMNICA FAKTUROM", "KAL-41|1200.00|100.00|450.00|600.00|500.00|0.00|500.00|36.00",
                "P20|PDV|20|180.00|36.00");
    }
}
