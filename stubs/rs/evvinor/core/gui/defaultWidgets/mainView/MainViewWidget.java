// Stand-in for the host ERP (rs.evvinor.core.gui.defaultWidgets.mainView): only what the reports module calls.
package rs.evvinor.core.gui.defaultWidgets.mainView;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * The main view of the work area: a tree of the plug-ins' elements.
 */
public class MainViewWidget extends JPanel {

    public static final String ID = "MAIN_VIEW";

    private final DefaultMutableTreeNode root = new DefaultMutableTreeNode("evvinor");
    private final DefaultTreeModel model = new DefaultTreeModel(root);

    public MainViewWidget() {
        super(new BorderLayout());
        add(new JScrollPane(new JTree(model)));
    }

    /** Removes the element from the tree; null or an element not in the tree is ignored. */
    public void removeElement(TreeElement element) {
        if (element != null && root.isNodeDescendant(element)) {
            model.removeNodeFromParent(element);
        }
    }
}
