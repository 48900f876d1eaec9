package rs.evvinor.reports.rf;

import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import rs.evvinor.reports.Baza;
import rs.evvinor.reports.Prozori;

/** Stores stock documents and prints them as the host does, reading the filled print from the report cache. */
final class StampaIzKesa {

    /** The base data plus tariff groups P20 (PDV 20) and P10 (PDV 10), articles 001 (sort 5) and 002 (sort 6). */
    static void osnova(String... tabele) throws Exception {
        Baza.app();
        String[] t = Arrays.copyOf(tabele, tabele.length + 3);
        System.arraycopy(new String[] {"Tarifnagrupa", "Artikal", "Artikaltarifnagrupa"}, 0, t, tabele.length, 3);
        Baza.osnovniPodaci(t);
        Baza.sql("insert into Tarifnagrupa values ('P20', 'PDV', 20), ('P10', 'PDV', 10)",
                "insert into Artikal(sfrProizvod, sfrSort) values ('001', 5), ('002', 6)",
                "insert into Artikaltarifnagrupa values ('001', 'P20'), ('002', 'P10')");
    }

    /** An archived header 'TIP-id' (first three letters of tip), number id, of partner 7 in unit rj (0: none), total 1200. */
    static String dok(int id, String tip, String podTip, int rj) {
        return "insert into Dokument(idDok, tip, podTip, oznDokumenta, rBroj, datum, datPrometa, datValute, iznos, arhiviran, storno,"
                + " sfrKomitent, sfrRJ, sfrUser) values (" + id + ", '" + tip + "', " + (podTip == null ? "null" : "'" + podTip + "'")
                + ", '" + tip.substring(0, 3) + "-" + id + "', " + id + ", '2024-03-01', '2024-03-01', '2024-03-15', 1200, 1, 0, 7, "
                + (rj == 0 ? "null" : rj) + ", 1)";
    }

    /** The text of document id's print through PzReportManager.createAndShowReport(parent, dokument). */
    static String stampa(int id) throws Exception {
        return Baza.tekst(Prozori.stampa(id));
    }

    /** Asserts that the print holds each text; '|' separates the texts of one row. */
    static void ima(String tekst, String... delovi) {
        for (String d : delovi) {
            assertTrue(d + " in:\n" + tekst, tekst.contains(d.replace('|', '\n')));
        }
    }
}
