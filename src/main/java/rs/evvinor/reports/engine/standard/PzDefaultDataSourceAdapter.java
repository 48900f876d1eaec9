/*
 * Default adapter that requires names in [classname].[fieldname] form and reads values through
 * PzReportUtil.getClassFieldValue, passing the class name along. A badly formed name throws
 * JRException instead of yielding null.
 */
package rs.evvinor.reports.engine.standard;

import java.util.List;

import net.sf.jasperreports.engine.JRException;

import rs.evvinor.reports.util.PzReportUtil;

/**
 * Standardni adapter; nazivi polja su u formatu [classname].[fieldname]
 *
 */
public class PzDefaultDataSourceAdapter implements PzDataSourceAdapter {

    @Override
    public Object getDynamicValue(String fieldName, Object obj) throws JRException {
        if (!fieldName.matches(".+\\..+")) {
            throw new JRException("Filed name" + fieldName + " is not well formatted. Correct format is [classname].[fieldname]");
        }
        // split keeps only the first two parts: "Faktura.kupac.naziv" gives class "Faktura" and
        // field "kupac", dropping "naziv".
        String className = fieldName.split("\\.")[0];
        String fName = fieldName.split("\\.")[1];
        return PzReportUtil.getClassFieldValue(obj, fName, className);
    }

    @Override
    public Object getStaticValue(String fieldName, List<Object> staticContent) throws JRException {

        if (!fieldName.matches(".+\\..+")) {
            throw new JRException("Filed name" + fieldName + " is not well formatted. Correct format is [classname].[fieldname]");
        }
        String className = fieldName.split("\\.")[0];
        String fName = fieldName.split("\\.")[1];
        Object value = null;
        // Entries must be non-null. The first entity whose simple name matches, ignoring case, and
        // whose value is non-null is returned; otherwise the result is null.
        for (Object entity : staticContent) {
            if (entity.getClass().getSimpleName().equalsIgnoreCase(className)) {
                value = PzReportUtil.getClassFieldValue(entity, fName, className);
                if (value != null) {
                    return value;
                }
            }
        }
        return value;
    }
}
