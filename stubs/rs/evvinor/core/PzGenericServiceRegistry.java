// Stand-in for the host ERP (rs.evvinor.core): only what the reports module calls.
package rs.evvinor.core;

import java.util.HashMap;
import java.util.Map;

/**
 * The services of the application by name.
 */
public class PzGenericServiceRegistry {

    private final Map<String, PzGenericService> services = new HashMap<>();

    /** Registers the service, replacing one with the same name. */
    public void putService(String name, PzGenericService service) {
        services.put(name, service);
    }

    /** The service of that name, or null. */
    public PzGenericService getService(String name) {
        return services.get(name);
    }
}
