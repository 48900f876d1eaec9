// Stand-in for the host ERP (rs.evvinor.core.log): only what the reports module calls.
package rs.evvinor.core.log;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The application log, written through java.util.logging.
 */
public class PzLogger {

    private static final PzLogger INSTANCE = new PzLogger();

    private final Logger logger = Logger.getLogger("rs.evvinor");

    public static PzLogger getInstance() {
        return INSTANCE;
    }

    /** Logs the error with its stack trace; it is not rethrown. */
    public void logException(Throwable e) {
        logger.log(Level.SEVERE, e.toString(), e);
    }
}
