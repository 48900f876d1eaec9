// Stand-in for the host ERP (rs.evvinor.db.commons): only what the reports module calls.
package rs.evvinor.db.commons;

import javax.persistence.EntityManager;

import rs.evvinor.db.PzEntityManager;
import rs.evvinor.db.entity.Parameter;

/**
 * Global application parameters: the Parameter rows, found by their exact name.
 */
public class PzParameter {

    /** The stored value, or null when the parameter is absent. */
    public static String getParameterValue(String name) {
        return getParameterValue(name, (String) null);
    }

    /** The stored value as is, or defaultValue when the parameter is absent. */
    public static String getParameterValue(String name, String defaultValue) {
        EntityManager em = PzEntityManager.getEm();
        try {
            return getParameterValue(name, defaultValue, em);
        } finally {
            em.close();
        }
    }

    public static String getParameterValue(String name, EntityManager em) {
        return getParameterValue(name, null, em);
    }

    public static String getParameterValue(String name, String defaultValue, EntityManager em) {
        Parameter p = em.find(Parameter.class, name);
        return p == null || p.getValue() == null ? defaultValue : p.getValue();
    }
}
