/*
 * Shows spreadsheet data in a modal dialog built on a jxcell View: either a JasperPrint exported
 * to last_table.xls in the data folder's xls directory, or an existing .xls file read as is. The
 * static viewReport methods construct the dialog, which builds the toolbar and then loads the
 * view, and show it only if loading did not report missing data. Toolbar buttons zoom the view,
 * reopen the JasperPrint in PzReportViewer, or open a time-stamped copy in the system's default
 * program. The zoom is read from and written back to local user settings under
 * "PzXlsViewer.scale".
 */
package rs.evvinor.reports.excel;

import BI.QC;

import com.jxcell.CellException;
import com.jxcell.View;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Desktop;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.export.JRXlsExporter;
import net.sf.jasperreports.engine.export.JRXlsExporterParameter;

import rs.evvinor.core.PzApplication;
import rs.evvinor.reports.PzReportViewer;
import rs.evvinor.swing.PzButton;
import rs.evvinor.swing.PzDialog;
import rs.evvinor.swing.exceptionhandlers.PzMysqlExceptionHandler;
import rs.evvinor.swing.util.PzSwingUtility;
import rs.evvinor.util.PzFileUtility;

public class PzXlsViewer extends PzDialog {

    private static final long serialVersionUID = 6020172486637946268L;

    private final JPanel contentPanel = new JPanel();
    private View view;
    private JasperPrint jp;
    private String exportFilename;
    private JToolBar toolBar;
    private PzButton btnStampaj;
    private PzButton btnUvecaj;
    private PzButton btnUmanji;
    /**
     * Zoom percent shown in the view. The buttons keep it within 100 to 200 in steps of 10, and it
     * falls back to 165 when no setting is stored.
     */
    private int scale;
    /**
     * Set only by the file constructor; when non-null, btnOtvoriAction copies this file instead of
     * last_table.xls.
     */
    private String path;
    /**
     * Cleared only when initView(JasperPrint) catches QC; viewReport then disposes the dialog
     * instead of showing it.
     */
    private boolean visible = true;
    private PzButton btnOtvori;

    static {
        // brisanje foldera za temp fajlove
        PzFileUtility.removeDirectory(new File(PzApplication.getApplication().getDataFolder() + File.separator + "xls" + File.separator + "tmp"));
    }

    /**
     * Launch the application.
     */
    public static void main(String[] args) {
        try {
            // The no-argument constructor builds only the toolbar, and no view is loaded.
            PzXlsViewer dialog = new PzXlsViewer();
            dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
            dialog.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Create the dialog.
     */
    public PzXlsViewer() {
        initGUI();
    }

    /**
     * initGUI must run first because initView adds the view to contentPanel, which initGUI lays
     * out.
     */
    public PzXlsViewer(PzDialog dialog, JasperPrint jp, String exportFilename) {
        super(dialog);
        this.jp = jp;
        this.exportFilename = exportFilename;
        initGUI();
        initView(jp);
    }

    public PzXlsViewer(PzDialog dialog, String path) {
        super(dialog);
        this.path = path;
        initGUI();
        initView(path);
    }

    private void initGUI() {
        setBounds(100, 100, 450, 300);
        getContentPane().setLayout(new BorderLayout());
        contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
        getContentPane().add(contentPanel, BorderLayout.CENTER);
        contentPanel.setLayout(new BorderLayout(0, 0));

        toolBar = new JToolBar();
        toolBar.setLayout(new FlowLayout(FlowLayout.LEADING));
        contentPanel.add(toolBar, BorderLayout.NORTH);

        btnStampaj = new PzButton("Formatiraj za|štampu(ALT+S)");
        btnStampaj.setFocusable(false);
        btnStampaj.setIcon(new ImageIcon(PzXlsViewer.class.getResource("/rs/evvinor/reports/img/printer.png")));
        toolBar.add(btnStampaj);
        btnStampaj.addActionListener(new AbstractAction() {

            private static final long serialVersionUID = -166803619661069538L;

            @Override
            public void actionPerformed(ActionEvent arg0) {
                btnStampajAction();
            }
        });
        btnStampaj.setShortcut("ALT+S");

        btnOtvori = new PzButton("Otvori kroz|eksterni program(ALT+O)");
        btnOtvori.setFocusable(false);
        btnOtvori.setIcon(new ImageIcon(PzXlsViewer.class.getResource("/rs/evvinor/reports/img/gear_run.png")));
        toolBar.add(btnOtvori);
        btnOtvori.addActionListener(new AbstractAction() {

            private static final long serialVersionUID = -166803619661069538L;

            @Override
            public void actionPerformed(ActionEvent arg0) {
                // Failures while copying or opening the file are shown through the handler rather
                // than leaving the listener.
                try {
                    btnOtvoriAction();
                } catch (Exception e) {
                    PzMysqlExceptionHandler.handle(PzXlsViewer.this, e);
                }
            }
        });
        btnOtvori.setShortcut("ALT+O");

        btnUvecaj = new PzButton("Uvećaj (F12)");
        btnUvecaj.setFocusable(false);
        btnUvecaj.setIcon(new ImageIcon(PzXlsViewer.class.getResource("/rs/evvinor/reports/img/document_zoom_in.png")));
        toolBar.add(btnUvecaj);
        btnUvecaj.addActionListener(new AbstractAction() {

            private static final long serialVersionUID = -4332796939996958797L;

            @Override
            public void actionPerformed(ActionEvent arg0) {
                btnUvecajAction();
            }
        });
        btnUvecaj.setShortcut("F12");

        btnUmanji = new PzButton("Umanji (F11)");
        btnUmanji.setFocusable(false);
        btnUmanji.setIcon(new ImageIcon(PzXlsViewer.class.getResource("/rs/evvinor/reports/img/document_zoom_out.png")));
        toolBar.add(btnUmanji);
        btnUmanji.addActionListener(new AbstractAction() {

            private static final long serialVersionUID = -3242010880827110388L;

            @Override
            public void actionPerformed(ActionEvent arg0) {
                btnUmanjiAction();
            }
        });
        btnUmanji.setShortcut("F11");

    }

    protected void btnOtvoriAction() throws Exception {
        if (!Desktop.isDesktopSupported()) {
            PzSwingUtility.showErrorMessage(PzXlsViewer.this, "Vaš operativni sistem ne podržava ovu funkciju");
        } else {
            // The copy gets a time-stamped name so the external program holds its own file while
            // last_table.xls can be rewritten by the next export. The stamp is date and 24-hour
            // time to the second, so 14:05:30 ends in "140530".
            String tmpfile = getXlsTmpDir() + File.separator + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".xls";
            // Copies the file being viewed, or else the export written by initView(JasperPrint).
            PzFileUtility.copyFile(path != null ? path : getXlsDir() + File.separator + "last_table.xls", tmpfile);
            // Opens the copy with the program the desktop associates with .xls files.
            Desktop.getDesktop().open(new File(tmpfile));
        }
    }

    private void initView(JasperPrint jp) {
        view = new View();
        try {
            // Exports with all pages on a single sheet, cell types detected from values, graphics
            // dropped and empty space between rows removed, overwriting the previous
            // last_table.xls.
            JRXlsExporter exporterXLS = new JRXlsExporter();
            exporterXLS.setParameter(JRXlsExporterParameter.JASPER_PRINT, jp);
            FileOutputStream os = new FileOutputStream(new File(getXlsDir() + "last_table.xls"));
            exporterXLS.setParameter(JRXlsExporterParameter.OUTPUT_STREAM, os);
            exporterXLS.setParameter(JRXlsExporterParameter.IS_ONE_PAGE_PER_SHEET, Boolean.FALSE);
            exporterXLS.setParameter(JRXlsExporterParameter.IS_DETECT_CELL_TYPE, Boolean.TRUE);
            exporterXLS.setParameter(JRXlsExporterParameter.IGNORE_PAGE_MARGINS, Boolean.TRUE);
            exporterXLS.setParameter(JRXlsExporterParameter.IS_IGNORE_GRAPHICS, Boolean.TRUE);
            exporterXLS.setParameter(JRXlsExporterParameter.IS_WHITE_PAGE_BACKGROUND, Boolean.FALSE);
            exporterXLS.setParameter(JRXlsExporterParameter.IS_REMOVE_EMPTY_SPACE_BETWEEN_ROWS, Boolean.TRUE);

            exporterXLS.exportReport();
            // The stream is closed before view.read so the file is complete when the view reads
            // it.
            os.close();
            view.read(getXlsDir() + File.separator + "last_table.xls");

            // A missing setting gives 0, and a stored 0 is treated the same way, so both become
            // 165.
            scale = PzApplication.getApplication().getLocalMachineUserSettings().getProperty("PzXlsViewer.scale") != null ? PzApplication.getApplication().getLocalMachineUserSettings()
                    .getInt("PzXlsViewer.scale") : 0;

            if (scale == 0) {
                scale = 165;
            }
            view.setViewScale(scale);

            contentPanel.add(view, BorderLayout.CENTER);
            // Deferred to the event thread so the focus request and Esc bindings run after the
            // view has been added; bindEscToClose covers the view's children as they exist at that
            // point.
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                        view.requestFocus();
                        bindEscToClose(view);
                }
            });

            visible = true;
        } catch (QC qc) {// nema podataka za prikaz
            PzSwingUtility.showInformationMessage(PzXlsViewer.this, "Nema podataka za prikaz");
            visible = false;
        } catch (Exception e) {
            PzMysqlExceptionHandler.handle(PzXlsViewer.this, e);
            e.printStackTrace();
        }
    }


    
    /**
     * Walks the component tree depth first and, on every JComponent below parent, maps Escape
     * under WHEN_FOCUSED to disposing this dialog. parent itself is not bound, and children that
     * are not JComponents are skipped along with their subtrees.
     */
    private void bindEscToClose(JComponent parent) {
        Component[] components = parent.getComponents();
        for (int i = 0; i < components.length; i++) {
            Component component = components[i];
            if (component instanceof JComponent) {
                ((JComponent) component).getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false), "ESC");
                ((JComponent) component).getActionMap().put("ESC", new AbstractAction() {
                    private static final long serialVersionUID = -932888635410651974L;

                    @Override
                    public void actionPerformed(ActionEvent e) {
                        PzXlsViewer.this.dispose();
                    }

                });
                bindEscToClose((JComponent) component);
            }
        }
    }


    /**
     * Reads the file directly without exporting and never clears visible, so a read error is
     * reported through the handler and the dialog is still shown.
     */
    private void initView(String path) {
        view = new View();
        try {
            view.read(path);
            scale = PzApplication.getApplication().getLocalMachineUserSettings().getProperty("PzXlsViewer.scale") != null ? PzApplication.getApplication().getLocalMachineUserSettings().getInt(
                    "PzXlsViewer.scale") : 0;

            if (scale == 0) {
                scale = 165;
            }
            view.setViewScale(scale);
            contentPanel.add(view, BorderLayout.CENTER);
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    view.requestFocus();
                    bindEscToClose(view);
                }
            });
        } catch (Exception e) {
            PzMysqlExceptionHandler.handle(PzXlsViewer.this, e);
            e.printStackTrace();
        }
    }

    /**
     * @return putanja do foldera sa ekscel tabelama
     */
    public String getXlsDir() {
        // mkdir creates only the xls folder itself, so the data folder must already exist. The
        // returned path ends with a separator so callers can append a file name directly.
        String path = PzApplication.getApplication().getDataFolder() + File.separator + "xls";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdir();
        }
        return path + File.separator;
    }
    
    /**
     * @return putanja do temp foldera sa ekscel tabelama
     */
    public String getXlsTmpDir() {
        // Creates only tmp itself, so it needs the xls folder to exist. The static initializer
        // passes this same folder to PzFileUtility.removeDirectory when the class loads.
        String path = PzApplication.getApplication().getDataFolder() + File.separator + "xls" + File.separator + "tmp";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdir();
        }
        return path + File.separator;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
    }

    /**
     * Metoda za pozivanje ekscel viewa
     * 
     * @param jp
     * @param exportFilename
     */
    public static void viewReport(PzDialog parent, JasperPrint jp, String exportFilename) {
        // Constructing the dialog already performs the export or read, so visible is known before
        // showing. setModal(true) makes setVisible block until the dialog closes.
        PzXlsViewer dlg = new PzXlsViewer(parent, jp, exportFilename);
        if (!dlg.visible) {
            dlg.dispose();
        } else {
            dlg.setModal(true);
            dlg.restoreSize();
            dlg.setVisible(true);
        }

    }

    /**
     * Pozivanje direktno iz fajla
     * 
     * @param parent
     * @param path
     */
    public static void viewReport(PzDialog parent, String path) {
        PzXlsViewer dlg = new PzXlsViewer(parent, path);
        if (!dlg.visible) {
            dlg.dispose();
        } else {
            dlg.setModal(true);
            dlg.restoreSize();
            dlg.setVisible(true);
        }

    }

    private void btnUvecajAction() {
        try {
            // From the default 165, presses give 175, 185, 195, then stop because 205 exceeds 200;
            // scale and the view change together.
            if (scale + 10 <= 200) {
                view.setViewScale(scale += 10);
            }
        } catch (CellException e) {
            PzMysqlExceptionHandler.handle(PzXlsViewer.this, e);
        }
    }

    private void btnUmanjiAction() {
        try {
            // From 165, presses give 155 down to 105, then stop because 95 is below 100.
            if (scale - 10 >= 100) {
                view.setViewScale(scale -= 10);
            }
        } catch (CellException e) {
            PzMysqlExceptionHandler.handle(PzXlsViewer.this, e);
        }
    }

    private void btnStampajAction() {
        // After the file constructor, jp and exportFilename are null and are passed on as such.
        PzReportViewer.viewReport(this, jp, exportFilename);
    }

    @Override
    protected void thisWindowClosing(WindowEvent evt) {
        super.thisWindowClosing(evt);
        // Stores the zoom on closing so the next viewer, from either constructor, opens at the
        // same scale.
        PzApplication.getApplication().getLocalMachineUserSettings().setProperty("PzXlsViewer.scale", String.valueOf(scale));
    }

}
