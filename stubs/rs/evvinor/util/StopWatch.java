// Stand-in for the host ERP (rs.evvinor.util): only what the reports module calls.
package rs.evvinor.util;

/**
 * Records the time it was created.
 */
public class StopWatch {

    private final long start;

    public StopWatch() {
        start = System.currentTimeMillis();
    }
}
