// Stand-in for the host ERP (rs.evvinor.swing): only what the reports module calls.
package rs.evvinor.swing;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

import rs.evvinor.core.PzApplication;
import rs.evvinor.core.PzSession;
import rs.evvinor.swing.event.PzShortcutListener;
import rs.evvinor.swing.event.PzShortcutListener.PzShortcutEvent;

/**
 * Base dialog of the host: its own ActionListener, window-wide shortcuts and bounds kept in the local
 * settings under "&lt;class simple name&gt;.bounds". Disposed on close.
 */
public class PzDialog extends JDialog implements ActionListener {

    private PzShortcutListener shortcutListener;

    public PzDialog() {
        this((Window) null);
    }

    public PzDialog(JFrame owner) {
        this((Window) owner);
    }

    public PzDialog(PzDialog owner) {
        this((Window) owner);
    }

    private PzDialog(Window owner) {
        super(owner);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            private boolean handled;

            @Override
            public void windowClosing(WindowEvent e) {
                handled = true;
                thisWindowClosing(e);
            }

            @Override
            public void windowClosed(WindowEvent e) {
                // dispose() without a close request (e.g. Esc) still counts as closing
                if (!handled) {
                    thisWindowClosing(e);
                }
                handled = false;
            }
        });
    }

    /** Base handler for the dialog's own controls; subclasses that register {@code this} override it. */
    @Override
    public void actionPerformed(ActionEvent e) {
    }

    /** Called when the window closes; saves its bounds for {@link #restoreSize()}. */
    protected void thisWindowClosing(WindowEvent evt) {
        Rectangle r = getBounds();
        PzApplication.getApplication().getLocalMachineUserSettings()
                .setProperty(boundsKey(), r.x + " " + r.y + " " + r.width + " " + r.height);
    }

    /** Restores the bounds saved when this dialog class was last closed; keeps the size when none are saved. */
    public void restoreSize() {
        Object saved = PzApplication.getApplication().getLocalMachineUserSettings().getProperty(boundsKey());
        String[] v = saved == null ? new String[0] : saved.toString().trim().split("\\s+");
        if (v.length == 4) {
            setBounds(Integer.parseInt(v[0]), Integer.parseInt(v[1]), Integer.parseInt(v[2]), Integer.parseInt(v[3]));
        }
    }

    private String boundsKey() {
        return getClass().getSimpleName() + ".bounds";
    }

    public void setShortcutListener(PzShortcutListener listener) {
        shortcutListener = listener;
    }

    /** Binds each KeyStroke name (e.g. "PAGE_UP") in the whole window to the shortcut listener. */
    public void registerShortcuts(String... keys) {
        for (final String key : keys) {
            KeyStroke ks = KeyStroke.getKeyStroke(key);
            if (ks == null) {
                throw new IllegalArgumentException("Nepoznat taster: " + key);
            }
            getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(ks, key);
            getRootPane().getActionMap().put(key, new AbstractAction() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    if (shortcutListener != null) {
                        shortcutListener.actionPerformed(new PzShortcutEvent(key));
                    }
                }
            });
        }
    }

    public PzSession getSession() {
        return PzApplication.getApplication().getSession();
    }
}
