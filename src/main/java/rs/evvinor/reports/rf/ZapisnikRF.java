/*
 * Shows the report for a Kalkulacija whose Taksakalkulacija rows feed a BigDecimal tax table
 * subreport. The title comes from the archived and storno flags, and the entity itself goes to
 * PzReportManager. Exceptions go to PzMysqlExceptionHandler.
 */
package rs.evvinor.reports.rf;

import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;

import rs.evvinor.db.PzDokument;
import rs.evvinor.db.entity.Kalkulacija;
import rs.evvinor.db.entity.Taksakalkulacija;
import rs.evvinor.reports.PzReportManager;
import rs.evvinor.reports.PzSingleListDataSource;
import rs.evvinor.swing.PzDialog;
import rs.evvinor.swing.exceptionhandlers.PzMysqlExceptionHandler;
import rs.evvinor.util.PzFileUtility;

public class ZapisnikRF  extends PzDokumentRF {

    @Override
    public void showReport(PzDialog parent, PzDokument dokument) {
        try {
            
            Kalkulacija zapisnik = (Kalkulacija) dokument;
            
            Vector<Taksakalkulacija> porezi = new Vector<Taksakalkulacija>();
            // A null tax list makes addAll throw, and the catch reports it, so no report is shown.
            porezi.addAll(zapisnik.getTaksakalkulacijas());
            PzSingleListDataSource ulPorez = new PzSingleListDataSource (porezi);
           
            HashMap<String,Object> params = new HashMap<String,Object>();
            params.put("ulPorez", ulPorez);
            // The subreport is loaded from the classpath through PzReportManager's class loader.
            params.put("porezTblBigDecSubreport", (JasperReport)JRLoader.loadObject(PzFileUtility.getReportFileAsInputStream("rs/evvinor/reports/compiled/subreport.porez.tbl.bigdecimal.jasper", new PzReportManager().getClass().getClassLoader())));
            
            String title=null;
            // Arhiviran 0 gives an "U PRIPREMI" title and any other value gives the final title. A
            // non-zero storno adds "STORNO" and the document's oznaka.
            if(zapisnik.getArhiviran() == 0){
                if(zapisnik.getStorno()==0){
                    title = "ZAPISNIK U PRIPREMI";
                }else{
                    title = "STORNO ZAPISNIKA "+ zapisnik.getOznDokumenta() +" U PRIPREMI";
                }
            }else{
                if(zapisnik.getStorno()==0){
                    title = "ZAPISNIK O POKRIVANJU OTPREMNICA FAKTUROM";
                }else{
                    title = "STORNO ZAPISNIKA O POKRIVANJU OTPREMNICA FAKTUROM "+ zapisnik.getOznDokumenta() ;
                }
            }
            
            // This overload takes the entity and the parameters, with no data source or report
            // file name.
            PzReportManager.createAndShowReport(parent, zapisnik, title, params);
        } catch (Exception e) {
            PzMysqlExceptionHandler.handle(parent, e);
        }
    }

}
