// Stand-in for the host ERP (rs.evvinor.core): only what the reports module calls.
package rs.evvinor.core;

import java.util.Map;

/**
 * A service that plug-ins register by name in the PzGenericServiceRegistry.
 */
public interface PzGenericService {

    Object run(Map<Object, Object> parameters) throws Exception;
}
