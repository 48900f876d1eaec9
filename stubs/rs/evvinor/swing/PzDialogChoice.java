// Stand-in for the host ERP (rs.evvinor.swing): only what the reports module calls.
package rs.evvinor.swing;

import java.awt.Component;

import javax.swing.JOptionPane;

/** Modal choice among labelled values. */
public final class PzDialogChoice {

    private PzDialogChoice() {
    }

    /** Blocks until the user picks; returns the chosen value, or null on cancel. */
    public static Object showPzDialogChoice(Component parent, PzChoice[] choices, String title) {
        Object chosen = JOptionPane.showInputDialog(parent, "Izaberite:", title, JOptionPane.QUESTION_MESSAGE, null,
                choices, choices.length > 0 ? choices[0] : null);
        return chosen == null ? null : ((PzChoice) chosen).value;
    }
}
