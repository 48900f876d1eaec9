/*
 * Shows an internal document, choosing the title and parameters from its tip string. Every listed
 * tip gets "KEPU" from the old parameter store. The internal order and the return slip also get
 * the "UK" tax rows and the internal-order tax subreport. The handover slip gets separate "I" and
 * "U" tax rows and the BigDecimal tax subreport. Each branch fills one shared params map and
 * leaves title set. A single createAndShowReport call at the end then shows the report, and the
 * surrounding catch sends any failure to PzMysqlExceptionHandler.
 */
package rs.evvinor.reports.rf;

import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;

import rs.evvinor.db.PzDokument;
import rs.evvinor.db.commons.PzParameterOld;
import rs.evvinor.db.entity.Interniracun;
import rs.evvinor.reports.PzReportManager;
import rs.evvinor.reports.PzSingleListDataSource;
import rs.evvinor.swing.PzDialog;
import rs.evvinor.swing.exceptionhandlers.PzMysqlExceptionHandler;
import rs.evvinor.util.PzFileUtility;

public class InterniprenosRF extends PzDokumentRF {

    @Override
    public void showReport(PzDialog parent, PzDokument dokument) {
        Map<String, Object> params = new HashMap<String, Object>();
        // When the tip matches none of the branches, title stays null and params stays empty, and
        // the report is still requested with them.
        String title = null;
        Interniracun interniracun = (Interniracun) dokument;
        try {
            // A null tip throws NullPointerException, which the catch below hands to the handler.
            if (interniracun.getTip().equals("INTERNI_NALOG")) {

                // Only an archived order (arhiviran == 1) shows its number; any other value gives
                // the "in preparation" title without a number.
                if (interniracun.getArhiviran() == 1) {
                    title =
                            "INTERNI NALOG broj " + interniracun.getOznDokumenta();

                } else {
                    title =
                            "Interni nalog u pripremi";
                }
                // Writes the selling price to standard output on every internal-order report.
                System.out.println("Prosecna cena " + interniracun.getCvProdajna());
                // KEPU is passed to the report as a string, formatted with String.valueOf.
                params.put(
                        "KEPU",
                        String.valueOf(PzParameterOld.getParameter().getRbruKepu()));
                params.put(
                        "porezDS",
                        new PzSingleListDataSource(interniracun.getTaksainterniracunsUK()));
                // The compiled subreport is loaded from the classpath through the class loader of
                // a new PzReportManager instance. A missing resource or a failed load ends up in
                // the catch below.
                params.put(
                        "porezTblSubreportInterninNalog",
                        (JasperReport) JRLoader.loadObject(PzFileUtility.getReportFileAsInputStream(
                        "rs/evvinor/reports/compiled/subreport.porez.tbl.interni.nalog.jasper",
                        new PzReportManager().getClass().getClassLoader())));
            } else if (interniracun.getTip().equals("POVRATNICA")) {

                title =
                        "POVRATNICA broj " + interniracun.getOznDokumenta();

                params.put(
                        "KEPU",
                        String.valueOf(PzParameterOld.getParameter().getRbruKepu()));
                params.put(
                        "porezDS",
                        new PzSingleListDataSource(interniracun.getTaksainterniracunsUK()));
                params.put(
                        "porezTblSubreportInterninNalog",
                        (JasperReport) JRLoader.loadObject(PzFileUtility.getReportFileAsInputStream(
                        "rs/evvinor/reports/compiled/subreport.porez.tbl.interni.nalog.jasper",
                        new PzReportManager().getClass().getClassLoader())));

            } else if (interniracun.getTip().equals("PRIMO_PREDAJNICA")) {

                title =
                        "PRIMOPREDAJNICA broj " + interniracun.getOznDokumenta();

                params.put(
                        "KEPU",
                        String.valueOf(PzParameterOld.getParameter().getRbruKepu()));
                params.put(
                        "porezDSI",
                        new PzSingleListDataSource(interniracun.getTaksainterniracunsI()));
                params.put(
                        "porezDSU",
                        new PzSingleListDataSource(interniracun.getTaksainterniracunsU()));
                params.put(
                        "porezTblSubreportBigDecimal",
                        (JasperReport) JRLoader.loadObject(PzFileUtility.getReportFileAsInputStream(
                        "rs/evvinor/reports/compiled/subreport.porez.tbl.bigdecimal.jasper",
                        new PzReportManager().getClass().getClassLoader())));

            } else if (interniracun.getTip().equals("ZADUZENJE_NASE_KONSIGNACIJE")) {
                title =
                        "ZADUŽENJE broj " + interniracun.getOznDokumenta();

                params.put(
                        "KEPU",
                        String.valueOf(PzParameterOld.getParameter().getRbruKepu()));

            } else if (interniracun.getTip().equals("POVRATNICA_SA_NASE_KONS")) {

                title =
                        "POVRATNICA broj " + interniracun.getOznDokumenta();

                params.put(
                        "KEPU",
                        String.valueOf(PzParameterOld.getParameter().getRbruKepu()));

            } else if (interniracun.getTip().equals("DOSTAVNICA")) {
                title =
                        "DOSTAVNICA broj " + interniracun.getOznDokumenta();

                params.put(
                        "KEPU",
                        String.valueOf(PzParameterOld.getParameter().getRbruKepu()));
            }
            // All branches meet here, so a parameter must be added in its branch before this call.
            PzReportManager.createAndShowReport(parent, interniracun, title, params);

        } catch (Exception e) {
            PzMysqlExceptionHandler.handle(parent, e);
        }
    }
}
