// Stand-in for the host ERP (rs.evvinor.core): only what the reports module calls.
package rs.evvinor.core;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import rs.evvinor.core.gui.defaultWidgets.mainView.MainViewWidget;

/**
 * The content of the workbench window: the MainViewWidget.
 */
public class PzWorkArea extends JPanel {

    private final MainViewWidget mainView = new MainViewWidget();

    PzWorkArea() {
        super(new BorderLayout());
        add(mainView);
    }

    /** The widget with that id (the MainViewWidget under its ID), or null. */
    public Object getWidgetById(String id) {
        return MainViewWidget.ID.equals(id) ? mainView : null;
    }
}
