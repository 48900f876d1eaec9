// Stand-in for the host ERP (rs.evvinor.core): only what the reports module calls.
package rs.evvinor.core;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;

import rs.evvinor.core.gui.defaultWidgets.mainView.MainViewWidget;

/**
 * The content of the workbench window: its widgets by id (the MainViewWidget under its ID).
 */
public class PzWorkArea extends JPanel {

    private final Map<String, Component> widgets = new HashMap<>();

    PzWorkArea() {
        super(new BorderLayout());
        widgets.put(MainViewWidget.ID, add(new MainViewWidget()));
    }

    /** The widget with that id, or null. */
    public Object getWidgetById(String id) {
        return widgets.get(id);
    }
}
