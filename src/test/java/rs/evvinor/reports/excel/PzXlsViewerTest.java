/*
 * Drives the XLS viewer through the real report path and through the menu action, then reads its
 * table back as text. Helpers open a stock list into the viewer, flatten a table's non-empty
 * cells, and post a task to the event thread to check whether a viewer is showing afterwards. The
 * tests share the local settings key PzXlsViewer.scale and the workbook under the user's home
 * folder, so each test clears or rewrites what it reads before relying on it.
 */
package rs.evvinor.reports.excel;

import static java.awt.event.KeyEvent.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import net.sf.jasperreports.engine.JasperPrint;

import org.apache.commons.configuration.PropertiesConfiguration;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;

import rs.evvinor.reports.Baza;
import rs.evvinor.reports.Prozori;
import rs.evvinor.reports.PzReportManager;
import rs.evvinor.reports.PzReportPanel;
import rs.evvinor.reports.PzReportViewer;
import rs.evvinor.reports.menu.ZadTabelaAction;

/** The XLS viewer of table prints and the menu's last table. */
public class PzXlsViewerTest {

    /**
     * Read once per class; Baza.app() runs here so the settings object exists before any test
     * touches the scale key.
     */
    private static final PropertiesConfiguration PODESAVANJA = Baza.app().getLocalMachineUserSettings();
    /**
     * The workbook the viewer leaves behind after a table print; tests delete it to see it written
     * again, or write it themselves for the last-table action.
     */
    private static final File XLS = new File(System.getProperty("user.home"), ".evvinor/xls/last_table.xls");

    /** Opens a lager list as the table prints do; the viewer's table. */
    private static JTable otvori() throws Exception {
        Map<String, Object> p = new HashMap<String, Object>();
        PzReportManager.createAndShowReport(null, Prozori.lager(1, p), Prozori.LAGER, p, "Lager");
        // Waits for a viewer window and takes its first JTable, since the predicate accepts any
        // table.
        JTable t = Prozori.nadji(Prozori.cekaj(PzXlsViewer.class), JTable.class, x -> true);
        Prozori.edt(() -> { }); // the Esc bindings are set after the dialog opens
        return t;
    }

    /** The non-empty cells, row by row. */
    private static String tabela(JTable t) {
        StringBuilder sb = new StringBuilder();
        for (int r = 0; r < t.getRowCount(); r++) {
            for (int c = 0; c < t.getColumnCount(); c++) {
                Object o = t.getValueAt(r, c);
                // A cell adds its text and a bar only when it is neither null nor the empty
                // string, and rows are not separated, so "A1|Artikal čšž 1|kom|2|10|20|" matches
                // six adjacent filled cells.
                sb.append(o == null || o.equals("") ? "" : o + "|");
            }
        }
        return sb.toString();
    }

    /** Whether a viewer shows once the event thread has run what r started. */
    private static boolean prikazan(Runnable r) throws Exception {
        // The task runs later on the event thread; the empty edt call after it lets that task
        // finish before the windows are scanned.
        SwingUtilities.invokeLater(r);
        Prozori.edt(() -> { });
        for (Window w : Window.getWindows()) {
            // Any showing viewer counts, not only one opened by r.
            if (w instanceof PzXlsViewer && w.isShowing()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void prikazujeIzvezenuTabeluZumOd100Do200PamtiSe() throws Exception {
        Baza.osnovniPodaci();
        // Clearing the key and the file first makes both the starting scale and the export come
        // from this run.
        PODESAVANJA.clearProperty("PzXlsViewer.scale");
        XLS.delete();
        JTable t = otvori();
        // Opening the table print wrote the export file.
        assertTrue(XLS.exists());
        assertTrue(tabela(t), tabela(t).contains("A1|Artikal čšž 1|kom|2|10|20|"));
        // Four F12 presses; Esc then stores the scale that the assert below checks.
        for (int i = 0; i < 4; i++) {
            Prozori.taster(t, VK_F12);
        }
        Prozori.taster(t, VK_ESCAPE);
        Prozori.edt(() -> { }); // the closing is handled after the key
        assertEquals("195", PODESAVANJA.getProperty("PzXlsViewer.scale")); // 165 + 3 * 10

        // A stored 105 is what the viewer starts from on the next open.
        PODESAVANJA.setProperty("PzXlsViewer.scale", "105");
        t = otvori();
        Prozori.taster(t, VK_F11);
        PzXlsViewer xv = (PzXlsViewer) SwingUtilities.getWindowAncestor(t);
        // The print button is clicked from a later event so this thread is free to wait for the
        // report viewer it opens.
        SwingUtilities.invokeLater(() -> Prozori.nadji(xv, JButton.class, b -> b.getText().contains("štampu")).doClick());
        PzReportViewer v = Prozori.cekaj(PzReportViewer.class);
        // The report viewer opens on its first page.
        assertEquals(0, Prozori.nadji(v, PzReportPanel.class, x -> true).getPageIndex());
        Prozori.edt(() -> {
            v.dispose();
            // Closes the print preview and then sends WINDOW_CLOSING to the XLS viewer; after F11
            // and this close the stored scale still reads 105.
            xv.dispatchEvent(new WindowEvent(xv, WindowEvent.WINDOW_CLOSING));
        });
        assertEquals("105", PODESAVANJA.getProperty("PzXlsViewer.scale"));
    }

    @Test
    public void praznaStampaSamoPoruka() throws Exception {
        // An empty JasperPrint has no pages, and the call shows a message instead of a viewer.
        assertFalse(prikazan(() -> PzXlsViewer.viewReport(null, new JasperPrint(), "Prazno")));
        assertEquals("Nema podataka za prikaz", Prozori.poruka());
    }

    /** A workbook whose first cell holds the text. */
    private static void zapisi(File f, String tekst) throws Exception {
        HSSFWorkbook wb = new HSSFWorkbook();
        // One sheet, one row, one cell; tabela reads such a workbook back as "Zadnja|".
        wb.createSheet().createRow(0).createCell(0).setCellValue(tekst);
        try (OutputStream os = new FileOutputStream(f)) {
            wb.write(os);
        }
    }

    @Test
    public void zadnjaTabelaSamoKadPostoji() throws Exception {
        XLS.delete();
        // With no last_table.xls the menu action opens no viewer.
        assertFalse(prikazan(() -> new ZadTabelaAction().actionPerformed(null)));
        XLS.getParentFile().mkdirs();
        zapisi(XLS, "Zadnja");
        assertTrue(prikazan(() -> new ZadTabelaAction().actionPerformed(null)));
        PzXlsViewer xv = Prozori.cekaj(PzXlsViewer.class);
        // The viewer shows the workbook written just above.
        assertEquals("Zadnja|", tabela(Prozori.nadji(xv, JTable.class, x -> true)));
        Prozori.edt(xv::dispose);
    }

    /** Opening a viewed file externally hands on a copy of that file, not of the last export. */
    @Test
    public void spoljniProgramDobijaPrikazaniFajl() throws Exception {
        // tmp sits beside the export and is emptied before the click, so the only file found there
        // afterwards is the copy made by the external-open button.
        File drugi = new File(XLS.getParentFile(), "drugi.xls"), tmp = new File(XLS.getParentFile(), "tmp");
        XLS.getParentFile().mkdirs();
        zapisi(XLS, "Zadnja");
        zapisi(drugi, "Druga");
        // drugi.xls, not the last export, is the viewed file.
        SwingUtilities.invokeLater(() -> PzXlsViewer.viewReport(null, drugi.getPath()));
        PzXlsViewer xv = Prozori.cekaj(PzXlsViewer.class);
        tmp.mkdirs();
        for (File f : tmp.listFiles()) {
            f.delete();
        }
        SwingUtilities.invokeLater(() -> Prozori.nadji(xv, JButton.class, b -> b.getText().contains("eksterni")).doClick());
        Prozori.poruka(); // no program here opens .xls files
        Prozori.edt(xv::dispose);
        // The first cell "Druga" shows the viewed workbook was copied, not last_table.xls with
        // "Zadnja".
        try (FileInputStream kopija = new FileInputStream(tmp.listFiles()[0])) {
            assertEquals("Druga", new HSSFWorkbook(kopija).getSheetAt(0).getRow(0).getCell(0).getStringCellValue());
        }
    }
}
