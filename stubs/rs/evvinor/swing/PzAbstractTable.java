// Stand-in for the host ERP (rs.evvinor.swing): only what the reports module calls.
package rs.evvinor.swing;

import javax.swing.JTable;
import javax.swing.table.TableModel;

/** Base of the host's tables: a JTable over a TableModel. */
public abstract class PzAbstractTable extends JTable {

    protected PzAbstractTable(TableModel model) {
        super(model);
    }
}
