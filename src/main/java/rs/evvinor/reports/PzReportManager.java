/*
 * Builds JasperReports prints and shows them in a viewer, filling them on a background SwingWorker
 * thread while a status dialog is open. An instance holds one opened compiled-report stream, a
 * data source and parameters: doInBackground fills it, and done hands the print to the spreadsheet
 * or Jasper viewer and then hides the status dialog. Static createAndShowReport overloads either
 * build such an instance or run anonymous workers around createJasperPrint. For a document,
 * getReportData picks compiled reports from reports.xml, and the fill parameters get subreports,
 * tax data sources and an exchange-rate sentence. Archived documents are read from and written to
 * a per-document cache guarded by a hash file, and multi-part reports are filled one after another
 * with their pages appended to the first print.
 */
package rs.evvinor.reports;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.persistence.EntityManager;
import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.engine.util.JRProperties;
import net.sf.jasperreports.engine.util.JRSaver;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

import rs.evvinor.core.PzApplication;
import rs.evvinor.core.format.BDConverter;
import rs.evvinor.core.format.PzFormatFactory;
import rs.evvinor.core.log.PzLogger;
import rs.evvinor.db.PzArtikalDokument;
import rs.evvinor.db.PzDokument;
import rs.evvinor.db.PzDokumentManager;
import rs.evvinor.db.PzEntityManagerFactory;
import rs.evvinor.db.commons.PzParameter;
import rs.evvinor.db.entity.Dokument;
import rs.evvinor.db.entity.Fakturaparameter;
import rs.evvinor.db.entity.Fakturausluga;
import rs.evvinor.db.entity.Kurs;
import rs.evvinor.db.entity.KursPK;
import rs.evvinor.db.management.PzPorukeManager;
import rs.evvinor.globals.TipDokumentConfig;
import rs.evvinor.reports.engine.dokument.DokumentDS;
import rs.evvinor.reports.engine.dokument.PzDokumentResolver;
import rs.evvinor.reports.excel.PzXlsViewer;
import rs.evvinor.reports.rf.PzDokumentRF;
import rs.evvinor.reports.util.Porezi;
import rs.evvinor.reports.util.PzPorez;
import rs.evvinor.swing.PzDialog;
import rs.evvinor.swing.PzWorkerDialog;
import rs.evvinor.swing.exceptionhandlers.PzMysqlExceptionHandler;
import rs.evvinor.util.PzCacheUtility;
import rs.evvinor.util.PzDateUtility;
import rs.evvinor.util.PzFileUtility;

/**
 * The worker result is the filled JasperPrint, and Integer chunks drive the progress bar; like any
 * SwingWorker, an instance runs its background work only once, so each display needs a new
 * instance.
 */
public class PzReportManager extends SwingWorker<JasperPrint, Integer> {
    
    static{
        // Runs once when the class loads and sets a JVM-wide JasperReports property, so the Cp1250
        // default PDF encoding also applies to reports filled outside this class afterwards.
        JRProperties.setProperty("net.sf.jasperreports.default.pdf.encoding", "Cp1250");    
    }

    /**
     * Supplies the title for each document in createAndShowReports; when the descriptor is null
     * every document gets an empty title.
     */
    public interface ReportDescriptor {
        String getTitle(PzDokument dokument);
    }

    /**
     * Compared in done() to choose the viewer; a reportType equal to neither constant is filled
     * but no viewer is opened.
     */
    public static int REPORT_TYPE_JASPER = 1;
    public static int REPORT_TYPE_XLS = 2;
    
    /**
     * One-shot switch read by createAndShowReport(parent, dokument, title, params): when true,
     * that call clears it and fills synchronously, with no status dialog and no viewer.
     */
    public static boolean GENERATE_ONLY = false;


    private PzDialog parent;
    private JRDataSource ds;
    private Map<String, Object> params;
    private String exportFilename;
    /**
     * Opened by the constructor and read once by doInBackground, which closes it after the fill.
     */
    private InputStream is;
    private int reportType;
    /**
     * Optional; done() calls its finish() after the viewer step, whether or not viewing succeeded.
     */
    private PzDokumentRF dokumentRf;

    /**
     * Leaves every field unset; the class uses such instances only to reach its class loader when
     * opening report resources.
     */
    public PzReportManager() {

    }

    /**
     * The compiled report is opened here on the calling thread, so any exception while opening it
     * propagates from the constructor before the worker is started.
     */
    public PzReportManager(PzDialog parent, JRDataSource ds, String compiledFile, Map<String, Object> params, String exportFilename, PzDokumentRF rf, int reportType) throws IOException, JRException{
        this.parent = parent;
        this.ds = ds;
        this.is = PzFileUtility.getReportFileAsInputStream(compiledFile, new PzReportManager().getClass().getClassLoader());
        // Caller entries are copied into a new map, so the two entries added below never change
        // the caller's map; null params yields a map holding only those two.
        this.params = new HashMap<String, Object>();
        if (params != null) {
            this.params.putAll(params);
        }
        this.exportFilename = exportFilename;
        this.dokumentRf = rf;
        this.reportType = reportType;
        // Put after the copy, so these override same-named caller entries; Boolean.valueOf gives
        // true only for "true" in any letter case, so a stored "yes" becomes false and a missing
        // parameter falls back to "true".
        this.params.put("sencenje", Boolean.valueOf(PzParameter.getParameterValue("SENCENJE_REDOVA", "true")));
        this.params.put("godina",PzDateUtility.getCurrentYear());
    }

    public PzReportManager(PzDialog parent, JRDataSource ds, URL compiledFile, Map<String, Object> params, String exportFilename, PzDokumentRF rf, int reportType) throws IOException{
        this.parent = parent;
        this.ds = ds;
        // Same setup as the String constructor, except that the stream is resolved from a URL.
        this.is = PzFileUtility.getReportFileAsInputStreamURL(compiledFile, new PzReportManager().getClass().getClassLoader());
        this.params = new HashMap<String, Object>();
        if (params != null) {
            this.params.putAll(params);
        }
        this.exportFilename = exportFilename;
        this.dokumentRf = rf;
        this.reportType = reportType;
        this.params.put("sencenje", Boolean.valueOf(PzParameter.getParameterValue("SENCENJE_REDOVA", "true")));
        this.params.put("godina",PzDateUtility.getCurrentYear());

    }

    /**
     * Shows the status dialog before execute, and done() hides it; overloads without a reportType
     * default to the spreadsheet viewer.
     */
    public static void createAndShowReport(PzDialog parent, JRDataSource ds, String compiledFile, Map<String, Object> params, String exportFilename) throws JRException, IOException{
        PzWorkerDialog.showStatus("Procesiranje podataka je u toku. Molim, sačekajte.", parent);
        SwingWorker<JasperPrint, Integer> worker = new PzReportManager(parent, ds, compiledFile, params, exportFilename, null, REPORT_TYPE_XLS);
        worker.execute();
    }
    
    public static void createAndShowReport(PzDialog parent, JRDataSource ds, String compiledFile, Map<String, Object> params,
            String exportFilename, int reportType) throws JRException, IOException {
        PzWorkerDialog.showStatus("Procesiranje podataka je u toku. Molim, sačekajte.", parent);
        SwingWorker<JasperPrint, Integer> worker = new PzReportManager(parent, ds, compiledFile, params, exportFilename, null, reportType);
        worker.execute();
    }

    public static void createAndShowReport(PzDialog parent, JRDataSource ds, URL compiledFile, Map<String, Object> params, String exportFilename) throws JRException, IOException{
        PzWorkerDialog.showStatus("Procesiranje podataka je u toku. Molim, sačekajte.", parent);
        SwingWorker<JasperPrint, Integer> worker = new PzReportManager(parent, ds, compiledFile, params, exportFilename, null, REPORT_TYPE_XLS);
        worker.execute();
    }

    public static void createAndShowReport(PzDialog parent, JRDataSource ds, URL compiledFile, Map<String, Object> params,
            String exportFilename, int reportType) throws JRException, IOException {
        PzWorkerDialog.showStatus("Procesiranje podataka je u toku. Molim, sačekajte.", parent);
        SwingWorker<JasperPrint, Integer> worker = new PzReportManager(parent, ds, compiledFile, params, exportFilename, null, reportType);
        worker.execute();
    }

    /**
     * The given rf has its finish() called from done() once the report has been shown or has
     * failed.
     */
    public static void createAndShowReport(PzDialog parent, JRDataSource ds, URL compiledFile, Map<String, Object> params, String exportFilename, PzDokumentRF rf) throws JRException, IOException{
        PzWorkerDialog.showStatus("Procesiranje podataka je u toku. Molim, sačekajte.", parent);
        SwingWorker<JasperPrint, Integer> worker = new PzReportManager(parent, ds, compiledFile, params, exportFilename, rf, REPORT_TYPE_XLS);
        worker.execute();
    }

    public static void createAndShowReport(PzDialog parent, JRDataSource ds, String compiledFile, Map<String, Object> params, String exportFilename, PzDokumentRF rf) throws JRException, IOException{
        PzWorkerDialog.showStatus("Procesiranje podataka je u toku. Molim, sačekajte.", parent);
        SwingWorker<JasperPrint, Integer> worker = new PzReportManager(parent, ds, compiledFile, params, exportFilename, rf, REPORT_TYPE_XLS);
        worker.execute();
    }

    public static void createAndShowReport(PzDialog parent, JRDataSource ds, URL compiledFile, Map<String, Object> params, String exportFilename, PzDokumentRF rf, int reportType) throws JRException, IOException{
        PzWorkerDialog.showStatus("Procesiranje podataka je u toku. Molim, sačekajte.", parent);
        SwingWorker<JasperPrint, Integer> worker = new PzReportManager(parent, ds, compiledFile, params, exportFilename, rf, reportType);
        worker.execute();
    }


    /**
     * Looks up the document type in reports.properties to get a PzDokumentRF class name,
     * instantiates it through its no-argument constructor and lets it display the document.
     */
    public static void createAndShowReport(PzDialog parent, PzDokument dokument){
        try{
            // A Dokument entity is first turned into its PzDokument form through
            // PzDokumentManager; any other PzDokument is used as given.
            PzDokument dok = (dokument instanceof Dokument) ? PzDokumentManager.getInstance().getPzDokument((Dokument)dokument) : dokument;
            Properties props = new Properties();
            // try-with-resources closes the properties stream even when loading fails.
            try (InputStream pis = PzFileUtility.getReportFileAsInputStream("rs/evvinor/reports/resource/reports.properties", new PzReportManager().getClass().getClassLoader())) {
                props.load(pis);
            }
            String className = props.getProperty(dokument.getTip());
            if (className != null){

                ((PzDokumentRF)Class.forName(className).newInstance()).showReport(parent, dok);
                // Stored only after showReport returns without throwing, so a failed display
                // leaves the previous POSL.DOK value in place.
                PzApplication.getApplication().getLocalMachineUserSettings().setProperty("POSL.DOK", dokument.getIdDok() + "");
            }else{
            	
                // A type with no entry in the properties file gets an information dialog instead
                // of a report.
                JOptionPane.showConfirmDialog(
                        parent,
                        "Za dokument tipa \" " + TipDokumentConfig.getNameByValue(dokument.getTip(), null) + " \" ne postoji definicija izveštaja.",
                        "Obaveštenje",
                        JOptionPane.DEFAULT_OPTION,
                        JOptionPane.INFORMATION_MESSAGE);
            }
        }catch(Exception e){
            // Reflection failures, a missing properties file and display errors all end up in the
            // same handler.
            PzMysqlExceptionHandler.handle(parent, e);
        }
    }

    public static void createAndShowReport(final PzDialog parent, final JRDataSource ds, final String compiledFile, final String title, final Map<String, Object> params) throws Exception{
        PzWorkerDialog.showStatus("Pribavljanje dokumenta je u toku. Molim, sačekajte.", parent);
        // get() in done() rethrows any fill failure, and the finally block hides the status dialog
        // on success and failure alike.
        SwingWorker<JasperPrint, Integer> worker = new SwingWorker<JasperPrint, Integer>(){

            @Override
            protected JasperPrint doInBackground() throws Exception{
                return createJasperPrint(compiledFile, ds, title, params);
            }

            @Override
            protected void done(){

                try{
                    PzReportViewer.viewReport(parent, get(), title);
                }catch(Exception e){
                    PzMysqlExceptionHandler.handle(parent, e);
                }finally{
                    PzWorkerDialog.hideStatus();
                }
            }

        };
        worker.execute();
    }

    /**
     * compiledFile may list several compiled reports separated by commas; "a.jasper, b.jasper"
     * gives two paths after trim, filled in that order into one print.
     */
    public static JasperPrint createJasperPrint(String compiledFile, JRDataSource ds, String title, Map<String, Object> params) throws Exception{
        HashMap<String, Object> params1 = new HashMap<String, Object>();
        if (params != null){
            // Copied so filling never alters the caller's map.
            params1.putAll(params);
        }
        String paths[] = compiledFile.split(",");
        JasperReport jrArray[] = new JasperReport[paths.length];
        for(int j = 0; j < paths.length; j++){
            InputStream is = PzFileUtility.getReportFileAsInputStream(paths[j].trim(), new PzReportManager().getClass().getClassLoader());
            jrArray[j] = (JasperReport)JRLoader.loadObject(is);
            // Each stream is closed as soon as its report object has been loaded.
            is.close();
        }
        JasperReport firstReport = jrArray[0];
        JasperPrint jp = JasperFillManager.fillReport(firstReport, params1, ds);
        for(int j = 1; j < jrArray.length; j++){
            ((PzHashMapDataSource)ds).reset();  // resetujemo data source
            JasperPrint jp1 = JasperFillManager.fillReport(jrArray[j], params1, ds);
            List<JRPrintPage> pages = jp1.getPages();
            for (JRPrintPage page : pages){
                // Later reports contribute only pages; every other property of the returned print
                // comes from the first fill.
                jp.addPage(page);    
            }
        }
        return jp;
    }


    public static void createAndShowReport(final PzDialog parent, final PzDokument dokument, final String title, final Map<String, Object> params) throws Exception{
        if (GENERATE_ONLY){
            // Cleared before filling, so the next call takes the normal path even if this fill
            // throws.
            GENERATE_ONLY = false;
            // The print is discarded, but side effects of the fill still happen, such as writing
            // the cache file of an archived document.
            createJasperPrint(dokument, title, params);    
        }else{
            PzWorkerDialog.showStatus("Pribavljanje dokumenta je u toku. Molim, sačekajte.", parent);
            SwingWorker<JasperPrint, Integer> worker = new SwingWorker<JasperPrint, Integer>(){

                @Override
                protected JasperPrint doInBackground() throws Exception{
                    return createJasperPrint(dokument, title, params);
                }

                @Override
                protected void done(){

                    try{
                        PzReportViewer.viewReport(parent, get(), title);
                    }catch(Exception e){
                        PzMysqlExceptionHandler.handle(parent, e);
                    }finally{
                        PzWorkerDialog.hideStatus();
                    }
                }

            };
            worker.execute();
        }    
    }


    /**
     * Fills the documents in list order and merges them into one print; the first document's print
     * becomes the base and later pages are appended to it.
     */
    public static void createAndShowReports(final PzDialog parent, final List<? extends PzDokument> dokumenti, final ReportDescriptor descriptor, final Map<String, Object> params) throws Exception{
        PzWorkerDialog.showStatus("Pribavljanje dokumenta je u toku. Molim, sačekajte.", parent);
        SwingWorker<JasperPrint, Integer> worker = new SwingWorker<JasperPrint, Integer>(){

            @Override
            protected JasperPrint doInBackground() throws Exception{
                JasperPrint jp = null;
                for (PzDokument dokument : dokumenti){
                    JasperPrint jp1 = createJasperPrint(dokument, (descriptor != null) ? descriptor.getTitle(dokument) : "", params);
                    if (jp == null){
                        jp = jp1;
                    }else{
                        List<JRPrintPage> pages = jp1.getPages();
                        for (JRPrintPage page : pages){
                            jp.addPage(page);    
                        }
                    }
                    // Publishes one step per finished document, so the progress bar advances by
                    // document rather than by page.
                    publish(1);        
                }
                return jp;
            }

            @Override
            protected void process(List<Integer> chunks) {
              // SwingWorker may merge several publish calls into one process call, so the number
              // of chunks, each worth 1, is the step count.
              PzWorkerDialog.getDialogInstance().incProgress(chunks.size());  
            }

            @Override
            protected void done(){

                try{
                    PzReportViewer.viewReport(parent, get(), "Dokumenti");
                }catch(Exception e){
                    PzMysqlExceptionHandler.handle(parent, e);
                }finally{
                    PzWorkerDialog.hideStatus();
                }
            }

        };
        worker.execute();
        
    }

    /**
     * Works like the list-only overload, then appends the pages of the given prints; documents and
     * prints each count as one step, so 3 documents and 2 prints give 5 steps.
     */
    public static void createAndShowReports(final PzDialog parent, final List<? extends PzDokument> dokumenti, final List<JasperPrint> jasperPrints, final ReportDescriptor descriptor, final Map<String, Object> params) throws Exception{
        PzWorkerDialog.showStatus("Pribavljanje dokumenta je u toku. Molim, sačekajte.", parent);
        SwingWorker<JasperPrint, Integer> worker = new SwingWorker<JasperPrint, Integer>(){

            @Override
            protected JasperPrint doInBackground() throws Exception{
                JasperPrint jp = null;
                for (PzDokument dokument : dokumenti){
                    JasperPrint jp1 = createJasperPrint(dokument, (descriptor != null) ? descriptor.getTitle(dokument) : "", params);
                    if (jp == null){
                        jp = jp1;
                    }else{
                        List<JRPrintPage> pages = jp1.getPages();
                        for (JRPrintPage page : pages){
                            jp.addPage(page);    
                        }
                    }
                    publish(1);        
                }
                // With an empty document list, the first element of jasperPrints becomes the base
                // and receives the pages of the rest.
                for (JasperPrint jp1 : jasperPrints){
                    if (jp == null){
                        jp = jp1;
                    }else{
                        List<JRPrintPage> pages = jp1.getPages();
                        for (JRPrintPage page : pages){
                            jp.addPage(page);    
                        }
                    }
                    publish(1);                        
                }
                return jp;
            }

            @Override
            protected void process(List<Integer> chunks) {
              PzWorkerDialog.getDialogInstance().incProgress(chunks.size());  
            }

            @Override
            protected void done(){

                try{
                    PzReportViewer.viewReport(parent, get(), "Dokumenti");
                }catch(Exception e){
                    PzMysqlExceptionHandler.handle(parent, e);
                }finally{
                    PzWorkerDialog.hideStatus();
                }
            }

        };
        worker.execute();
        
    }
    
    
    
    /**
     * Archived documents (getArhiviran() == 1) are served from the report cache when their stored
     * hash still matches. Otherwise the print is filled and, for archived documents, written back
     * to the cache. The entity manager is closed on every path, a failure included.
     */
    private static JasperPrint createJasperPrint(PzDokument dokument, String title, Map<String, Object> params) throws Exception{
        // A new entity manager is created for each document and is used for cache lookup,
        // parameter reads and the exchange-rate query.
        EntityManager em = PzEntityManagerFactory.getInstance().createEm();
        try {

            // da li je dokument vec izgenerisan
            JasperPrint cachedPrint = (dokument.getArhiviran() == 1) ? loadReportFromCache(dokument, PzCacheUtility.getReportCacheDir(em, dokument)) : null;
            // A cache hit skips all parameter building and filling.
            if (cachedPrint != null){
                return cachedPrint;
            }

            // A new map per document keeps entries such as "kurs" or "valuta" from carrying over
            // between documents when createAndShowReports reuses one params map.
            HashMap<String, Object> params1 = new HashMap<String, Object>();
            if (params != null){
                params1.putAll(params);
            }

            params1.put("REPORTS_DIR", PzParameter.getParameterValue("REPORTS_DIR"));
            // Service invoices also get their tax and travel-cost lists as separate data sources
            // for the matching subreports.
            if (dokument instanceof Fakturausluga){
                PzSingleListDataSource dsPorez = new PzSingleListDataSource(((Fakturausluga)dokument).getTaksafakturas());
                PzSingleListDataSource dsPT = new PzSingleListDataSource(((Fakturausluga)dokument).getPutnitrosaks());
                params1.put("ulPorez", dsPorez);
                params1.put("putniTrosak", dsPT);

                // Adds a VALUTA parameter of RSD when the invoice has none, so the report always
                // finds one; an empty parameter list is replaced by a new ArrayList before the
                // add.
                if (((Fakturausluga)dokument).getFakturaparameter(dokument.getIdDok(), "VALUTA") == null){
                    if (((Fakturausluga)dokument).getFakturaparameters().size() == 0){
                        ((Fakturausluga)dokument).setFakturaparameters(new ArrayList<Fakturaparameter>());
                    }
                    ((Fakturausluga)dokument).addFakturaparameter(new Fakturaparameter(dokument.getIdDok(), "VALUTA", "RSD", ""));
                }
            }
            params1.put("title", title);
            params1.put("reklama", "");
            // The main data source; ds.reset below rewinds it for each extra report part.
            DokumentDS ds = new DokumentDS(dokument);
            // Each article line of the document is passed to Porezi; the grouped results become
            // subreport data sources further down.
            Porezi ups = new Porezi();
            Iterator<? extends PzArtikalDokument> i = dokument.getArtikalDocuments().iterator();
            while (i.hasNext()){
                ups.addPorez(i.next());
            }
            String oznVal = null;

            // The client's FAKVAL parameter chooses the currency; when it is absent, null or
            // empty, DEF_VALUTA is used, with EUR as the fallback.
            if ((dokument.getKomitent() != null) && (dokument.getKomitent().getKomitentparameter("FAKVAL") != null)){
                oznVal = dokument.getKomitent().getKomitentparameter("FAKVAL").getValue();
                if ((oznVal == null) || (oznVal.equals(""))){
                    oznVal = PzParameter.getParameterValue("DEF_VALUTA", "EUR", em);
                }
                // In this branch "valuta" is set even if no exchange rate is found; in the
                // default-currency branch it is set only together with "kurs".
                params1.put("valuta", oznVal);
            }else{
                oznVal = PzParameter.getParameterValue("DEF_VALUTA", "EUR", em);
            }
            // The rate is looked up by currency code and the document's getDatPrometa date; with
            // no rate for that day, or a null amount, no "kurs" entry is added.
            Kurs k = em.find(Kurs.class, new KursPK(oznVal, dokument.getDatPrometa()));
            if ((k != null) && (dokument.getIznos() != null)){
                // The rate per single unit is srednji divided by jedinica: srednji 1500 for 100
                // units gives 15, so an amount of 3000 gives izn = 200 before BDConverter
                // rounding.
                double kd = BDConverter.getKurs(k.getSrednji().doubleValue() / k.getJedinica()).doubleValue();
                BigDecimal izn = BDConverter.getIznos(dokument.getIznos().doubleValue() / kd);

                String kursStr = "Prema srednjem kursu Narodne banke Srbije, na dan " + PzFormatFactory.getDateFormat().format(k.getId().getDatum())
                        + ", koji glasi " +
                        PzFormatFactory.getKursFormat().format(k.getSrednji()) + " RSD za " + k.getJedinica() + " " + k.getId().getOznValuta() + ", iznos dokumenta je " +
                        PzFormatFactory.getIznosFormat().format(izn) + " " + k.getId().getOznValuta();
                params1.put("kurs", kursStr);
                params1.put("valuta", oznVal);
            }

            // dodamo subreporte
            for (PzPorez up : ups.getPorezi()){
                // Each tax group is passed under the key tip followed by vrsta; tip T with vrsta 2
                // gives key "T2".
                params1.put(up.getTip() + "" + up.getVrsta(), up.getDS());
            }
            // Every compiled subreport is loaded for every document, whether or not the chosen
            // layout uses it, and is passed under the fixed parameter name that the layouts
            // reference.
            params1.put("porezTblSubreport", JRLoader.loadObject(PzFileUtility.getReportFileAsInputStream("rs/evvinor/reports/compiled/subreport.porez.tbl.jasper", new PzReportManager().getClass().getClassLoader())));
            params1.put("porezTblSubreportBigDecimal", JRLoader.loadObject(PzFileUtility.getReportFileAsInputStream("rs/evvinor/reports/compiled/subreport.porez.tbl.bigdecimal.jasper", new PzReportManager().getClass().getClassLoader())));
            params1.put("porezTblSubreportKons", JRLoader.loadObject(PzFileUtility.getReportFileAsInputStream("rs/evvinor/reports/compiled/subreport.porez.tbl.kons.jasper", new PzReportManager().getClass().getClassLoader())));
            params1.put("porezSubreport", JRLoader.loadObject(PzFileUtility.getReportFileAsInputStream("rs/evvinor/reports/compiled/subreport.porez.jasper", new PzReportManager().getClass().getClassLoader())));
            params1.put("porezSubreportIno", JRLoader.loadObject(PzFileUtility.getReportFileAsInputStream("rs/evvinor/reports/compiled/subreport.porez.ino.jasper", new PzReportManager().getClass().getClassLoader())));
            params1.put("porezServisaSubreport", JRLoader.loadObject(PzFileUtility.getReportFileAsInputStream("rs/evvinor/reports/compiled/subreport.porez.servisa.jasper", new PzReportManager().getClass().getClassLoader())));
            params1.put("porezAvRacunSubreport", JRLoader.loadObject(PzFileUtility.getReportFileAsInputStream("rs/evvinor/reports/compiled/subreport.porez.avansni.jasper", new PzReportManager().getClass().getClassLoader())));
            params1.put("porezAvRacunSubreportIno", JRLoader.loadObject(PzFileUtility.getReportFileAsInputStream("rs/evvinor/reports/compiled/subreport.porez.avansni.ino.jasper", new PzReportManager().getClass().getClassLoader())));
            params1.put("headerRacunSubreport", JRLoader.loadObject(PzFileUtility.getReportFileAsInputStream("rs/evvinor/reports/compiled/header.racun.jasper", new PzReportManager().getClass().getClassLoader())));
            params1.put("headerRacunLevoSubreport", JRLoader.loadObject(PzFileUtility.getReportFileAsInputStream("rs/evvinor/reports/compiled/header.racun.levo.jasper", new PzReportManager().getClass().getClassLoader())));
            params1.put("headerStandardSubreport", JRLoader.loadObject(PzFileUtility.getReportFileAsInputStream("rs/evvinor/reports/compiled/header.standard.jasper", new PzReportManager().getClass().getClassLoader())));
            params1.put("fakturaServisaArtikliSubreport", JRLoader.loadObject(PzFileUtility.getReportFileAsInputStream("rs/evvinor/reports/compiled/subreport.servisa.artikal.jasper", new PzReportManager().getClass().getClassLoader())));
            params1.put("fakturaServisaUslugeSubreport", JRLoader.loadObject(PzFileUtility.getReportFileAsInputStream("rs/evvinor/reports/compiled/subreport.servisa.usluga.jasper", new PzReportManager().getClass().getClassLoader())));
            params1.put("putniTrosakSubreport", JRLoader.loadObject(PzFileUtility.getReportFileAsInputStream("rs/evvinor/reports/compiled/subreport.putnitrosak.jasper", new PzReportManager().getClass().getClassLoader())));
            params1.put("putniTrosakSubreportIno", JRLoader.loadObject(PzFileUtility.getReportFileAsInputStream("rs/evvinor/reports/compiled/subreport.putnitrosak.ino.jasper", new PzReportManager().getClass().getClassLoader())));
            params1.put("avansiSubreportIno", JRLoader.loadObject(PzFileUtility.getReportFileAsInputStream("rs/evvinor/reports/compiled/subreport.zatvaranje.avansom.ino.jasper", new PzReportManager().getClass().getClassLoader())));
            params1.put("porezMPSubreport", JRLoader.loadObject(PzFileUtility.getReportFileAsInputStream("rs/evvinor/reports/compiled/subreport.porez.m.jasper", new PzReportManager().getClass().getClassLoader())));
            // A separate DokumentDS instance for the header subreport, not the one filled as the
            // main source.
            params1.put("headerData", new DokumentDS(dokument));
            params1.put("godina", PzDateUtility.getCurrentYear());
            // Read through the same entity manager as the other settings, each with its listed
            // default.
            params1.put("sencenje", Boolean.valueOf(PzParameter.getParameterValue("SENCENJE_REDOVA", "true", em)));
            params1.put("nazivArtikla", PzParameter.getParameterValue("NAZIV_ARTIKLA", "jedan_red", em));
            params1.put("zaglavljeIzvestaja", PzParameter.getParameterValue("ZAGLAVLJE_IZVESTAJA", "desno", em));
            String logoStr = PzParameter.getParameterValue("LOGOTIP", em);
            if ((logoStr != null) && (!logoStr.equals(""))){
                // LOGOTIP must hold a URL; a malformed value throws MalformedURLException, which
                // ends the method after the finally block closes the entity manager.
                params1.put("logo", new URL(logoStr));
            }
        
            // The document needs a matching entry in reports.xml; only the "reports" entry of the
            // result is used here.
            HashMap<String, Object> result = getReportData(dokument);
        
            JasperReport[] jrArray = (JasperReport[])result.get("reports");
            JasperReport firstReport = jrArray[0];
            JasperPrint jp = JasperFillManager.fillReport(firstReport, params1, ds);
 
            for(int j = 1; j < jrArray.length; j++){
                // Rewinds the main data source so each extra report part reads all document rows
                // from the first one.
                ds.reset();  // resetujemo data source
                JasperPrint jp1 = JasperFillManager.fillReport(jrArray[j], params1, ds);
                List<JRPrintPage> pages = jp1.getPages();
                for (JRPrintPage page : pages){
                    jp.addPage(page);    
                }
            }
            if (dokument.getArhiviran() == 1){
                // The file name idDok + ".jrprint" is the one loadReportFromCache reads, and the
                // matching hash was already recorded during the lookup.
                saveReportToCache(jp, dokument.getIdDok() + ".jrprint", PzCacheUtility.getReportCacheDir(em, dokument));    
            }
            return jp;
        } finally {
            em.close();
        }
    }

    /**
     * Does nothing without a cache directory and never throws, so a failed cache write does not
     * stop the report from being shown.
     */
    private static void saveReportToCache(JasperPrint jp, String reportName, File reportCacheDir) {
        if (reportCacheDir != null){
            try{
                JRSaver.saveObject(jp, reportCacheDir.getPath() + File.separator + reportName);
            }catch(JRException e){
                // fajl najverovatnije ne postoji
                if (!(e.getCause() instanceof FileNotFoundException)){
                    PzLogger.getInstance().logException(e);
                }
            }
        }
    }

    /**
     * Returns null when there is no cache directory, no underlying Dokument, no stored hash, a
     * hash mismatch or a read failure; on a miss it records the current hash. Example: with
     * "42=12345" in .hash, document 42 hashing to 12345 loads 42.jrprint; hashing to 999 rewrites
     * the entry as "42=999" and returns null, so the caller fills and saves a new 42.jrprint.
     */
    public static JasperPrint loadReportFromCache(PzDokument dokument, File reportCacheDir){
    	InputStream is = null;
    	OutputStream os = null;
        if (reportCacheDir == null){
            return null;
        }
        if (dokument.getDokument() == null){
            return null;
        }
        try{
            File hashFile = new File(reportCacheDir.getAbsolutePath() + File.separator + ".hash");
            // Creating the empty hash file on first use lets the FileInputStream below open it
            // instead of throwing FileNotFoundException.
            if (!hashFile.exists()){
                hashFile.createNewFile();
            }
            Properties props = new Properties();
            is = new FileInputStream(hashFile);
            props.load(is);
            // Keys are document ids and values are the hashCode of getDokument(), both stored as
            // strings.
            String hashCode = (String)props.get(String.valueOf(dokument.getIdDok()));
            if (hashCode != null){
                if (hashCode.equals(String.valueOf(dokument.getDokument().hashCode()))){
                    // When the hash matches but the .jrprint file cannot be loaded, the
                    // JRException handler returns null and the caller regenerates the print.
                    return (JasperPrint)JRLoader.loadObject(reportCacheDir.getPath() + File.separator + dokument.getIdDok() + ".jrprint");
                }else{
                    os = new FileOutputStream(hashFile);
                    props.put(String.valueOf(dokument.getIdDok()), String.valueOf(dokument.getDokument().hashCode()));  
                    // Properties.store rewrites the whole file with every entry loaded above plus
                    // this one.
                    props.store(os, "");
                }
            }else{
                os = new FileOutputStream(hashFile);
                props.put(String.valueOf(dokument.getIdDok()), String.valueOf(dokument.getDokument().hashCode()));
                props.store(os, "");
            }
        }catch(JRException e){
            if (!(e.getCause() instanceof FileNotFoundException)){
                PzLogger.getInstance().logException(e);
            }
            return null;
        }catch(IOException e){
            PzLogger.getInstance().logException(e);
            return null;
        }finally{
        	// Both streams are closed whichever path was taken, including the early return of a
        	// cached print.
        	try {
				if (is != null) is.close();
				if (os != null) os.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
        }
        return null;
    }

    /**
     * Parses reports.xml on each call and scans its report elements in document order; the first
     * matching element wins, and null is returned when none matches. The result map holds the
     * loaded reports under "reports" and a new resolver instance under "resolver".
     */
    public static HashMap<String, Object> getReportData(PzDokument dok) throws Exception{
    	Document doc = PzFileUtility.loadXML("rs/evvinor/reports/resource/reports.xml",
                new PzReportManager().getClass().getClassLoader());
        NodeList reports = doc.getElementsByTagName("report");
        HashMap<String, Object> result = null;

        // Without a work unit the unit type is the empty string, so only elements with no rj
        // attribute, which are also read as "", can match.
        String tiprj1 = (dok.getRadnajedinica() != null) ? (dok.getRadnajedinica().getgTip() + "") : "";
        String tipdok1 = dok.getTip();
        // A unit kept as PRODAJNA gives "false", any other way of keeping it gives "true", and no
        // unit gives "false".
        String prnc1 = (dok.getRadnajedinica() == null) ? "false" : ((dok.getRadnajedinica().getNacinVodjenja().equals("PRODAJNA")) ? "false" : "true");
        String podTip1 = dok.getPodTip();
        for (int i = 0; i < reports.getLength(); i++){
            // provera po uslovu
            String tiprj2 = (reports.item(i).getAttributes().getNamedItem("rj") != null) ? (reports.item(i).getAttributes().getNamedItem("rj").getNodeValue()) : "";
            String tipdok2 = reports.item(i).getAttributes().getNamedItem("tip").getNodeValue();
            String prnc2 = (reports.item(i).getAttributes().getNamedItem("prnc") != null) ? (reports.item(i).getAttributes().getNamedItem("prnc").getNodeValue()) : null;
            String podTip2 = (reports.item(i).getAttributes().getNamedItem("podtip") != null) ? (reports.item(i).getAttributes().getNamedItem("podtip").getNodeValue()) : null;
            String uslov = (reports.item(i).getAttributes().getNamedItem("uslov") != null) ? (reports.item(i).getAttributes().getNamedItem("uslov").getNodeValue()) : null;
            // The podtip check applies only when both the document and the element have one; a
            // document without a subtype passes it for every element.
            boolean cond = (podTip1 != null) ? ((podTip2 != null) ? podTip1.equals(podTip2) : true) : true;
            try{
                // An uslov expression that parseBooleanExpression rejects with
                // IllegalArgumentException leaves cond at the podtip result, so the element is
                // judged without its condition.
                cond = (uslov == null) ? cond : (cond && PzPorukeManager.parseBooleanExpression(uslov, dok));
            }catch(IllegalArgumentException e){


            }
            // Unit type and document type are compared ignoring case. The first branch needs prnc
            // to equal the derived value, and the second accepts elements with no prnc at all,
            // because equalsIgnoreCase(null) is false. Example: a retail unit of type 3 matches
            // rj="3" prnc="false" through the first branch and rj="3" with no prnc through the
            // second.
            if (
                ((tiprj1 != null) && (tiprj1.equalsIgnoreCase(tiprj2)) &&
                        tipdok1.equalsIgnoreCase(tipdok2) &&
                        prnc1.equalsIgnoreCase(prnc2) && cond) ||                   
                        (tiprj1.equalsIgnoreCase(tiprj2) && tipdok1.equalsIgnoreCase(tipdok2) && prnc2 == null && cond)
                        ){
                // A matching element must carry both path and resolver attributes.
                String path = reports.item(i).getAttributes().getNamedItem("path").getNodeValue();
                String resolverStr = reports.item(i).getAttributes().getNamedItem("resolver").getNodeValue();

                result = new HashMap<String, Object>();
                // path may list several compiled reports separated by commas, handled in the same
                // way as in createJasperPrint(String, ...).
                String paths[] = path.split(",");
                JasperReport jrArray[] = new JasperReport[paths.length];
                for(int j = 0; j < paths.length; j++){
                    InputStream is = PzFileUtility.getReportFileAsInputStream(paths[j].trim(), new PzReportManager().getClass().getClassLoader());
                    jrArray[j] = (JasperReport)JRLoader.loadObject(is);
                    is.close();
                }
                // The resolver class is instantiated through its no-argument constructor.
                PzDokumentResolver resolver = (PzDokumentResolver)Class.forName(resolverStr).newInstance();
                
                result.put("reports", jrArray);
                result.put("resolver", resolver);
                // Stops at the first match, so element order in reports.xml sets the priority
                // between overlapping entries.
                break;
            }
        }

        return result;

    }

    @Override
    protected JasperPrint doInBackground() throws Exception{
    	JasperPrint jp;
        try {
            // Fills on the worker thread straight from the stream opened by the constructor.
            jp = JasperFillManager.fillReport(is, params, ds);
        } finally {
            // Closed here as well, so a failed fill does not leave it open.
            if (is != null) is.close();
        }
        return jp;
    }

    @Override
    protected void done(){
        // Runs on the event dispatch thread; get() rethrows a fill failure wrapped in
        // ExecutionException, which reaches the handler below.
        try{
            JasperPrint jp = get();
            if (reportType == REPORT_TYPE_XLS){
                PzXlsViewer.viewReport(parent, jp, exportFilename);
            }else if (reportType == REPORT_TYPE_JASPER){
                PzReportViewer.viewReport(parent, jp, exportFilename);
            }
            if (is != null){
                is.close();
            }

        }catch(Exception e){
            PzMysqlExceptionHandler.handle(parent, e);
        }finally{
        	// finish() and hideStatus run after success and failure alike, so the status dialog
        	// never stays open after this worker ends.
        	if (dokumentRf != null) dokumentRf.finish();
            PzWorkerDialog.hideStatus();
        }
        
    }

}
