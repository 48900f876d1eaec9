package rs.evvinor.reports;

import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Properties;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintFrame;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;

import rs.evvinor.core.PzApplication;
import rs.evvinor.db.PzEntityManagerFactory;

/**
 * Test fixture: the host stand-in started with this plug-in, SQL on the test database, and the text
 * of a filled print.
 */
public final class Baza {

    private static PzApplication app;

    private Baza() {
    }

    /** The host application with the reports plug-in, started once per test JVM. */
    public static synchronized PzApplication app() {
        if (app == null) {
            app = PzApplication.start(PzExtensionLoader.class.getName());
        }
        return app;
    }

    private static Connection veza() throws Exception {
        // EclipseLink creates the missing tables when the persistence unit opens.
        PzEntityManagerFactory.getInstance().createEm().close();
        Properties p = new Properties();
        p.load(Baza.class.getClassLoader().getResourceAsStream("evvinor.properties"));
        return DriverManager.getConnection(p.getProperty("javax.persistence.jdbc.url"),
                p.getProperty("javax.persistence.jdbc.user"), p.getProperty("javax.persistence.jdbc.password"));
    }

    /** Runs each statement in order. */
    public static void sql(String... naredbe) throws Exception {
        try (Connection c = veza(); Statement s = c.createStatement()) {
            for (String n : naredbe) {
                s.execute(n);
            }
        }
    }

    /** Empties the tables and stores the firm with its account, one partner, the units and a user. */
    public static void osnovniPodaci(String... tabele) throws Exception {
        sql("delete from Firma", "delete from Tekuciracun", "delete from Komitent", "delete from Komitentparameter",
                "delete from Radnajedinica", "delete from Pzuser", "delete from Parameter", "delete from Dokument",
                "delete from Kurs",
                "insert into Firma(sfrFirma, naziv, adresa, grad, pib, maticniBroj) values (1, 'Evvinor doo', 'Glavna 1', 'Novi Sad', '100200300', '0800')",
                "insert into Tekuciracun(brRacuna, banka, podrazumevani, sfrFirma) values ('160-1-11', 'Banka', 1, 1)",
                "insert into Komitent(sfrKomitent, naziv, adresa, mesto, pib, tip, domacaValuta) values (7, 'Kupac doo', 'Put 2', 'Beograd', '111222333', 1, 1)",
                "insert into Radnajedinica(sfrRJ, naziv, gTip, nacinVodjenja) values (1, 'Veleprodaja', 'V', 'PRODAJNA'), (2, 'Prodavnica', 'E', 'PRODAJNA'), (3, 'Magacin', 'T', 'PRNC')",
                "insert into Pzuser(sfrUser, ime, prezime) values (1, 'Ana', 'Anić')");
        for (String t : tabele) {
            sql("delete from " + t);
        }
    }

    /** The base data plus tariff groups P20 (PDV 20) and P10 (PDV 10), articles 001 (sort 5) and 002 (sort 6). */
    public static void osnova(String... tabele) throws Exception {
        app();
        osnovniPodaci(tabele);
        sql("delete from Tarifnagrupa", "delete from Artikal", "delete from Artikaltarifnagrupa",
                "insert into Tarifnagrupa values ('P20', 'PDV', 20), ('P10', 'PDV', 10)",
                "insert into Artikal(sfrProizvod, sfrSort) values ('001', 5), ('002', 6)",
                "insert into Artikaltarifnagrupa values ('001', 'P20'), ('002', 'P10')");
    }

    /** An archived header 'TIP-id' (first three letters of tip), number id, of partner 7 in unit rj, total 1200. */
    public static String dok(int id, String tip, String podTip, int rj) {
        return "insert into Dokument(idDok, tip, podTip, oznDokumenta, rBroj, datum, datPrometa, datValute, iznos, arhiviran, storno,"
                + " sfrKomitent, sfrRJ, sfrUser) values (" + id + ", '" + tip + "', " + (podTip == null ? "null" : "'" + podTip + "'")
                + ", '" + tip.substring(0, 3) + "-" + id + "', " + id + ", '2024-03-01', '2024-03-01', '2024-03-15', 1200, 1, 0, 7, " + rj + ", 1)";
    }

    /** The tables an invoice print reads. */
    public static final String[] RACUNI = {"Faktura", "Artikalfaktura", "AFTaksa", "Taksafaktura", "Artikal", "Fakturaparameter", "Uplata",
        "Taksaopstidokument", "Radninalog"};

    /**
     * Adds archived invoice id (header dok(id, tip, podTip, rj), total 2340, Faktura) with lines A1: 3 x 333.335
     * less 10% and A2: 10 x 100 with excise 5 a piece, both at PDV 20%, and its tax row.
     */
    public static void racun(int id, String tip, String podTip, int rj) throws Exception {
        sql(dok(id, tip, podTip, rj), "update Dokument set iznos = 2340 where idDok = " + id,
                "insert into Faktura(idDok, dtype, saPorezom, iznosBezPoreza) values (" + id + ", 'Faktura', 1, 1950)",
                "insert into Artikal(sfrProizvod, barKod) select s, s || '0' from (values ('A1'), ('A2')) v(s)"
                        + " where s not in (select sfrProizvod from Artikal)",
                "insert into Artikalfaktura(idDok, rBroj, sfrProizvod, naziv, jm, kolicina, cena, procRabata, prosNabCena)"
                        + " values (" + id + ", 1, 'A1', 'Vijak', 'kom', 3, 333.335, 10, 200), (" + id + ", 2, 'A2', 'Pivo', 'kom', 10, 100, 0, 50)",
                "insert into AFTaksa(idDok, rBroj, sfrProizvod, oznVrstaTG, oznTarGr, stopa) values (" + id + ", 1, 'A1', 'PDV', 'Đ', 20),"
                        + " (" + id + ", 2, 'A2', 'PDV', 'Đ', 20), (" + id + ", 2, 'A2', 'AKC', 'AK', 5)",
                "insert into Taksafaktura(idDok, oznTarGr, vrsta, stopa, osnovica, iznos) values (" + id + ", 'Đ', 'PDV', 20, 1950, 390)");
    }

    /** Asserts that the text holds each part; '|' separates the texts of one row. */
    public static void ima(String tekst, String... delovi) {
        for (String d : delovi) {
            assertTrue(d + " in:\n" + tekst, tekst.contains(d.replace('|', '\n')));
        }
    }

    /** Every text of a print, page by page, one per line. */
    public static String tekst(JasperPrint jp) {
        StringBuilder sb = new StringBuilder();
        for (Object o : jp.getPages()) {
            for (Object e : ((JRPrintPage) o).getElements()) {
                tekst((JRPrintElement) e, sb);
            }
        }
        return sb.toString();
    }

    private static void tekst(JRPrintElement e, StringBuilder sb) {
        if (e instanceof JRPrintText) {
            sb.append(((JRPrintText) e).getText()).append('\n');
        } else if (e instanceof JRPrintFrame) {
            for (Object c : ((JRPrintFrame) e).getElements()) {
                tekst((JRPrintElement) c, sb);
            }
        }
    }
}
