/*
 * Reads row values from Object[] rows by field names like f0 and f1. Static values follow
 * PzBeanDataSourceAdapter rules, so a badly formed static name yields null instead of the
 * inherited exception.
 */
package rs.evvinor.reports.engine.standard;

import java.util.List;

import net.sf.jasperreports.engine.JRException;

/**
 * Adapter za redove u obliku Object[]; dinamička polja se zovu f[indeks]
 *
 */
public class PzResultSetDataSourceAdapter extends PzDefaultDataSourceAdapter {
    
    private PzBeanDataSourceAdapter beanAdapter = new PzBeanDataSourceAdapter();

    @Override
    public Object getDynamicValue(String fieldName, Object obj) throws JRException {
        try {
            // Every "f" is removed, so "f12" gives index 12. A non-number, a non-array row or an
            // index out of range all return null.
            int rbr = Integer.parseInt(fieldName.replace("f", ""));
            Object[] array = (Object[]) obj;
            return array[rbr];
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public Object getStaticValue(String fieldName, List<Object> staticContent) throws JRException {
        return beanAdapter.getStaticValue(fieldName, staticContent);
    }
}
