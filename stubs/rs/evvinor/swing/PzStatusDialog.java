// Stand-in for the host ERP (rs.evvinor.swing): only what the reports module calls.
package rs.evvinor.swing;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.GraphicsEnvironment;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/** Non-modal status window whose progress bar the caller hands to a long job (e.g. a cursor data source). */
public final class PzStatusDialog {

    private static JDialog dialog;

    private PzStatusDialog() {
    }

    /** Shows the message (replacing a status shown before) and returns the window's progress bar. */
    public static JProgressBar showStatus(String message) {
        JProgressBar bar = new JProgressBar();
        bar.setIndeterminate(true);
        SwingUtilities.invokeLater(() -> {
            close();
            if (!GraphicsEnvironment.isHeadless()) {
                dialog = window(null, new JLabel(message), bar);
                dialog.pack();
                dialog.setLocationRelativeTo(null);
                dialog.setVisible(true);
            }
        });
        return bar;
    }

    /** Hides the status window; may be called from any thread. */
    public static void hideStatus() {
        SwingUtilities.invokeLater(PzStatusDialog::close);
    }

    private static void close() {
        if (dialog != null) {
            dialog.dispose();
            dialog = null;
        }
    }

    /** A modeless, not closable window with the label above the bar. */
    static JDialog window(Window owner, JLabel label, JProgressBar bar) {
        JDialog d = new JDialog(owner, "Molim, sačekajte", Dialog.ModalityType.MODELESS);
        JPanel p = new JPanel(new BorderLayout(0, 8));
        p.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        p.add(label, BorderLayout.NORTH);
        p.add(bar, BorderLayout.CENTER);
        d.setContentPane(p);
        d.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        return d;
    }
}
