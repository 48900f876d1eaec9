// Stand-in for the host ERP (rs.evvinor.db): only what the reports module calls.
package rs.evvinor.db;

import java.util.Collection;

/**
 * An article line of a document.
 */
public interface PzArtikalDokument extends PzEntity {

    double getKolicina();

    double getCena();

    /** The discount in percent. */
    double getProcRabata();

    /** The line's tax rows; may be null. */
    Collection<? extends PzADTaksa> getTaksas();

    /** The line's tax of the kind vrsta (oznVrstaTG, e.g. "PDV"), or null when it has none. */
    PzADTaksa getTaksa(String vrsta);

    PzDokument getDokument();
}
