// Stand-in for the host ERP (rs.evvinor.core): only what the reports module calls.
package rs.evvinor.core;

import java.util.Objects;

import javax.swing.JMenuBar;

import rs.evvinor.swing.PzMenu;

/**
 * The menu bar of the workbench; it exists before any window shows it.
 */
public class PzWorkbenchMenuBar extends JMenuBar {

    /** The PzMenu on this bar with that id, or null. */
    public PzMenu getMenuById(String id) {
        for (int i = 0; i < getMenuCount(); i++) {
            if (getMenu(i) instanceof PzMenu m && Objects.equals(m.getId(), id)) {
                return m;
            }
        }
        return null;
    }
}
