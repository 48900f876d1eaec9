/*
 * Shows the inventory list report from a scrollable cursor. The cursor, the row vector and the
 * progress bar are wrapped in a PzScrollableDataSource. An anonymous PzDokumentRF is passed to the
 * report manager so that its finish method can close the cursor and hide the status dialog. The
 * caller's parameters are copied and get a "title" entry.
 */
package rs.evvinor.reports.rf;

import java.util.HashMap;
import java.util.Vector;

import javax.swing.JProgressBar;

import org.eclipse.persistence.queries.ScrollableCursor;

import rs.evvinor.db.PzDokument;
import rs.evvinor.reports.PzReportManager;
import rs.evvinor.reports.PzScrollableDataSource;
import rs.evvinor.swing.PzDialog;
import rs.evvinor.swing.PzStatusDialog;
import rs.evvinor.swing.exceptionhandlers.PzMysqlExceptionHandler;

public class InventurnaListaRF  {

    static public void showReport(final ScrollableCursor cursor, Vector data, HashMap<String, Object> params1, String title, PzDialog parent, JProgressBar progress) {
        // closes the cursor once the report is done
        PzDokumentRF d = new PzDokumentRF() {

            // This helper has no document to show, so its showReport is empty; only its finish
            // override matters.
            @Override
            public void showReport(PzDialog parent, PzDokument dokument) {                
            }

            @Override
            public void finish() {
                // Checking isClosed first stops a cursor that is already closed from being closed
                // a second time.
                if (!cursor.isClosed()) {
                    cursor.close();
                }
                // Hides the status dialog together with closing the cursor, and logs the close to
                // standard output.
                PzStatusDialog.hideStatus();
                System.out.println("Cursor closed");
            }
        };
        
        PzScrollableDataSource ds = new PzScrollableDataSource(cursor, data,progress);
        HashMap<String, Object> params = new HashMap<>();
        // params1 may be null. Its entries are copied into a new map, so the caller's map is not
        // changed by the title entry.
        if (params1 != null) {
            params.putAll(params1);
        }
        // Put after putAll, so this title replaces any "title" that params1 carried.
        params.put("title", title);

        try {
            // The compiled layout path is fixed, and d is passed last so the report manager
            // receives the finish callback.
            PzReportManager.createAndShowReport(parent, ds, "rs/evvinor/reports/compiled/inventurna_lista.jasper",params, title, d);
        } catch (Exception e) {
            PzMysqlExceptionHandler.handle(parent, e);
        }
    }
}
