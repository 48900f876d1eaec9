/*
 * Feeds JasperReports from an EclipseLink ScrollableCursor whose rows are Object arrays, and can
 * drive a Swing progress bar across the row count. The constructor caches the cursor size and sets
 * the bar range. Each next() repositions the cursor by the row counter i and keeps that row as the
 * current record. Field names of the form f<n> index into the current row, while names containing
 * an underscore are resolved against the external entity vector and do not depend on the cursor
 * row.
 */
package rs.evvinor.reports;

import java.util.Vector;

import javax.swing.JProgressBar;
import javax.swing.SwingWorker;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperPrint;

import org.eclipse.persistence.queries.ScrollableCursor;

import rs.evvinor.db.PzEntity;
import rs.evvinor.reports.util.PzReportUtil;
import rs.evvinor.util.StopWatch;

public class PzScrollableDataSource implements JRDataSource {

    private ScrollableCursor cursor;
    private Vector<? extends PzEntity> eData;
    private Object[] current;
    private JProgressBar progress;
    private StopWatch timer;
    private int i = 0;
    private int size;
    private SwingWorker<JasperPrint, Integer> sw;

    public PzScrollableDataSource(ScrollableCursor cursor, Vector<? extends PzEntity> externalData, JProgressBar progress) {
        this.cursor = cursor;
        // Starting at index 0 keeps the cursor in step with the counter i, which next() uses for
        // every later repositioning.
        this.cursor.absolute(i);
        size = cursor.size();
        this.eData = externalData;
        this.progress = progress;
        if (progress != null && cursor != null) {
            progress.setIndeterminate(false);
            progress.setMinimum(0);
            // The maximum is size - 1 so that the last row's position fills the bar.
            progress.setMaximum(size - 1);
        }
        timer = new StopWatch();
    }

    @Override
    public Object getFieldValue(JRField field) throws JRException {
        Object result = null;
        try {
            // A name such as Faktura_broj splits into class Faktura and field broj; any further
            // segments are ignored.
            if (field.getName().indexOf("_") != -1) {
                String className = field.getName().split("_")[0];
                result = getClassFieldValue(eData, field.getName().split("_")[1], className);
            } else {
                // The digits after the first character are the array index, so f3 reads current[3]
                // and f0 is the first column; a non-numeric suffix lands in the catch below and
                // the field yields null.
                int colNum = Integer.parseInt(field.getName().substring(1));
                result = current[colNum];
            }
        } catch (NumberFormatException e) {
            System.out.println("Naziv polja nije dobar. Polje: [" + field.getName()
                    + "]. Naziv pocinje znakom f i ima uz sebe numericku oznaku kolone (pr. f1, f2, f3 ...)");
        }
        return result;
    }

    @Override
    public boolean next() throws JRException {
        // The return value is taken before this call's read, from the cursor's state at this
        // point.
        boolean hasnext = cursor.hasNext();
        if (i < size) {
            if (progress != null) {
                // This is set before repositioning, so the bar shows the position left by the
                // previous call.
                progress.setValue(cursor.getPosition());
            }
            cursor.absolute(i);
            current = (Object[]) cursor.next();
            i++;
        }
        return hasnext;
    }

    /**
     * Returns the first non-null value any entity gives for the class and field, in vector order,
     * or null when none matches or the vector is empty.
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
