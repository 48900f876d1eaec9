package rs.evvinor.reports.engine.dokument;

import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.List;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

import org.apache.commons.beanutils.PropertyUtils;

import rs.evvinor.db.PzDokument;
import rs.evvinor.db.PzEntity;
import rs.evvinor.reports.PzReportManager;

public class DokumentDS implements JRDataSource {

	private PzDokumentResolver dokumentResolver;
	private Iterator<List<? extends PzEntity>> listIterator;
	private Iterator<?extends PzEntity> itemIterator;
	private PzEntity current;
	private PzEntity[] staticContent;
	private PzDokument dokument;
	private boolean firstTime;
	private boolean dynamicExists;

	public DokumentDS(PzDokument dokument) throws Exception {
		this.dokument = dokument;

		// With no report entry for the document type, construction fails with a message that names
		// the type.
		if (PzReportManager.getReportData(dokument)==null)
					throw new Exception("Greška! Za traženi tip dokumenta ( "+dokument.getTip()+" ) ne postoji definicija izveštaja unutar konfiguracionog fajla!");
		
		dokumentResolver = (PzDokumentResolver)PzReportManager.getReportData(dokument).get("resolver");
		dokumentResolver.setDokument(dokument);
		this.staticContent = dokumentResolver.getStaticContent();
		listIterator = dokumentResolver.getDynamicContent().iterator();
		// next() dereferences itemIterator, so the resolver must return at least one list.
		if(listIterator.hasNext()) itemIterator = listIterator.next().iterator();
		this.firstTime = true;
		dynamicExists = true;
	}

	/**
	 * Static content and current stay as they were; only the lists and the two flags are renewed.
	 */
	public void reset() throws Exception {		
		listIterator = dokumentResolver.getDynamicContent().iterator();
		if(listIterator.hasNext()) itemIterator = listIterator.next().iterator();
		this.firstTime = true;
		dynamicExists = true;
	}

	@Override
	public Object getFieldValue(JRField field) throws JRException {
		try{
			if (field.getName().startsWith("stat@")){
				return getValueFromStaticContent(field.getName());
			}else if (field.getName().startsWith("dyn@")) {
				return getValueFromDynamicContent(field.getName());
			}else if (field.getName().startsWith("doc@")){
				return getValueFromDocumentField(field.getName());
			}
		}catch (NoSuchMethodException | InvocationTargetException e) {
			// A misnamed property or a failing getter stops the fill instead of printing blank.
			throw new JRException("Polje " + field.getName() + " se ne može pročitati", e);
		}catch (Exception e) {
			// Any other failure, such as a stat@ name without a dot, is printed and the field
			// reads as null.
			e.printStackTrace();
		}
		// Field names without one of the three prefixes read as null.
		return null;
	}

	private Object getValueFromDocumentField(String fname)
			throws IllegalArgumentException, IllegalAccessException,
			InvocationTargetException, NoSuchMethodException {

		String[] parts = fname.split("\\@");
		if(parts.length!=2) return null;
		String name = parts[1];
		return PropertyUtils.getProperty(this.dokument, name);
	}

	private Object getValueFromDynamicContent(String fname) {
		if (!dynamicExists) return null;
		try {
			String[] parts = fname.split("\\@");
			if (parts.length!=2) return null;
			// getValues is called again for every field, so a row is rebuilt once per dyn field; a
			// null current or null row ends in the NullPointerException catch and gives null.
			return dokumentResolver.getValues(current)[Integer.parseInt(parts[1])];
		} catch (NumberFormatException e1) {
			System.out.println("Ime polja "+fname+" nije dobro formirano. Ime mora da pocne sa dyn$ iza koga sledi redni broj polja u nizu");
			System.out.println(e1.getMessage());
		} catch (ArrayIndexOutOfBoundsException e2) {
			return null;
		}catch (NullPointerException e) {
			return null;
		}
		return null;
	}

	private Object getValueFromStaticContent(String fname) throws IllegalArgumentException, SecurityException, IllegalAccessException, NoSuchFieldException, InvocationTargetException, NoSuchMethodException {
		
		String[] parts = fname.split("\\@");
		if(parts.length!=2) return null;
		String type = parts[1].substring(0, parts[1].indexOf('.'));
		String name = parts[1].substring(parts[1].indexOf('.')+1);
		
		for (int i=0;i<this.staticContent.length;i++){
			if((this.staticContent[i]!=null) && (this.staticContent[i].getClass().getSimpleName().equalsIgnoreCase(type))){
				return getClassFieldValue(this.staticContent[i], name);
			}
		}
		return null;
	}

	@Override
	public boolean next() throws JRException {
		
		if (itemIterator.hasNext()){
			firstTime=false;
			current = itemIterator.next();
			return true;
		}
		// An empty list met here ends the iteration, even if later lists follow.
		if(listIterator.hasNext()){
			itemIterator = listIterator.next().iterator();
			if(itemIterator.hasNext()) {
				firstTime=false;
				current = itemIterator.next();  
				return true;
			}
			return false;
		}
		// When no list yields an item, one record is still returned with dynamicExists false, so
		// the report prints once with static and document fields filled and every dyn field null.
		if(firstTime) {
			firstTime = false;
			dynamicExists=false;
			return true;
		}
		return false;
	}

    public static Object getClassFieldValue(PzEntity entity, String fieldName) throws IllegalArgumentException,
    IllegalAccessException, SecurityException, NoSuchFieldException,
    InvocationTargetException, NoSuchMethodException {
        Object result = null;
        try{
        	// PropertyUtils resolves nested and indexed names; an index out of range is printed
        	// and gives null, while other failures go up to getFieldValue.
        	result = PropertyUtils.getProperty(entity, fieldName);
        }catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return result;
    }

}
