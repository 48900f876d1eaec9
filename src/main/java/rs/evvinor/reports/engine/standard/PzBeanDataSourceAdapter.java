/*
 * Resolves report field names of the form type.property against JavaBeans. The part before the
 * first dot is matched, ignoring case, to an object's simple class name, and the rest is read with
 * PropertyUtils, so it can be a nested path. getDynamicValue checks one row object and logs
 * failures, while getStaticValue scans a list and ignores failures.
 */
package rs.evvinor.reports.engine.standard;

import java.util.List;

import net.sf.jasperreports.engine.JRException;

import org.apache.commons.beanutils.PropertyUtils;

import rs.evvinor.core.log.PzLogger;

public class PzBeanDataSourceAdapter implements PzDataSourceAdapter {

    @Override
    public Object getDynamicValue(String fieldName, Object obj) throws JRException {
        Object res = null;
        try {
            // With no dot, indexOf gives -1 and substring throws, so the catch logs it and null is
            // returned. Example: "Faktura.kupac.naziv" gives type "Faktura" and field
            // "kupac.naziv".
            String type = fieldName.substring(0, fieldName.indexOf("."));
            String field = fieldName.substring(fieldName.indexOf(".") + 1, fieldName.length());
            if (obj != null && type.equalsIgnoreCase(obj.getClass().getSimpleName())) { // Ako je dati objekat tipa
                                                                                        // koga tražimo ...
                res = PropertyUtils.getProperty(obj, field);
            } else{
                return null;
            }
        } catch (Exception e) {
            PzLogger.getInstance().logException(e);
        }
        return res;

    }

    @Override
    public Object getStaticValue(String fieldName, List<Object> staticContent) throws JRException {
        Object res = null;
        if (fieldName.indexOf(".") == -1) { // Otkaci.
            return null;
        }
        String type = fieldName.indexOf(".") != -1 ? fieldName.substring(0, fieldName.indexOf(".")) : "";
        String field = fieldName.indexOf(".") != -1 ? fieldName.substring(fieldName.indexOf(".") + 1, fieldName.length()) : fieldName;
        // The first matching object whose property is non-null wins, and null entries are skipped.
        for (Object obj : staticContent) {
            if (obj == null) {
                continue;
            }
            if (type.equalsIgnoreCase(obj.getClass().getSimpleName())) {
                try {
                    res = PropertyUtils.getProperty(obj, field);
                } catch (Exception e) {
                    // greška se zanemaruje, prelazi se na sledeći objekat
                }
                if (res != null) break;
            }
        }

        return res;

    }
}
