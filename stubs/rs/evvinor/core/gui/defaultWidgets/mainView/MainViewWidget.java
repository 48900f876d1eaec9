// Stand-in for the host ERP (rs.evvinor.core.gui.defaultWidgets.mainView): only what the reports module calls.
package rs.evvinor.core.gui.defaultWidgets.mainView;

import javax.swing.JPanel;

/**
 * The main view of the work area, where the plug-ins' elements stand.
 */
public class MainViewWidget extends JPanel {

    public static final String ID = "MAIN_VIEW";

    /** Takes the element out of the view; null is ignored. */
    public void removeElement(TreeElement element) {
        if (element != null) {
            element.removeFromParent();
        }
    }
}
