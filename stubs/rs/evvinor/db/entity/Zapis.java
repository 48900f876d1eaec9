// Stand-in for the host ERP (rs.evvinor.db.entity): only what the reports module calls.
package rs.evvinor.db.entity;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import rs.evvinor.db.PzEntity;

/**
 * Base of the entities: a row's columns are its non-collection fields, the class's own first.
 */
public abstract class Zapis implements PzEntity {

    static List<Field> polja(Class<?> c) {
        List<Field> l = new ArrayList<>();
        for (; c != Zapis.class && c != Kljuc.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && !Collection.class.isAssignableFrom(f.getType())) {
                    f.setAccessible(true);
                    l.add(f);
                }
            }
        }
        return l;
    }

    static Object[] vrednosti(Object o) {
        List<Field> p = polja(o.getClass());
        Object[] v = new Object[p.size()];
        try {
            for (int i = 0; i < v.length; i++) {
                v[i] = p.get(i).get(o);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return v;
    }

    @Override
    public Object[] getValues() {
        return vrednosti(this);
    }
}
