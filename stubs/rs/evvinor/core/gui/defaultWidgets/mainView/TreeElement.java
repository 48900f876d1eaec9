// Stand-in for the host ERP (rs.evvinor.core.gui.defaultWidgets.mainView): only what the reports module calls.
package rs.evvinor.core.gui.defaultWidgets.mainView;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * An element (node) of the MainViewWidget tree.
 */
public class TreeElement extends DefaultMutableTreeNode {
}
