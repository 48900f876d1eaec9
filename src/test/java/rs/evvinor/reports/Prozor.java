package rs.evvinor.reports;

import java.awt.Window;
import java.lang.reflect.Field;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import net.sf.jasperreports.engine.JasperPrint;

import rs.evvinor.reports.excel.PzXlsViewer;
import rs.evvinor.swing.PzDialog;

/** The viewer the code opens, caught from the test thread. */
public final class Prozor {

    private Prozor() {
    }

    private static Window nadji() throws Exception {
        Window[] r = new Window[1];
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && (w instanceof PzReportViewer || w instanceof PzXlsViewer
                        || w instanceof JDialog && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane)) {
                    r[0] = w;
                }
            }
        });
        return r[0];
    }

    /** Waits for a showing report or XLS viewer, closes it and returns its print; an error dialog fails the test. */
    public static JasperPrint uhvati() throws Exception {
        for (int i = 0; i < 600; i++, Thread.sleep(100)) {
            Window w = nadji();
            if (w != null) {
                SwingUtilities.invokeAndWait(w::dispose);
                if (!(w instanceof PzDialog)) {
                    throw new AssertionError(((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).getMessage());
                }
                Field f = w.getClass().getDeclaredField("jp");
                f.setAccessible(true);
                return (JasperPrint) f.get(w);
            }
        }
        throw new AssertionError("izveštaj nije prikazan");
    }
}
