// Stand-in for the host ERP (rs.evvinor.swing): only what the reports module calls.
package rs.evvinor.swing;

import java.awt.GraphicsEnvironment;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/**
 * The one non-modal "please wait" window with a message and a progress bar. Show and hide calls nest: it
 * stays up until every showStatus has its hideStatus. All calls may come from any thread; the work is
 * done on the EDT, in call order. Without a display only the counts are kept.
 */
public final class PzWorkerDialog {

    private static final PzWorkerDialog INSTANCE = new PzWorkerDialog();

    private final JLabel label = new JLabel();
    private final JProgressBar bar = new JProgressBar();
    private JDialog dialog;
    private int shown;
    private int done;

    private PzWorkerDialog() {
        bar.setIndeterminate(true);
        bar.setStringPainted(true);
    }

    public static PzWorkerDialog getDialogInstance() {
        return INSTANCE;
    }

    /** Shows the message over parent (may be null) and returns at once. */
    public static void showStatus(String message, PzDialog parent) {
        SwingUtilities.invokeLater(() -> INSTANCE.show(message, parent));
    }

    /** Hides the window once every showStatus has been matched. */
    public static void hideStatus() {
        SwingUtilities.invokeLater(() -> {
            if (INSTANCE.shown > 0 && --INSTANCE.shown == 0 && INSTANCE.dialog != null) {
                INSTANCE.dialog.dispose();
                INSTANCE.dialog = null;
            }
        });
    }

    /** Adds n finished steps to the count shown in the progress bar. */
    public void incProgress(int n) {
        SwingUtilities.invokeLater(() -> bar.setString("Obrađeno: " + (done += n)));
    }

    private void show(String message, PzDialog parent) {
        if (shown++ == 0) {
            done = 0;
            bar.setString("");
        }
        label.setText(message);
        if (!GraphicsEnvironment.isHeadless()) {
            if (dialog == null) {
                dialog = PzStatusDialog.window(parent, label, bar);
            }
            dialog.pack();
            dialog.setLocationRelativeTo(parent);
            dialog.setVisible(true);
        }
    }
}
