/*
 * Walks a list of entities as a rewindable JasperReports source, holding one entity per record and
 * resolving every field against it through PzReportUtil with no class filter. moveFirst replaces
 * the iterator so the same list can be read again from the start.
 */
package rs.evvinor.reports;

import java.util.Iterator;
import java.util.List;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JRRewindableDataSource;

import rs.evvinor.db.PzEntity;
import rs.evvinor.reports.util.PzReportUtil;

public class PzSingleListDataSource implements JRRewindableDataSource {

    private List<? extends PzEntity> list;
    private Iterator<? extends PzEntity> iterator;
    private PzEntity entity;

    public PzSingleListDataSource(List<? extends PzEntity> list) {
        this.list = list;
        this.iterator = list.iterator();
    }

    @Override
    public Object getFieldValue(JRField field) throws JRException {
        // Field names must contain an underscore, because only the part after the first one is
        // used as the property name; a name without one makes the index 1 lookup throw
        // ArrayIndexOutOfBoundsException. Before the first next() the entity passed is null.
        return PzReportUtil.getClassFieldValue(entity, field.getName().split("_")[1], null);
    }

    @Override
    public boolean next() throws JRException {
        if (iterator.hasNext()) {
            entity = iterator.next();
            return true;
        }
        return false;
    }

    @Override
    public void moveFirst() throws JRException {
        this.iterator = list.iterator();
    }
    
}
