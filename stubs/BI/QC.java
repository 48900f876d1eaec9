// Stand-in for the host ERP's spreadsheet component (BI): only what the reports module calls.
package BI;

import com.jxcell.CellException;

/** The spreadsheet read holds no data to show. */
public class QC extends CellException {

    public QC() {
        super("Nema podataka za prikaz", null);
    }
}
