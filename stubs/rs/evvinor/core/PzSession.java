// Stand-in for the host ERP (rs.evvinor.core): only what the reports module calls.
package rs.evvinor.core;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;

import rs.evvinor.db.PzEntityManager;
import rs.evvinor.db.entity.Pzuser;

/**
 * The working session: the logged user and values shared by the parts of the application.
 */
public class PzSession {

    private final Map<String, Object> parameters = new HashMap<>();
    private Pzuser loggedUser;

    /**
     * The user with the lowest sfrUser in the database, looked up until one is found. Null when
     * there is none or the database cannot be read (the error is printed).
     */
    public Pzuser getLoggedUser() {
        if (loggedUser == null) {
            EntityManager em = null;
            try {
                em = PzEntityManager.getEm();
                List<Pzuser> users = em.createQuery("SELECT u FROM Pzuser u ORDER BY u.sfrUser", Pzuser.class)
                        .setMaxResults(1).getResultList();
                loggedUser = users.isEmpty() ? null : users.get(0);
            } catch (RuntimeException e) {
                e.printStackTrace();
            } finally {
                if (em != null) {
                    em.close();
                }
            }
        }
        return loggedUser;
    }

    /** The value stored under name, or null. */
    public Object getParameter(String name) {
        return parameters.get(name);
    }

    public void setParameter(String name, Object value) {
        parameters.put(name, value);
    }
}
