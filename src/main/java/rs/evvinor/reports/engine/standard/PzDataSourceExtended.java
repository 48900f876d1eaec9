/*
 * Feeds JasperReports rows from a list or an EclipseLink ScrollableCursor, with a fixed list of
 * static objects behind them. next advances the row iterator, and getFieldValue asks the adapter
 * for the value on the current row, falling back to the static list when that gives null.
 * moveFirst rewinds both. The adapter defaults to PzDefaultDataSourceAdapter and can be swapped
 * with setAdapter.
 */
package rs.evvinor.reports.engine.standard;

import java.util.Iterator;
import java.util.List;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JRRewindableDataSource;

import org.eclipse.persistence.queries.ScrollableCursor;

public class PzDataSourceExtended implements JRRewindableDataSource {

    private List<? extends Object> staticContent;
    private Iterator<? extends Object> dynamicIterator;
    private PzDataSourceAdapter adapter;
    private boolean firstTime;
    private Object current;
    private int counter = 0;
    private List<? extends Object> dynamicContent;

    /**
     * dynamicContent must be non-null; it is kept so moveFirst can take a fresh iterator.
     */
    public PzDataSourceExtended(List<Object> staticContent, List<? extends Object> dynamicContent) {
        adapter = new PzDefaultDataSourceAdapter();
        this.staticContent = staticContent;
        this.dynamicContent = dynamicContent;
        this.dynamicIterator = dynamicContent.iterator();
        firstTime = true;
    }
    
    /**
     * dynamicContent stays null here, so moveFirst has to rewind the cursor itself.
     */
    public PzDataSourceExtended(List<Object> staticContent, ScrollableCursor cursor) {
        adapter = new PzDefaultDataSourceAdapter();
        this.staticContent = staticContent;
        dynamicIterator = cursor;
        firstTime = true;
    }

    @Override
    public Object getFieldValue(JRField field) throws JRException {
        // Any null from the row lookup, including a real null value, triggers the static lookup.
        Object res = adapter.getDynamicValue(field.getName(), current);
        if (res == null) {
            // vrednost se traži među statičkim objektima
            res = adapter.getStaticValue(field.getName(), (List<Object>) staticContent);
            
        }
        return res;
    }

    @Override
    public boolean next() throws JRException {

        boolean result = false;
        if (adapter == null){
            return false;
        }
        // Both blocks can succeed in one call. That is still one row, counted once.
        if (dynamicIterator.hasNext()) {
            current = dynamicIterator.next();
            setProgress(++counter);
            result = true;
        }
        if (staticContent != null) // Statički objekti daju jedan red pri prvom prolazu.
        {
            // The row count is the larger of the dynamic size and one if static content is
            // non-empty. With three dynamic rows the first call takes row one and clears
            // firstTime, so the calls return true, true, true, false. With no dynamic rows there
            // is one row, with current null.
            if (staticContent.size() > 0 && firstTime) {
                firstTime = false;
                if (!result) setProgress(++counter);
                result = true;
                
            }
        }
        return result;
    }

    protected void setProgress(int i) {
    }

    public void setAdapter(PzDataSourceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void moveFirst() throws JRException {
                this.firstTime = true;
                this.counter = 0;
                this.current = null;
                if (!(dynamicIterator instanceof ScrollableCursor)) {
                    dynamicIterator = dynamicContent.iterator();
                } else {
                    ((ScrollableCursor)dynamicIterator).absolute(0);
                }
        
    }
}
