/*
 * Supplies exactly one report row. Field names containing an underscore are resolved against a
 * vector of entities by class prefix, and all other names are looked up in a map of BigDecimal
 * values. reset allows the single row to be read again.
 */
package rs.evvinor.reports;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

import rs.evvinor.db.PzEntity;
import rs.evvinor.reports.util.PzReportUtil;

public class PzHashMapDataSource implements JRDataSource{
	private Vector<? extends PzEntity> externalData;
	/**
	 * 0 before the row is read and 1 afterwards; reset sets it back to 0 for another pass.
	 */
	private int rowsRead = 0;
	private HashMap<String,BigDecimal> values;
	
	public PzHashMapDataSource(Vector<? extends PzEntity> externalData,HashMap<String,BigDecimal> data) {
		this.values = data;
		this.externalData = externalData;
	}
	
	
	@Override
	public  Object getFieldValue(JRField field) throws JRException {
		Object result = null;
		try{
			// "Kupac_naziv" looks up field naziv on class Kupac in externalData, while "ukupno"
			// reads values.get("ukupno").
			if(field.getName().indexOf("_") != -1){
				String className = field.getName().split("_")[0];
				result = getClassFieldValue(externalData, field.getName().split("_")[1], className);
			}else{
				String key = field.getName();
				result = values.get(key);
			}
		}catch (NumberFormatException e) {
			System.out.println("Naziv polja nije dobar. Polje: ["+field.getName()+"]. Naziv je identican sa kljucem HashMap-e ");
		}
		return result;
	}

	@Override
	public boolean next() throws JRException {
		boolean hasnext = false;
		// Returns true once, then false until reset.
		if(this.rowsRead != 1){
			hasnext = true;
			rowsRead++;
		}
		return hasnext;
	}
	
	public void reset() throws Exception{
		rowsRead = 0;
	}
	
	/**
	 * Returns the first non-null value in vector order, or null if none matches.
	 */
	private Object getClassFieldValue(Vector<? extends PzEntity> entities, String fieldName, String className) {
	
		Object res = null;
		
		for(PzEntity entity:entities){
			res = PzReportUtil.getClassFieldValue(entity, fieldName, className);
			if(res != null){
				break;
			}
		}		
		
		return res;
	}

}
