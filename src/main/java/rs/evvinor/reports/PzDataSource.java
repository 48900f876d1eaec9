/*
 * Feeds JasperReports rows built from several entity lists walked side by side, plus a fixed set
 * of entities searched by class name. Each call to next takes one element from every list that
 * still has one and makes that set the current row. getFieldValue splits a field name of the form
 * Class_field and looks for a matching entity first in mainData and then in the current row. When
 * no lists are given, mainData itself becomes the single list and the lookup set is left empty.
 * next must run before getFieldValue, since the current row is only created there.
 */
package rs.evvinor.reports;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

import rs.evvinor.db.PzEntity;
import rs.evvinor.reports.util.PzReportUtil;

public class PzDataSource implements JRDataSource {
	
	/**
	 * Entities checked by class name before the current row, on every row while mainDataPos is
	 * below its size.
	 */
	private Vector<PzEntity> mainData;
	
	/**
	 * Number of rows next has produced; once it reaches the size of mainData, mainData is no
	 * longer searched.
	 */
	private int mainDataPos;	
	
	/**
	 * One iterator per data list, advanced together, so the row count equals the length of the
	 * longest list.
	 */
	private Vector<Iterator<?>> iterators;	
	
	private Vector<PzEntity> entities;
	/**
	 * Class prefix of the field being read, kept so the private lookup can pass it on.
	 */
	private String className;
	
	public PzDataSource(Vector<PzEntity> mainData, Vector<List<? extends PzEntity>> dataLists){
		this.mainData = mainData;
		this.mainDataPos = 0;
		this.iterators = new Vector<Iterator<?>>();
		if(dataLists != null){
			for(List<? extends PzEntity> dataList:dataLists){
				iterators.addElement(dataList.iterator());
			}
		}else{
			// With no data lists, rows come from mainData itself, so it is not searched again
			// ahead of the current row.
			iterators.addElement(mainData.iterator());
			this.mainData = new Vector<PzEntity>();
		}
	}
	
	@Override
	public Object getFieldValue(JRField field) throws JRException {
		// A name like "Artikal_naziv" gives class "Artikal" and field "naziv"; a name with no
		// underscore makes parts[1] throw ArrayIndexOutOfBoundsException.
		String parts[] = field.getName().split("_");
		className = parts[0];
		String classFieldName = parts[1];
		
		System.out.println(field.getName());
		
		String vElementClass = null;

		if(mainData.size() > 0 && mainDataPos < mainData.size()){
			for(PzEntity element : mainData){
				if(element != null){
					// The simple class name after the last dot is compared ignoring case, so the
					// first matching entity in mainData answers on every row, whatever mainDataPos
					// is.
					vElementClass = element.getClass().getName().substring(element.getClass().getName().lastIndexOf(".")+1);
					if(vElementClass.equalsIgnoreCase(className)){
						return PzReportUtil.getClassFieldValue(element, classFieldName, className);
					}
				}
			}
		}

		return getClassFieldValue(entities, classFieldName);
	}

	@Override
	public boolean next() throws JRException {
		boolean result = true;
		entities = new Vector<PzEntity>();
		
		// Exhausted iterators are skipped, so shorter lists drop out while longer ones go on; the
		// data ends only when every iterator is empty.
		for(Iterator i : iterators){
			if(i.hasNext()){
				entities.addElement((PzEntity)i.next());
			}			
		}
		
		if(entities.size() == 0){
			result = false;
		}else{
			mainDataPos++;
		}
	
		return result;
	}
	
	
	/**
	 * Returns the first non-null value in row order, or null if the row is empty or nothing
	 * matches.
	 */
	private Object getClassFieldValue(Vector<PzEntity> entities, String fieldName) {
	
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
