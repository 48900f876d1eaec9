/*
 * Tests the report viewer on generated lager lists, driving its keys, buttons and dialogs on the
 * event thread and closing each viewer when done. Class loading is checked first: pre() creates an
 * old temporary PDF, forces the viewer class to load and records whether the file is gone. The
 * other tests cover zooming and paging, saving a 140-row list as TXT, and mailing the PDF
 * internally, without a client command, and through a copy command.
 */
package rs.evvinor.reports;

import static java.awt.event.KeyEvent.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

/** The report viewer's toolbar and keys on a lager list. */
public class PzReportViewerTest {

    /**
     * Set once in pre() before any test runs, and read only by the check that loading the viewer
     * class deleted the old temporary file.
     */
    private static boolean obrisan;

    @BeforeClass
    public static void pre() throws Exception {
        Baza.app();
        // The placeholder goes into the viewer's temporary folder, and its disappearance after the
        // class load is the only evidence used that stale files get cleared.
        File stari = new File(System.getProperty("user.home"), ".evvinor/xls/tmp/stari.pdf");
        stari.getParentFile().mkdirs();
        stari.createNewFile();
        // the viewer loads before the report manager (as after "Zadnja tabela"): both set the PDF encoding
        Class.forName(PzReportViewer.class.getName());
        obrisan = !stari.exists();
    }

    @Test
    public void ucitavanjeBriseStarePrivremeneFajlove() {
        assertTrue(obrisan);
    }

    /**
     * A list of 150 rows gives three pages, indices 0 to 2, which is why END and "last" both land
     * on page 2.
     */
    @Test
    public void zumIListanjeIkonamaITasterima() throws Exception {
        Map<String, Object> p = new HashMap<String, Object>();
        PzSingleDataSource ds = Prozori.lager(150, p);
        SwingUtilities.invokeLater(() -> {
            try {
                PzReportViewer.viewReport(new JFrame(), PzReportManager.createJasperPrint(Prozori.LAGER, ds, "", p), "Lager");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        PzReportViewer v = Prozori.cekaj(PzReportViewer.class);
        PzReportPanel panel = Prozori.nadji(v, PzReportPanel.class, x -> true);
        JComboBox<?> zum = Prozori.nadji(panel, JComboBox.class, x -> true); // the hidden toolbar shows the zoom
        StringBuilder sb = new StringBuilder();
        // Integers are key codes pressed on the root pane and strings are toolbar action commands;
        // each step is followed by a reading of the zoom text and the page index.
        for (Object k : new Object[] {VK_F12, VK_F12, "zoom_out", VK_PAGE_DOWN, VK_END, VK_PAGE_UP, VK_HOME, "next",
                "last", "previous", "first"}) {
            if (k instanceof Integer) {
                Prozori.taster(v.getRootPane(), (Integer) k);
            } else {
                Prozori.edt(() -> Prozori.dugme(v, (String) k).doClick());
            }
            // Both values are read on the event thread, after the key or click has been handled
            // there.
            Prozori.edt(() -> sb.append(zum.getEditor().getItem()).append(panel.getPageIndex()).append(' '));
        }
        Prozori.edt(v::dispose);
        // F12 raises the zoom to 125% and then 150%, and zoom_out drops it back to 125%; the
        // paging keys and buttons move only the page index.
        assertEquals("125%0 150%0 125%0 125%1 125%2 125%1 125%0 125%1 125%2 125%1 125%0 ", sb.toString());
    }

    /** Save as TXT keeps the column header and every row of a 140-row lager list, one line each. */
    @Test
    public void cuvanjeKaoTxtZadrzavaSveRedove() throws Exception {
        Map<String, Object> p = new HashMap<String, Object>();
        PzReportManager.createAndShowReport(null, Prozori.lager(140, p), Prozori.LAGER, p, "Lager lista", PzReportManager.REPORT_TYPE_JASPER);
        PzReportViewer v = Prozori.cekaj(PzReportViewer.class);
        SwingUtilities.invokeLater(() -> Prozori.dugme(v, "save").doClick());
        // Waits for any window that holds a file chooser, because the save dialog's class is not
        // fixed.
        JFileChooser fc = Prozori.nadji(Prozori.cekaj(w -> Prozori.nadji(w, JFileChooser.class, x -> true) != null, "Sačuvaj"),
                JFileChooser.class, x -> true);
        assertFalse(Arrays.asList(fc.getChoosableFileFilters()).contains(fc.getAcceptAllFileFilter())); // every save has a format
        File txt = new File("target/lager.txt").getAbsoluteFile();
        txt.delete();
        Prozori.edt(() -> {
            fc.setFileFilter(Arrays.stream(fc.getChoosableFileFilters()).filter(f -> f.getDescription().contains("TXT")).findFirst().get());
            fc.setSelectedFile(txt);
            fc.approveSelection();
        });
        // sadrzaj waits until the file is non-empty, because the chooser's approval saves
        // asynchronously to this thread.
        String[] linije = new String(Prozori.sadrzaj(txt), StandardCharsets.UTF_8).split("\\R");
        Prozori.edt(v::dispose);
        // The header line must carry both column titles and no data row, which rules out a data
        // line matching by accident.
        assertTrue(Arrays.stream(linije).anyMatch(l -> l.contains("Šifra") && l.contains("Vrednost") && !l.contains("A1")));
        for (int i = 1; i <= 140; i++) {
            // Every code is followed by spaces and its name with the Serbian letters intact, and
            // the line must occur exactly once, so a row is neither lost nor duplicated across
            // pages.
            String red = "A" + i + " +Artikal čšž " + i + " .*";
            assertEquals(red, 1, Arrays.stream(linije).filter(l -> l.trim().matches(red)).count());
        }
    }

    @Test
    public void mejlInterniSpoljnimProgramomIBezKomande() throws Exception {
        // Reloading the base data also empties Parameter, so the test starts with the internal
        // sender and no client command.
        Baza.osnovniPodaci();
        Map<String, Object> p = new HashMap<String, Object>();
        PzReportManager.createAndShowReport(null, Prozori.lager(3, p), Prozori.LAGER, p, "Lager lista", PzReportManager.REPORT_TYPE_JASPER);
        PzReportViewer v = Prozori.cekaj(PzReportViewer.class);
        Runnable mejl = () -> Prozori.dugme(v, "email").doClick();

        SwingUtilities.invokeLater(mejl);
        // The attachment is named after the report title and must begin with the PDF magic bytes.
        assertEquals("%PDF", new String(Prozori.sadrzaj(Prozori.posalji("Lager lista")), 0, 4));

        Baza.sql("insert into Parameter(name, value) values ('TIP_MAIL_KLIJENTA', 'thunderbird')");
        SwingUtilities.invokeLater(mejl);
        // An external client type without MAIL_CLIENT_COMMAND stops with this message instead of
        // sending.
        assertEquals("Nije definisana komanda za pokretanje mejl klijenta", Prozori.poruka());

        File pdf = Prozori.spoljniKlijent("Lager lista");
        SwingUtilities.invokeLater(mejl);
        // The copy command puts the PDF under target/mejl; page 1 must carry the header and row 3,
        // including its Serbian letters.
        String tekst = new PdfTextExtractor(new PdfReader(Prozori.sadrzaj(pdf))).getTextFromPage(1);
        Prozori.edt(v::dispose);
        assertTrue(tekst, tekst.contains("Šifra") && tekst.contains("Artikal čšž 3"));
    }
}
