// Stand-in for the host ERP (rs.evvinor.swing): only what the reports module calls.
package rs.evvinor.swing;

import javax.swing.Action;
import javax.swing.JMenuItem;

import rs.evvinor.swing.exceptionhandlers.PzMysqlExceptionHandler;

/** Menu item that, on each click, creates its javax.swing.Action class through the loader and runs it. */
public class PzMenuItem extends JMenuItem {

    PzMenuItem(String text, String actionClass, ClassLoader loader) {
        super(text);
        addActionListener(e -> {
            try {
                ((Action) Class.forName(actionClass, true, loader).getDeclaredConstructor().newInstance())
                        .actionPerformed(e);
            } catch (Exception ex) {
                PzMysqlExceptionHandler.handle(this, ex);
            }
        });
    }
}
