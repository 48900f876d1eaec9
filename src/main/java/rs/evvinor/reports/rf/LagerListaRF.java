/*
 * Shows a stock list (or another fixed layout) built from a scrollable table and its row vector
 * through PzTableDataSource. The static methods do the work. The short overload adds a title and
 * the current date and uses the lager_lista layout. The general overload takes any compiled layout
 * path and any parameter map. The constructors only store their arguments in final fields.
 */
package rs.evvinor.reports.rf;

import java.util.HashMap;
import java.util.Vector;

import javax.swing.JProgressBar;

import rs.evvinor.reports.PzReportManager;
import rs.evvinor.reports.PzTableDataSource;
import rs.evvinor.swing.PzDialog;
import rs.evvinor.swing.PzScrollableTable;
import rs.evvinor.swing.exceptionhandlers.PzMysqlExceptionHandler;
import rs.evvinor.util.PzDateUtility;

public class LagerListaRF  {

    private final PzScrollableTable tabela;
    private final Vector data;
    private final String title;
    private final PzDialog parent;
    private final JProgressBar progress;
    private final String fname;
    private final HashMap<String, Object> params;

    /**
     * This constructor and the one below take the same types, with title and parent in swapped
     * order, and store the same fields.
     */
    public LagerListaRF(PzScrollableTable tabela, Vector data, String title, PzDialog parent, String fname, HashMap<String, Object> params, JProgressBar progress) {
        this.tabela = tabela;
        this.data = data;
        this.title = title;
        this.parent = parent;
        this.progress = progress;
        this.fname = fname;
        this.params = params;
    }

    
    
    /**
     * Builds a new map holding the title and today's date as a string, then delegates with the
     * lager_lista layout.
     */
    static public void showReport(PzScrollableTable tabela, Vector data, String title, PzDialog parent) {
        HashMap<String, Object> paramsSR = new HashMap<String, Object>();
        paramsSR.put("title", title);
        paramsSR.put("datum", PzDateUtility.formatDate(PzDateUtility.getCurrentDate()).toString());

        showReport(tabela, data, parent, title, "rs/evvinor/reports/compiled/lager_lista.jasper", paramsSR);
    }

    public LagerListaRF(PzScrollableTable tabela, Vector data, PzDialog parent, String title, String fname, HashMap<String, Object> params, JProgressBar progress) {
        this.tabela = tabela;
        this.data = data;
        this.title = title;
        this.parent = parent;
        this.progress = progress;
        this.fname = fname;
        this.params = params;
    }
    
    /**
     * The caller's params map is passed on as given, so it must already hold what the layout
     * needs, such as "title".
     */
    static public void showReport(PzScrollableTable tabela, Vector data, PzDialog parent, String title, String fname, HashMap<String, Object> params) {
        try {
            PzTableDataSource ds = new PzTableDataSource(tabela, data);
            // Unlike the inventory list, this call passes no finish callback, and any failure is
            // shown through PzMysqlExceptionHandler.
            PzReportManager.createAndShowReport(parent, ds, fname, params, title);
        } catch (Exception e) {
            PzMysqlExceptionHandler.handle(parent, e);
        }
    }
}
