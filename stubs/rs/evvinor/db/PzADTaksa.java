// Stand-in for the host ERP (rs.evvinor.db): only what the reports module calls.
package rs.evvinor.db;

/**
 * A tax row of an article line.
 */
public interface PzADTaksa {

    /** The kind of tax, e.g. "PDV" or "AKC". */
    String getOznVrstaTG();

    /** The tariff group. */
    String getOznTarGr();

    /** The rate in percent. */
    double getStopa();
}
