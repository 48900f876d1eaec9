// Stand-in for the host ERP (rs.evvinor.swing): only what the reports module calls.
package rs.evvinor.swing;

import java.awt.Font;

/** Toolbar button: icon above a small plain caption (a viewer's row of them fits its width), never takes the focus. */
public class PzToolBarIcon extends PzButton {

    public PzToolBarIcon() {
        setVerticalTextPosition(BOTTOM);
        setHorizontalTextPosition(CENTER);
        setFocusable(false);
        setFont(getFont().deriveFont(Font.PLAIN, 11f));
    }
}
