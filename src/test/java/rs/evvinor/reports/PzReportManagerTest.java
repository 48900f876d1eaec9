package rs.evvinor.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.util.JRLoader;

import org.junit.Before;
import org.junit.Test;

import rs.evvinor.db.PzEntityManager;
import rs.evvinor.db.entity.Dokument;
import rs.evvinor.db.entity.Faktura;
import rs.evvinor.reports.menu.ZadDokAction;
import rs.evvinor.util.PzCacheUtility;

/** Printing a stored document: the typed document, the missing definition, the cache, the last document and the service. */
public class PzReportManagerTest {

    /** The tables an invoice print reads. */
    public static final String[] RACUNI = {"Faktura", "Artikalfaktura", "AFTaksa", "Taksafaktura", "Artikal", "Fakturaparameter", "Uplata",
        "Taksaopstidokument", "Radninalog"};

    private static File kes() {
        return PzCacheUtility.getReportCacheDir(null, null);
    }

    /** Prints the stored document with GENERATE_ONLY and returns the print the fill saved in the report cache. */
    public static JasperPrint stampa(int idDok) throws Exception {
        new File(kes(), ".hash").delete();
        new File(kes(), idDok + ".jrprint").delete();
        PzReportManager.GENERATE_ONLY = true;
        PzReportManager.createAndShowReport(null, PzEntityManager.find(Dokument.class, idDok));
        return (JasperPrint) JRLoader.loadObject(new File(kes(), idDok + ".jrprint"));
    }

    /** Waits for the viewer the code opens, takes its print and closes it. */
    private static JasperPrint prikaz() throws Exception {
        for (int i = 0; i < 600; i++, Thread.sleep(100)) {
            for (Window w : Window.getWindows()) {
                if (w instanceof PzReportViewer && w.isShowing()) {
                    Field f = PzReportViewer.class.getDeclaredField("jp");
                    f.setAccessible(true);
                    SwingUtilities.invokeAndWait(w::dispose);
                    return (JasperPrint) f.get(w);
                }
            }
        }
        throw new AssertionError("pregled se nije otvorio");
    }

    @Before
    public void priprema() throws Exception {
        Baza.app();
        Baza.osnovniPodaci(RACUNI);
        for (File f : kes().listFiles()) {
            f.delete();
        }
    }

    /** A type without a report factory only shows the information dialog. */
    @Test
    public void tipBezIzvestajaPrikazujeObavestenje() throws Exception {
        Baza.sql("insert into Dokument(idDok, tip) values (5, 'NEPOZNAT')");
        Object[] poruka = new Object[1];
        Timer t = new Timer(100, e -> {
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && w instanceof JDialog && "Obaveštenje".equals(((JDialog) w).getTitle())) {
                    poruka[0] = ((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).getMessage();
                    w.dispose();
                }
            }
        });
        t.start();
        Dokument d = PzEntityManager.find(Dokument.class, 5);
        SwingUtilities.invokeAndWait(() -> PzReportManager.createAndShowReport(null, d));
        t.stop();
        assertEquals("Za dokument tipa \" NEPOZNAT \" ne postoji definicija izveštaja.", poruka[0]);
    }

    /**
     * GENERATE_ONLY fills without a viewer; the archived print is then served from the cache until the Dokument row
     * changes, and the menu prints the last document again.
     */
    @Test
    public void kesSeKoristiDokSeDokumentNePromeni() throws Exception {
        Baza.racun(10, "FAKTURA", "RACUN", 1);
        assertTrue(Baza.tekst(stampa(10)).contains("Vijak"));
        assertFalse(PzReportManager.GENERATE_ONLY);

        Baza.sql("update Artikalfaktura set naziv = 'Šraf'");
        PzReportManager.createAndShowReport(null, PzEntityManager.find(Dokument.class, 10));
        assertTrue(Baza.tekst(prikaz()).contains("Vijak"));
        assertEquals("10", Baza.app().getLocalMachineUserSettings().getProperty("POSL.DOK"));

        Baza.sql("update Dokument set napomena = 'izmena'");
        new ZadDokAction().actionPerformed(null);
        assertTrue(Baza.tekst(prikaz()).contains("Šraf"));
    }

    /** The service merges the documents into one viewer, each titled by its type name and number. */
    @Test
    public void servisSpajaDokumente() throws Exception {
        Baza.racun(10, "FAKTURA", "RACUN", 1);
        Baza.racun(11, "FAKTURA", "RACUN", 1);
        Map<Object, Object> m = new HashMap<>();
        m.put("DOKUMENTI", Arrays.asList(PzEntityManager.find(Faktura.class, 10), PzEntityManager.find(Faktura.class, 11)));
        Baza.app().getGenericServiceRegistry().getService("REPORTING_SERVICE").run(m);
        JasperPrint jp = prikaz();
        assertEquals(2, jp.getPages().size());
        assertTrue(Baza.tekst(jp).matches("(?s).*\nFaktura F-10/24\n.*\nFaktura F-11/24\n.*"));
    }
}
