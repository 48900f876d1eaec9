/*
 * Contract for turning a report field name into a value, first from the current row object, then
 * from a list of shared objects.
 */
package rs.evvinor.reports.engine.standard;

import java.util.List;

import net.sf.jasperreports.engine.JRException;

public interface PzDataSourceAdapter {

    Object getDynamicValue(String fieldName, Object dynamicContent) throws JRException;
    
    Object getStaticValue(String fieldName, List<Object> staticContent) throws JRException;
}
