// Stand-in for the host ERP (rs.evvinor.core): only what the reports module calls.
package rs.evvinor.core;

import javax.swing.JMenuItem;

import rs.evvinor.swing.PzMenu;

/**
 * Puts the plug-ins' menus on the workbench menu bar. Menus with one id make one menu.
 */
public class PzMenuRegistry {

    private final PzWorkbenchMenuBar menuBar;

    PzMenuRegistry(PzWorkbenchMenuBar menuBar) {
        this.menuBar = menuBar;
    }

    /**
     * Moves the menu's items into the bar's menu with the same id, or adds the menu itself when
     * there is none. A null menu is ignored.
     */
    public void add(PzMenu menu) {
        if (menu == null) {
            return;
        }
        PzMenu existing = menuBar.getMenuById(menu.getId());
        if (existing == null) {
            menuBar.add(menu);
        } else {
            for (JMenuItem item : menu.getItems()) {
                existing.add(item);
            }
        }
    }
}
