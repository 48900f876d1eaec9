package rs.evvinor.reports;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import rs.evvinor.core.PzApplication;
import rs.evvinor.swing.custom.PzDialogEmail;
import rs.evvinor.util.PzFileUtility;

/** Test helper: waits for the windows the code opens and drives them on the event thread. */
public final class Prozori {

    private Prozori() {
    }

    public static void edt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    /** The showing window of the class, waited for up to 30 s. */
    public static <T extends Window> T cekaj(Class<T> klasa) throws Exception {
        for (int i = 0; i < 300; i++, Thread.sleep(100)) {
            for (Window w : Window.getWindows()) {
                if (klasa.isInstance(w) && w.isShowing()) {
                    return klasa.cast(w);
                }
            }
        }
        throw new AssertionError(klasa.getSimpleName() + " nije otvoren");
    }

    /** The text of the showing message dialog, which is then closed. */
    public static String poruka() throws Exception {
        for (int i = 0; i < 300; i++, Thread.sleep(100)) {
            for (Window w : Window.getWindows()) {
                JOptionPane p = w.isShowing() ? nadji(w, JOptionPane.class, x -> true) : null;
                if (p != null) {
                    edt(w::dispose);
                    return p.getMessage().toString();
                }
            }
        }
        throw new AssertionError("Nema poruke");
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

    /** The content of the file, waited for up to 30 s (an external program writes it). */
    public static byte[] sadrzaj(File f) throws Exception {
        for (int i = 0; i < 300 && f.length() == 0; i++) {
            Thread.sleep(100);
        }
        Thread.sleep(300);
        return Files.readAllBytes(f.toPath());
    }
}
