/*
 * Exposes the rows of a Swing table's model as JasperReports records. f<n> names are read from the
 * model at the current row, and underscore names are resolved against an external entity vector.
 * The row position starts before the first row, and next() yields at least one record when
 * external data exists, even if the table is empty.
 */
package rs.evvinor.reports;

import java.util.Vector;

import javax.swing.table.TableModel;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

import rs.evvinor.db.PzEntity;
import rs.evvinor.reports.util.PzReportUtil;
import rs.evvinor.swing.PzAbstractTable;

public class PzTableDataSource implements JRDataSource {

    private TableModel model;
    private Vector<? extends PzEntity> eData;
    private int row;

    public PzTableDataSource(PzAbstractTable table, Vector<? extends PzEntity> externalData) {
        this.model = table.getModel();
        this.eData = externalData;
        // Starting at -1 makes the first next() move to row 0.
        this.row = -1;
    }

    @Override
    public Object getFieldValue(JRField field) throws JRException {
        Object result = null;
        try {
            if (field.getName().indexOf("_") != -1) {
                String className = field.getName().split("_")[0];
                result = getClassFieldValue(eData, field.getName().split("_")[1], className);
            } else {
                int colNum = Integer.parseInt(field.getName().substring(1));
                // The column index comes straight from the name, with f0 as the model's first
                // column, at the row next() last moved to.
                result = model.getValueAt(row, colNum);
            }
        } catch (NumberFormatException e) {
            System.out.println("Naziv polja nije dobar. Polje: [" + field.getName()
                    + "]. Naziv pocinje znakom f i ima uz sebe numericku oznaku kolone (pr. f1, f2, f3 ...)");
        }
        return result;
    }

    @Override
    public boolean next() throws JRException {
        row++;
        int rowCount = model.getRowCount();
        // The extra row is counted only on the first call, so a report with external data but an
        // empty table still gets one record: with 0 rows and one entity next() returns true then
        // false, and with 3 rows it returns true for rows 0 to 2 and false at row 3.
        if (eData.size() > 0 && row == 0) {
            rowCount++;
        }
        if (rowCount > row) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The first non-null result wins, in vector order; an empty vector gives null.
     */
    private Object getClassFieldValue(Vector<? extends PzEntity> entities, String fieldName, String className) {
        Object res = null;
        for (PzEntity entity : entities) {
            res = PzReportUtil.getClassFieldValue(entity, fieldName, className);
            if (res != null) {
                break;
            }
        }
        return res;
    }
}
