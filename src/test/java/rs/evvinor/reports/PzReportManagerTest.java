package rs.evvinor.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintImage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;

import org.junit.Before;
import org.junit.Test;

import rs.evvinor.db.PzEntityManager;
import rs.evvinor.db.entity.Dokument;
import rs.evvinor.db.entity.Faktura;
import rs.evvinor.reports.menu.ZadDokAction;
import rs.evvinor.util.PzCacheUtility;

/** Printing a stored document: the typed document, the missing definition, the cache, the last document and the service. */
public class PzReportManagerTest {

    @Before
    public void priprema() throws Exception {
        Baza.app();
        Baza.osnovniPodaci(Baza.RACUNI);
        for (File f : PzCacheUtility.getReportCacheDir(null, null).listFiles()) {
            f.delete();
        }
    }

    /** A type without a report factory only shows the information dialog. */
    @Test
    public void tipBezIzvestajaPrikazujeObavestenje() throws Exception {
        Baza.sql("insert into Dokument(idDok, tip) values (5, 'NEPOZNAT')");
        Dokument d = PzEntityManager.find(Dokument.class, 5);
        SwingUtilities.invokeLater(() -> PzReportManager.createAndShowReport(null, d));
        assertEquals("Za dokument tipa \" NEPOZNAT \" ne postoji definicija izveštaja.", Prozori.poruka());
    }

    /**
     * GENERATE_ONLY fills without a viewer; the archived print is then served from the cache until the Dokument row
     * changes, and the menu prints the last document again.
     */
    @Test
    public void kesSeKoristiDokSeDokumentNePromeni() throws Exception {
        Baza.racun(10, "FAKTURA", "RACUN", 1);
        assertTrue(Prozori.stampa(10).contains("Vijak"));
        assertFalse(PzReportManager.GENERATE_ONLY);

        Baza.sql("update Artikalfaktura set naziv = 'Šraf'");
        PzReportManager.createAndShowReport(null, PzEntityManager.find(Dokument.class, 10));
        assertTrue(Baza.tekst(Prozori.uhvati()).contains("Vijak"));
        assertEquals("10", Baza.app().getLocalMachineUserSettings().getProperty("POSL.DOK"));

        Baza.sql("update Dokument set napomena = 'izmena'");
        new ZadDokAction().actionPerformed(null);
        assertTrue(Baza.tekst(Prozori.uhvati()).contains("Šraf"));
    }

    /** With LOGOTIP set the header shows the logo above the firm; without it the firm stands at the top as before. */
    @Test
    public void logoIznadFirme() throws Exception {
        Baza.racun(10, "FAKTURA", "RACUN", 1);
        Baza.sql("insert into Parameter(name, value) values ('LOGOTIP', '"
                + PzReportManagerTest.class.getResource("/rs/evvinor/reports/img/printer.png") + "')");
        List<JRPrintElement> e = Prozori.otisak(10).getPages().get(0).getElements();
        JRPrintElement logo = e.stream().filter(x -> x instanceof JRPrintImage).findFirst().get();
        assertTrue(logo.getY() < firma(e).getY());

        Baza.sql("delete from Parameter where name = 'LOGOTIP'");
        e = Prozori.otisak(10).getPages().get(0).getElements();
        assertFalse(e.stream().anyMatch(x -> x instanceof JRPrintImage));
        assertEquals(logo.getY(), firma(e).getY());
    }

    private static JRPrintElement firma(List<JRPrintElement> e) {
        return e.stream().filter(x -> x instanceof JRPrintText && ((JRPrintText) x).getText().startsWith("Evvinor doo")).findFirst().get();
    }

    /** The service merges the documents into one viewer, each titled by its type name and number. */
    @Test
    public void servisSpajaDokumente() throws Exception {
        Baza.racun(10, "FAKTURA", "RACUN", 1);
        Baza.racun(11, "FAKTURA", "RACUN", 1);
        Map<Object, Object> m = new HashMap<>();
        m.put("DOKUMENTI", Arrays.asList(PzEntityManager.find(Faktura.class, 10), PzEntityManager.find(Faktura.class, 11)));
        Baza.app().getGenericServiceRegistry().getService("REPORTING_SERVICE").run(m);
        JasperPrint jp = Prozori.uhvati();
        assertEquals(2, jp.getPages().size());
        assertTrue(Baza.tekst(jp).matches("(?s).*\nFaktura FAK-10\n.*\nFaktura FAK-11\n.*"));
    }
}
