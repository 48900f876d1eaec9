// Stand-in for the host ERP (rs.evvinor.swing): only what the reports module calls.
package rs.evvinor.swing;

/** Toolbar button: icon above the caption, never takes the focus. */
public class PzToolBarIcon extends PzButton {

    public PzToolBarIcon() {
        setVerticalTextPosition(BOTTOM);
        setHorizontalTextPosition(CENTER);
        setFocusable(false);
    }
}
