package rs.evvinor.reports;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.util.JRLoader;

import rs.evvinor.core.PzApplication;
import rs.evvinor.db.PzEntityManager;
import rs.evvinor.db.entity.Dokument;
import rs.evvinor.reports.excel.PzXlsViewer;
import rs.evvinor.swing.PzDialog;
import rs.evvinor.swing.custom.PzDialogEmail;
import rs.evvinor.util.PzCacheUtility;
import rs.evvinor.util.PzFileUtility;

/** Test helper: prints stored documents and lager lists, waits for the windows the code opens and drives them on the event thread. */
public final class Prozori {

    /** The compiled lager list. */
    public static final String LAGER = "rs/evvinor/reports/compiled/lager_lista.jasper";

    private Prozori() {
    }

    public static void edt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    /** The showing window of the class, waited for up to 60 s. */
    public static <T extends Window> T cekaj(Class<T> klasa) throws Exception {
        return klasa.cast(cekaj(klasa::isInstance, klasa.getSimpleName()));
    }

    public static Window cekaj(Predicate<Window> uslov, String sta) throws Exception {
        for (int i = 0; i < 600; i++, Thread.sleep(100)) {
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && uslov.test(w)) {
                    return w;
                }
            }
        }
        throw new AssertionError(sta + " nije otvoren");
    }

    private static JOptionPane poruka(Window w) {
        return nadji(w, JOptionPane.class, x -> true);
    }

    /** The text of the showing message dialog, which is then closed. */
    public static String poruka() throws Exception {
        Window w = cekaj(x -> poruka(x) != null, "Poruka");
        Object m = poruka(w).getMessage();
        edt(w::dispose);
        return m.toString();
    }

    /** Waits for a report or XLS viewer, closes it and returns its print; a message dialog fails the test. */
    public static JasperPrint uhvati() throws Exception {
        Window w = cekaj(x -> x instanceof PzReportViewer || x instanceof PzXlsViewer || poruka(x) != null, "izveštaj");
        JOptionPane p = w instanceof PzDialog ? null : poruka(w);
        edt(w::dispose);
        if (p != null) {
            throw new AssertionError(p.getMessage());
        }
        Field f = w.getClass().getDeclaredField("jp");
        f.setAccessible(true);
        return (JasperPrint) f.get(w);
    }

    /** Prints the stored document with GENERATE_ONLY; the text of the print the fill saved in the report cache. */
    public static String stampa(int idDok) throws Exception {
        return Baza.tekst(otisak(idDok));
    }

    /** Prints the stored document with GENERATE_ONLY; the print the fill saved in the report cache. */
    public static JasperPrint otisak(int idDok) throws Exception {
        File kes = PzCacheUtility.getReportCacheDir(null, null);
        new File(kes, ".hash").delete();
        new File(kes, idDok + ".jrprint").delete();
        PzReportManager.GENERATE_ONLY = true;
        PzReportManager.createAndShowReport(null, PzEntityManager.find(Dokument.class, idDok));
        return (JasperPrint) JRLoader.loadObject(new File(kes, idDok + ".jrprint"));
    }

    /** A lager list of n rows (Ai, "Artikal čšž i", kom, 2i, 10, 20i) titled "Lager lista" in its parameters. */
    public static PzSingleDataSource lager(int n, Map<String, Object> p) {
        List<Object> rows = new ArrayList<Object>();
        for (int i = 1; i <= n; i++) {
            rows.add(new Object[] {"A" + i, "Artikal čšž " + i, "kom", 2 * i, 10, 20 * i, null, null});
        }
        p.put("title", "Lager lista");
        return new PzSingleDataSource(rows);
    }

    /** The first component of the class inside c that passes the test, or null. */
    public static <T> T nadji(Container c, Class<T> klasa, Predicate<T> uslov) {
        for (Component k : c.getComponents()) {
            T t = klasa.isInstance(k) && uslov.test(klasa.cast(k)) ? klasa.cast(k)
                    : k instanceof Container ? nadji((Container) k, klasa, uslov) : null;
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /** The button of the window with the action command. */
    public static AbstractButton dugme(Container c, String komanda) {
        return nadji(c, AbstractButton.class, b -> komanda.equals(b.getActionCommand()));
    }

    /** A key pressed on the component. */
    public static void taster(Component c, int kod) throws Exception {
        edt(() -> c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, 0, 0, kod, KeyEvent.CHAR_UNDEFINED)));
    }

    /** Sends the showing email dialog's mail; the attachment it wrote to the outbox. */
    public static File posalji(String prilog) throws Exception {
        PzDialogEmail d = cekaj(PzDialogEmail.class);
        File outbox = new File(PzApplication.getApplication().getDataFolder(), "outbox");
        PzFileUtility.removeDirectory(outbox);
        edt(() -> {
            nadji(d, JTextField.class, x -> true).setText("ana@example.com");
            dugme(d, "Pošalji").doClick();
        });
        return new File(outbox.listFiles()[0], prilog);
    }

    /** Sets the external mail client to copy the attachment to target/mejl/$subject; that file, deleted. */
    public static File spoljniKlijent(String naslov) throws Exception {
        File f = new File("target/mejl", naslov).getAbsoluteFile();
        f.delete();
        f.getParentFile().mkdirs();
        Baza.sql("insert into Parameter(name, value) values ('MAIL_CLIENT_COMMAND', 'cp#$file#" + f.getParent() + "/$subject')");
        return f;
    }

    /** The content of the file, waited for up to 30 s (an external program writes it). */
    public static byte[] sadrzaj(File f) throws Exception {
        for (int i = 0; i < 300 && f.length() == 0; i++) {
            Thread.sleep(100);
        }
        Thread.sleep(300);
        return Files.readAllBytes(f.toPath());
    }
}
