/*
 * Shows a consignment document. The title is chosen from four tip values, and for those tips
 * "KEPU" is taken from the old parameter store. The report is then shown through PzReportManager,
 * and errors go to PzMysqlExceptionHandler.
 */
package rs.evvinor.reports.rf;

import java.util.HashMap;

import rs.evvinor.db.PzDokument;
import rs.evvinor.db.commons.PzParameterOld;
import rs.evvinor.db.entity.Konsignacija;
import rs.evvinor.reports.PzReportManager;
import rs.evvinor.swing.PzDialog;
import rs.evvinor.swing.exceptionhandlers.PzMysqlExceptionHandler;

public class KonsignacijaRF extends PzDokumentRF{

    
     @Override
    public void showReport(PzDialog parent, PzDokument dokument) {
        Konsignacija konsignacija = (Konsignacija) dokument;
        HashMap<String, Object> params = new HashMap<>();
        // Logs to standard output on every call.
        System.out.println("Ulaiz u KonsignacijaRF");

        // For a tip outside the four listed, title stays null and no KEPU is put, yet the report
        // is still requested.
        String title = null;
        try {
            // The V and M variants produce identical titles and parameters: a receipt tip gives
            // "Prijemnica robe", and a return tip gives "Povratnica robe". A null tip throws and
            // is handled below.
            if (konsignacija.getTip().equals("KONSIGNACIJA_PRIJEM_V")) {
                title = "Prijemnica robe broj " + konsignacija.getrBroj();
                params.put("KEPU", String.valueOf(PzParameterOld.getParameter().getRbruKepu()));
            } else if (konsignacija.getTip().equals("KONSIGNACIJA_POVRATNICA_V")) {
                title = "Povratnica robe broj " + konsignacija.getrBroj();
                params.put("KEPU", String.valueOf(PzParameterOld.getParameter().getRbruKepu()));

            } else if (konsignacija.getTip().equals("KONSIGNACIJA_PRIJEM_M")) {
                title = "Prijemnica robe broj " + konsignacija.getrBroj();
                params.put("KEPU", String.valueOf(PzParameterOld.getParameter().getRbruKepu()));

            } else if (konsignacija.getTip().equals("KONSIGNACIJA_POVRATNICA_M")) {
                title = "Povratnica robe broj " + konsignacija.getrBroj();
                params.put("KEPU", String.valueOf(PzParameterOld.getParameter().getRbruKepu()));
            }
            // Shows the report with whatever title and params the branches set.
            PzReportManager.createAndShowReport(parent, konsignacija, title, params);
        } catch (Exception e) {
            PzMysqlExceptionHandler.handle(parent, e);
        }


    }
    
}
