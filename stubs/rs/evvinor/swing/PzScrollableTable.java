// Stand-in for the host ERP (rs.evvinor.swing): only what the reports module calls.
package rs.evvinor.swing;

import javax.swing.table.TableModel;

/** A table showing the rows of its model (reports read them through getModel()). */
public class PzScrollableTable extends PzAbstractTable {

    public PzScrollableTable(TableModel model) {
        super(model);
    }
}
