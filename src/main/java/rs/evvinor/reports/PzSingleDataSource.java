/*
 * Serves a list of Object arrays to JasperReports, one element per record, reading by index rather
 * than through the iterator. Plain f<n> field names index the current array. Names with an
 * underscore are looked up across all list elements via PzReportUtil, so they return the same
 * value whatever record is current. moveFirst resets the index so the list can be walked again.
 */
package rs.evvinor.reports;

import java.util.Iterator;
import java.util.List;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

import rs.evvinor.reports.util.PzReportUtil;

public class PzSingleDataSource implements JRDataSource {

    private final List<Object> list;
    private Iterator<Object> iterator;

    private Object[] current;
    private final int size;
    private int i = 0;

    public PzSingleDataSource(List<Object> list) {
        this.list = list;
        this.iterator = list.iterator();
        this.size = list.size();
    }

    @Override
    public Object getFieldValue(JRField field) throws JRException {
        Object result = null;
        try {
            if (field.getName().indexOf("_") != -1) {
                String className = field.getName().split("_")[0];
                result = getClassFieldValue(list, field.getName().split("_")[1], className);
            } else {
                // f2 reads current[2], and a non-numeric suffix is caught so the field comes back
                // null; before the first next() current is still null.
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
        boolean hasnext = false;
        if (i < size) {
            current = (Object[]) list.get(i);
            i++;
            // After the increment i is at most size, so this holds whenever a row was read: with
            // two rows the calls return true, true, then false.
            if (i <= size) {
                hasnext = true;
            }
        }
        return hasnext;
    }

    /**
     * Only i drives next(), so resetting the iterator does not change what next() reads.
     */
    public void moveFirst() throws JRException {
        this.iterator = list.iterator();
        this.i = 0;
    }

    /**
     * The first non-null result wins, so with several matching elements the one earliest in the
     * list decides the value.
     */
    private Object getClassFieldValue(List<Object> entities, String fieldName, String className) {
        Object res = null;
        for (Object entity : entities) {
            res = PzReportUtil.getClassFieldValue(entity, fieldName, className);
            if (res != null) {
                break;
            }
        }
        return res;
    }
    
}
