// Stand-in for the host ERP (rs.evvinor.swing.exceptionhandlers): only what the reports module calls.
package rs.evvinor.swing.exceptionhandlers;

import java.awt.Component;
import java.sql.SQLException;

import rs.evvinor.swing.util.PzSwingUtility;

/** Logs an error and shows it to the user; a database error is shown by its SQL message. */
public final class PzMysqlExceptionHandler {

    private PzMysqlExceptionHandler() {
    }

    public static void handle(Throwable e) {
        handle(null, e);
    }

    /** Prints the stack trace and shows an error dialog over parent (may be null); any thread. */
    public static void handle(Component parent, Throwable e) {
        e.printStackTrace();
        String msg = e.getMessage() != null ? e.getMessage() : e.toString();
        for (Throwable t = e; t != null; t = t.getCause()) {
            if (t instanceof SQLException) {
                msg = "Greška u radu sa bazom podataka: " + t.getMessage();
                break;
            }
        }
        PzSwingUtility.showErrorMessage(parent, msg);
    }
}
