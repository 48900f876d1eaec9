/*
 * Shows a service invoice as a report. showReport first makes sure the invoice has a "VALUTA"
 * parameter, adding "RSD" when it has none. It then wraps the tax rows and the travel-cost rows in
 * single-list data sources and picks a normal or storno title. Finally it hands all of this to
 * PzReportManager. addParams builds the same two data-source parameters without showing anything.
 */
package rs.evvinor.reports.rf;

import java.util.ArrayList;
import java.util.HashMap;

import rs.evvinor.db.PzDokument;
import rs.evvinor.db.entity.Fakturaparameter;
import rs.evvinor.db.entity.Fakturausluga;
import rs.evvinor.reports.PzReportManager;
import rs.evvinor.reports.PzSingleListDataSource;
import rs.evvinor.swing.PzDialog;
import rs.evvinor.swing.exceptionhandlers.PzMysqlExceptionHandler;

public class FakturaUslugaRF extends PzDokumentRF {

    @Override
    public void showReport(PzDialog parent, PzDokument dokument) {
        // The document must be a Fakturausluga, otherwise the cast throws ClassCastException,
        // which nothing here catches.
        Fakturausluga fUsluga = (Fakturausluga) dokument;

        // default currency when the invoice has none set
        if (fUsluga.getFakturaparameter(fUsluga.getIdDok(), "VALUTA") == null) {
            // An empty parameter list is replaced by a new ArrayList before the currency entry is
            // added to it.
            if (fUsluga.getFakturaparameters().size() == 0) {
                fUsluga.setFakturaparameters(new ArrayList<Fakturaparameter>());
            }
            fUsluga.addFakturaparameter(new Fakturaparameter(fUsluga.getIdDok(), "VALUTA", "RSD", ""));
        }
        // "ulPorez" carries the invoice tax rows and "putniTrosak" the travel-cost rows; the
        // report is expected to read them under these names.
        PzSingleListDataSource ds = new PzSingleListDataSource(fUsluga.getTaksafakturas());
        PzSingleListDataSource dsPT = new PzSingleListDataSource(fUsluga.getPutnitrosaks());

        HashMap<String, Object> params = new HashMap<>();
        params.put("ulPorez", ds);
        params.put("putniTrosak", dsPT);
        String title;
        // A storno value of 0 means a normal invoice; any other value gives the storno title.
        if (fUsluga.getStorno() == 0) {
            title = "Faktura usluga " + dokument.getOznDokumenta();
        } else {
            title = "Storno fakture usluge  " + dokument.getOznDokumenta();
        }

        try {
            PzReportManager.createAndShowReport(parent, fUsluga, title, params);

        } catch (Exception e) {
            PzMysqlExceptionHandler.handle(parent, e);
        }
    }

    /**
     * Builds the same "ulPorez" and "putniTrosak" entries as showReport in a new map, but skips
     * the currency default and the title.
     */
    public HashMap<String, Object> addParams(PzDialog parent, PzDokument dokument) {
        Fakturausluga fUsluga = (Fakturausluga) dokument;

        PzSingleListDataSource ds = new PzSingleListDataSource(fUsluga.getTaksafakturas());
        PzSingleListDataSource dsPT = new PzSingleListDataSource(fUsluga.getPutnitrosaks());

        HashMap<String, Object> params = new HashMap<>();
        params.put("ulPorez", ds);
        params.put("putniTrosak", dsPT);

        return params;
    }
}
