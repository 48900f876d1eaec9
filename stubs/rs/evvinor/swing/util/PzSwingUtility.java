// Stand-in for the host ERP (rs.evvinor.swing.util): only what the reports module calls.
package rs.evvinor.swing.util;

import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.awt.KeyboardFocusManager;
import java.awt.Window;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import rs.evvinor.swing.PzDialog;

/** Message dialogs usable from any thread (shown on the EDT; printed when there is no display). */
public final class PzSwingUtility {

    private PzSwingUtility() {
    }

    public static void showErrorMessage(Component parent, String msg) {
        show(parent, msg, "Greška", JOptionPane.ERROR_MESSAGE);
    }

    public static void showInformationMessage(Component parent, String msg) {
        show(parent, msg, "Obaveštenje", JOptionPane.INFORMATION_MESSAGE);
    }

    private static void show(Component parent, String msg, String title, int type) {
        if (GraphicsEnvironment.isHeadless()) {
            System.err.println(title + ": " + msg);
        } else {
            SwingUtilities.invokeLater(() -> JOptionPane.showMessageDialog(parent, msg, title, type));
        }
    }

    /** The focused window when it is a PzDialog, else null. */
    public static PzDialog getActiveDialog() {
        Window w = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusedWindow();
        return w instanceof PzDialog ? (PzDialog) w : null;
    }
}
