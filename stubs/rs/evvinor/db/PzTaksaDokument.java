// Stand-in for the host ERP (rs.evvinor.db): only what the reports module calls.
package rs.evvinor.db;

/**
 * A tax row of a document.
 */
public interface PzTaksaDokument {

    String TIP_UKALKULISANI = "UKALKULISANI";

    String TIP_IZRACUNATI = "IZRACUNATI";

    String getTip();
}
