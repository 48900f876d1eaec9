// Stand-in for the host ERP (rs.evvinor.db): only what the reports module calls.
package rs.evvinor.db;

import javax.persistence.EntityManager;

/**
 * Entity managers of the persistence unit.
 */
public class PzEntityManager {

    /** A new open entity manager on every call. */
    public static EntityManager getEm() {
        return PzEntityManagerFactory.getInstance().createEm();
    }

    /** The row of that class and key, or null when there is none. */
    public static <T> T find(Class<T> cls, Object id) {
        EntityManager em = getEm();
        try {
            return em.find(cls, id);
        } finally {
            em.close();
        }
    }
}
