// Stand-in for the host ERP (rs.evvinor.swing): only what the reports module calls.
package rs.evvinor.swing;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.KeyStroke;

/** Button whose caption breaks into lines at '|' and that can be clicked by a window-wide shortcut. */
public class PzButton extends JButton {

    public PzButton() {
    }

    public PzButton(String text) {
        super(text);
    }

    /** A '|' in the text is a line break; the parts are trimmed. */
    @Override
    public void setText(String text) {
        if (text != null && text.indexOf('|') >= 0) {
            String[] parts = text.split("\\|");
            for (int i = 0; i < parts.length; i++) {
                parts[i] = parts[i].trim();
            }
            text = "<html><center>" + String.join("<br>", parts) + "</center></html>";
        }
        super.setText(text);
    }

    /** Binds a shortcut like "ctrl+s", "ALT+O" or "F12" (case-insensitive) in the whole window to doClick(). */
    public void setShortcut(String shortcut) {
        int i = shortcut.lastIndexOf('+');
        KeyStroke ks = KeyStroke.getKeyStroke(shortcut.substring(0, i + 1).replace('+', ' ').toLowerCase()
                + shortcut.substring(i + 1).trim().toUpperCase());
        if (ks == null) {
            throw new IllegalArgumentException("Neispravna prečica: " + shortcut);
        }
        getInputMap(WHEN_IN_FOCUSED_WINDOW).put(ks, "pzShortcut");
        getActionMap().put("pzShortcut", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                doClick();
            }
        });
    }
}
