/*
 * Shows a fiscal receipt. The title depends on the storno flag and is also passed as the "title"
 * parameter. "nazivArtikla" is read from the NAZIV_ARTIKLA application parameter, and "reklama" is
 * an empty string.
 */
package rs.evvinor.reports.rf;

import java.util.HashMap;
import java.util.Map;

import rs.evvinor.db.PzDokument;
import rs.evvinor.db.commons.PzParameter;
import rs.evvinor.db.entity.Fiskalniracun;
import rs.evvinor.reports.PzReportManager;
import rs.evvinor.swing.PzDialog;
import rs.evvinor.swing.exceptionhandlers.PzMysqlExceptionHandler;

public class FiskalniRacunRF extends PzDokumentRF {

   @Override
    public void showReport(PzDialog parent, PzDokument dokument) {
        try {
            Fiskalniracun racun = (Fiskalniracun) dokument;

            Map<String, Object> params = new HashMap<>();
            String title ;
            // A storno value of 0 gives "Račun br."; any other value adds the "Storno" prefix.
            if (racun.getStorno() == 0) {
                title = "Račun br." + racun.getOznDokumenta();
            } else {
                title = "Storno Račun br." + racun.getOznDokumenta();
            }
            // "jedan_red" is passed as the second argument to the parameter lookup together with
            // the key.
            params.put("nazivArtikla", PzParameter.getParameterValue("NAZIV_ARTIKLA", "jedan_red"));
            
            params.put("title",title);
            // The report always receives an empty advertisement text here.
            params.put("reklama", "");

            try {
                PzReportManager.createAndShowReport(parent,racun, title, params);

            } catch (Exception e) {
                PzMysqlExceptionHandler.handle(parent, e);
            }

        } catch (Exception e) {
            PzMysqlExceptionHandler.handle(parent, e);
        }
    }
}
