// Stand-in for the host ERP (rs.evvinor.swing): only what the reports module calls.
package rs.evvinor.swing;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenu;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Menu built from {@code <menu id="..." text="..."><item text="..." action="class name"/>...</menu>}; the
 * action classes are loaded through the given class loader.
 */
public class PzMenu extends JMenu {

    private final String id;
    private final List<PzMenuItem> items = new ArrayList<>();

    public PzMenu(Element root, ClassLoader loader) {
        super(root.getAttribute("text"));
        id = root.getAttribute("id");
        NodeList list = root.getElementsByTagName("item");
        for (int i = 0; i < list.getLength(); i++) {
            Element e = (Element) list.item(i);
            PzMenuItem item = new PzMenuItem(e.getAttribute("text"), e.getAttribute("action"), loader);
            items.add(item);
            add(item);
        }
    }

    public String getId() {
        return id;
    }

    /** The items built from the XML, wherever they are shown now. */
    public List<PzMenuItem> getItems() {
        return items;
    }
}
