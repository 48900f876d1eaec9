// Stand-in for the host ERP (rs.evvinor.util): only what the reports module calls.
package rs.evvinor.util;

/**
 * A stop watch; the module only creates one.
 */
public class StopWatch {
}
