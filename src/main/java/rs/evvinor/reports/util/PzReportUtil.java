package rs.evvinor.reports.util;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import rs.evvinor.db.PzEntity;
import rs.evvinor.util.PzMathUtility;

public class PzReportUtil {

    public PzReportUtil() {
    }

    /**
     * Finds a value by field name, case-insensitively. It searches declared fields first, then the
     * fields of the object held in "id", then recursively the results of get* methods without
     * parameters that are PzEntity. It returns null when className is given and the simple class
     * name differs, ignoring case.
     */
    public static Object getClassFieldValue(Object entity, String fieldName,
			                                                    String className) {

		if (className != null && !entity.getClass().getName()
			  .substring(entity.getClass().getName().lastIndexOf(".") + 1)
				.equalsIgnoreCase(className) ) {
			return null;
		}

		Object result=null;
		Class c = entity.getClass();
		boolean found = false;
		Field fields[];
		try {
			// Only declared fields are searched, not inherited ones. If several names match, the
			// last one wins.
			fields = c.getDeclaredFields();
			for (int i=0; i<fields.length; i++) {
				if (fields[i].getName().equalsIgnoreCase(fieldName)) {
					found = true;
					fields[i].setAccessible(true);
					result = fields[i].get(entity);
					fields[i].setAccessible(false);
				}
			}
			boolean imaId = false;
			for (Field f : fields) imaId |= f.getName().equals("id");
			if (!found && imaId) {
				// A class with no "id" field, or an id not yet set, goes on to the getter search.
				Field pkField = c.getDeclaredField("id");
				pkField.setAccessible(true);
				Object value = pkField.get(entity);
				Field pkFields[] = (value == null) ? new Field[0] : value.getClass().getDeclaredFields();
				for (int k = 0; k < pkFields.length; k++) {
					if (pkFields[k].getName().equalsIgnoreCase(fieldName)) {
						found = true;
						pkFields[k].setAccessible(true);
						result = pkFields[k].get(value);
						pkFields[k].setAccessible(false);
					}
				}
				pkField.setAccessible(false);
			}

			// Any other exception ends the whole search: it is printed and the result found so far
			// is returned.
			if (!found) {
				Method[] methods = c.getDeclaredMethods();
				Object value;
				for (int k = 0; k < methods.length; k++) {
					if (methods[k].getName().startsWith("get") && methods[k].getParameterTypes().length == 0) {
						value = methods[k].invoke(entity);
						if (value instanceof PzEntity && value != entity) {
							// className is passed down, so with a non-null className a nested
							// entity of another class yields null. A getter returning the entity
							// itself is passed over.
							result = getClassFieldValue(value, fieldName, className);
							if (result != null) return result;
						}
					}
				}
			}
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			return null;
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		return result;
	    }
    /**
     * Removes included tax: 120 at 20% gives 100.
     */
    public static double getVrednostBezPoreza(double vrednostSaPorezom, double stopa)
    {
        return PzMathUtility.round((vrednostSaPorezom * 100D) / (100D + stopa));
    }

    public static double getVrednostBezPoreza(double vrednostSaPorezom, double stopa, int zaokruzenje)
    {
        return PzMathUtility.round((vrednostSaPorezom * 100D) / (100D + stopa), zaokruzenje);
    }

    /**
     * Tax included in a gross value: 120 at 20% gives 20.
     */
    public static double getUkalkulisaniPorez(double vrednostSaPorezom, double stopa)
    {
        return PzMathUtility.round((vrednostSaPorezom * stopa) / (100D + stopa));
    }
}
