package rs.evvinor.reports.dokumentResolver;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

import rs.evvinor.reports.Baza;
import rs.evvinor.reports.Prozori;

/** The rules the invoice columns rest on, seen in the print. */
public class FakturaResolverTest {

    /**
     * In a retail unit the excise comes off the value without tax and a discounted line's tax is taken out of its
     * value (base + PDV = total); a foreign partner gets the foreign-currency
     * columns, the foreign subreports and, once a rate exists, the amount in its currency; an invoice without a
     * subtype prints its rows.
     */
    @Test
    public void akcizaMaloprodajeIStranaValuta() throws Exception {
        Baza.app();
        Baza.osnovniPodaci(Baza.RACUNI);
        Baza.racun(10, "FAKTURA", "RACUN", 2);
        String t = Prozori.stampa(10);
        Baza.ima(t, "A2\nPivo\nkom\n10.000\n78.33\n0.00\n0.00\n783.33\n20.00\n166.67\n1000.00",
                "A1|Vijak|kom|3.000|277.78|10.00|111.11|833.35|20.00|166.67|1000.02");
        assertFalse(t, t.contains("kursu"));

        Baza.sql("update Dokument set sfrRJ = 1, podTip = null", "update Komitent set domacaValuta = 0",
                "insert into Komitentparameter(sfrKomitent, name, value) values (7, 'FAKVAL', 'EUR')",
                "insert into Kurs(oznValuta, datum, srednji, jedinica) values ('EUR', '2024-03-01', 117.5, 1)");
        Baza.ima(Prozori.stampa(10), "A1\nVijak\nkom\n3.000\n333.34\n10.00\n100.00\n900.02\n20.00\n180.00\n1080.02", "Tax summary",
                "Valuta: EUR", "iznos dokumenta je 19,91 EUR");
    }
}
