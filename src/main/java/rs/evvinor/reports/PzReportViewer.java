/*
 * Shows a filled JasperReports print in a modal dialog whose toolbar prints it, saves it in one of
 * five formats, emails it, opens it in an external program, zooms it and pages through it. The
 * constructors that take a JasperPrint run initGUI first and then setReportPanel, because the page
 * icons must exist before the panel's listeners can be copied onto them. actionPerformed reads
 * each icon's action command and sends the print, save, email and open paths to the export
 * helpers, all of which read the jp field. Temporary exports go under the data folder's xls/tmp
 * directory, which getXlsTmpDir creates on demand and the static initializer deletes when the
 * class loads.
 */
package rs.evvinor.reports;

import java.awt.BorderLayout;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.print.PrintService;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.MediaPrintableArea;
import javax.print.attribute.standard.MediaSize;
import javax.print.attribute.standard.PageRanges;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JSeparator;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRExporter;
import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.export.JRPrintServiceExporter;
import net.sf.jasperreports.engine.export.JRPrintServiceExporterParameter;
import net.sf.jasperreports.engine.export.JRRtfExporter;
import net.sf.jasperreports.engine.export.JRTextExporter;
import net.sf.jasperreports.engine.export.JRTextExporterParameter;
import net.sf.jasperreports.engine.export.JRXlsExporter;
import net.sf.jasperreports.engine.export.JRXlsExporterParameter;
import net.sf.jasperreports.engine.export.oasis.JROdtExporter;
import net.sf.jasperreports.engine.type.OrientationEnum;
import net.sf.jasperreports.engine.util.JRProperties;

import org.apache.commons.lang.StringUtils;

import rs.evvinor.core.PzApplication;
import rs.evvinor.db.commons.PzParameter;
import rs.evvinor.swing.PzButton;
import rs.evvinor.swing.PzChoice;
import rs.evvinor.swing.PzDialog;
import rs.evvinor.swing.PzDialogChoice;
import rs.evvinor.swing.PzFileExtensionFilter;
import rs.evvinor.swing.PzToolBarIcon;
import rs.evvinor.swing.custom.PzDialogEmail;
import rs.evvinor.swing.event.PzShortcutListener;
import rs.evvinor.swing.exceptionhandlers.PzMysqlExceptionHandler;
import rs.evvinor.swing.util.PzSwingUtility;
import rs.evvinor.util.PzFileUtility;

public class PzReportViewer extends PzDialog {


	
	static {
		// Runs once when the class loads, so files left in xls/tmp by earlier sessions are cleared
		// before this session writes new ones there.
		PzFileUtility.removeDirectory(new File(PzApplication.getApplication()
				.getDataFolder()
				+ File.separator + "xls" + File.separator + "tmp"));
		// Sets a JVM-wide JasperReports default, so every PDF export here, including the in-memory
		// one for email, picks up this encoding.
		JRProperties.setProperty("net.sf.jasperreports.default.pdf.encoding",
				"Cp1250");
	}

	private static final long serialVersionUID = 2739457649480959065L;

	/**
	 * Opens a viewer with no report on the event dispatch thread; setReportPanel is never called,
	 * so only the toolbar appears and the page icons get no panel listeners.
	 */
	public static void main(String[] args) {
		

		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				JFrame frame = new JFrame();
				PzReportViewer inst = new PzReportViewer(frame);
				inst.setVisible(true);
			}
		});
	}
	
	private JToolBar toolbar;
	private PzToolBarIcon icnEmail;
	private PzToolBarIcon icnLastPage;
	private PzToolBarIcon icnNextPage;
	private PzToolBarIcon icnPrevPage;
	private PzToolBarIcon icnFirstPage;
	private JSeparator jSeparator2;
	private PzToolBarIcon icnZoomOut;
	private PzToolBarIcon icnZoomIn;
	private JSeparator jSeparator1;
	private PzToolBarIcon icnSave;
	private PzToolBarIcon icnPrint;
	private PzReportPanel viewer;
	/**
	 * The report that print, save, email and open all read; the panel renders its own copy of the
	 * same object.
	 */
	private JasperPrint jp;
	/**
	 * Used as the email attachment name and subject; the external mail path falls back to
	 * "Report.pdf" when it is null.
	 */
	private String exportFilename;
	/**
	 * Current zoom, moved by 0.25 per click of the zoom icons and pushed to the panel each time;
	 * it starts at 100%.
	 */
	private float zoomRatio = 1.0f;

	private PzToolBarIcon icnOtvori;

	public PzReportViewer(JFrame frame) {
		super(frame);
		initGUI();
	}
	
	/**
	 * initGUI must run before setReportPanel, since the latter attaches listeners to icons that
	 * initGUI creates.
	 */
	public PzReportViewer(PzDialog dialog,JasperPrint jp, String exportFilename) {
		super(dialog);
		this.jp = jp;
		this.exportFilename = exportFilename;
		initGUI();
		setReportPanel(jp);
	}
	
	public PzReportViewer(JFrame parent, JasperPrint jp, String exportFilename) {
		super(parent);
		this.jp = jp;
		this.exportFilename = exportFilename;
		initGUI();
		setReportPanel(jp);
	}

	/**
	 * Maps the four key names registered in initGUI to clicks on the panel's own navigation
	 * buttons, so keyboard paging runs the same code as those buttons; any other shortcut name is
	 * ignored.
	 */
	private PzShortcutListener createShortcutListener() {
		return new PzShortcutListener() {

			public void actionPerformed(PzShortcutEvent evt) {
				if (evt.getShortcut().equals("PAGE_DOWN")) {
					viewer.getBtnNext().doClick();
				} else if (evt.getShortcut().equals("PAGE_UP")) {
					viewer.getBtnPrevious().doClick();
				} else if (evt.getShortcut().equals("END")) {
					viewer.getBtnLast().doClick();
				} else if (evt.getShortcut().equals("HOME")) {
					viewer.getBtnFirst().doClick();
				}
			}
		};
	}

	/**
	 * Puts the panel in the centre and gives each page icon the first action listener of the
	 * matching panel button, so this relies on every such button having at least one listener.
	 * actionPerformed has no branch for first, previous, next or last, so the copied listener does
	 * all the paging. If building the panel throws JRException, the handler reports it and the
	 * icons stay unwired.
	 */
	public void setReportPanel(JasperPrint jp) {
		try {
			viewer = new PzReportPanel(jp);
			
			getContentPane().add(viewer,BorderLayout.CENTER);
			
			// ucini da nove ikone rade tako sto pozivaju default akcije odgovarajucih dugmadi
			icnNextPage.addActionListener(viewer.getBtnNext().getActionListeners()[0]);
			icnPrevPage.addActionListener(viewer.getBtnPrevious().getActionListeners()[0]);
			icnFirstPage.addActionListener(viewer.getBtnFirst().getActionListeners()[0]);
			icnLastPage.addActionListener(viewer.getBtnLast().getActionListeners()[0]);
			
		} catch (JRException e) {
			PzMysqlExceptionHandler.handle(this, e);
		}
	}

	/**
	 * Builds the toolbar at the top; each icon gets its label, a classpath image, an action
	 * command, a shortcut and this dialog as listener. Any exception is only printed, which can
	 * leave the dialog half built.
	 */
	private void initGUI() {
		try {
			toolbar = new JToolBar();
			FlowLayout toolbarLayout = new FlowLayout();
			toolbar.setLayout(toolbarLayout);
			toolbarLayout.setAlignment(FlowLayout.LEFT);
			getContentPane().add(toolbar, BorderLayout.NORTH);
			
			// ikona stampaj
			icnPrint = new PzToolBarIcon();
			toolbar.add(icnPrint);
			icnPrint.setText("Štampaj|(Alt+s)");
			icnPrint.setIcon(new ImageIcon(getClass().getClassLoader()
			        .getResource("rs/evvinor/reports/img/printer.png")));
			icnPrint.setToolTipText("Štampaj (ALT+S)");
			icnPrint.setActionCommand("print");
			icnPrint.addActionListener(this);
			icnPrint.setShortcut("alt+s");
			
			// ikona sacuvaj
			icnSave = new PzToolBarIcon();
			toolbar.add(icnSave);
			icnSave.setText("Sačuvaj|(Ctrl+s)");
			icnSave.setIcon(new ImageIcon(getClass().getClassLoader().getResource("rs/evvinor/reports/img/disks.png")));
			icnSave.setToolTipText("Sačuvaj (CTRL+S)");
			icnSave.setActionCommand("save");
			icnSave.addActionListener(this);
			icnSave.setShortcut("ctrl+s");
			
			// ikona email			
			icnEmail = new PzToolBarIcon();
			toolbar.add(icnEmail);
			icnEmail.setText("Email|(Ctrl+e)");
			icnEmail.setIcon(new ImageIcon(getClass().getClassLoader().getResource("rs/evvinor/reports/img/mail_earth.png")));
			icnEmail.setToolTipText("Pošalji kao email (CTRL+E)");
			icnEmail.setActionCommand("email");
			icnEmail.addActionListener(this);
			icnEmail.setShortcut("ctrl+e");
			
			// ikona otvori
			icnOtvori = new PzToolBarIcon();
			toolbar.add(icnOtvori);
			icnOtvori.setText("Otvori kao|(Ctrl+o)");
			icnOtvori.setIcon(new ImageIcon(getClass().getClassLoader().getResource("rs/evvinor/reports/img/gear_run.png")));
			icnOtvori.setToolTipText("Otvori kroz eksterni program (CTRL+O)");
			icnOtvori.setActionCommand("otvori");
			icnOtvori.addActionListener(this);
			icnOtvori.setShortcut("ctrl+o");
			
			jSeparator1 = new JSeparator();
			toolbar.add(jSeparator1);
			jSeparator1.setOrientation(JSeparator.VERTICAL);
			jSeparator1.setPreferredSize(new Dimension(2, 61));

			
			icnZoomIn = new PzToolBarIcon();
	        toolbar.add(icnZoomIn);
	        icnZoomIn.setText("Uvećaj (F12)");
	        icnZoomIn.setIcon(new ImageIcon(getClass().getClassLoader().getResource("rs/evvinor/reports/img/document_zoom_in.png")));
	        icnZoomIn.setActionCommand("zoom_in");
	        icnZoomIn.setShortcut("F12");
	        icnZoomIn.addActionListener(this);
			
	        icnZoomOut = new PzToolBarIcon();
	        toolbar.add(icnZoomOut);
	        icnZoomOut.setText("Smanji (F11)");
	        icnZoomOut.setIcon(new ImageIcon(getClass().getClassLoader().getResource("rs/evvinor/reports/img/document_zoom_out.png")));
	        icnZoomOut.setActionCommand("zoom_out");
	        icnZoomOut.setShortcut("F11");
	        icnZoomOut.addActionListener(this);
			

	        
			jSeparator2 = new JSeparator();
			toolbar.add(jSeparator2);
			jSeparator2.setOrientation(JSeparator.VERTICAL);
			jSeparator2.setPreferredSize(new Dimension(6, 58));

			// ikona first page
			icnFirstPage = new PzToolBarIcon();
			toolbar.add(icnFirstPage);
			icnFirstPage.setText("Prva | (Home)");
			icnFirstPage.setIcon(new ImageIcon(getClass().getClassLoader().getResource("rs/evvinor/reports/img/navigate_left2.png")));
			icnFirstPage.setActionCommand("first");
			icnFirstPage.addActionListener(this);
			
			// preth. strana
			icnPrevPage = new PzToolBarIcon();
			toolbar.add(icnPrevPage);
			icnPrevPage.setText("Prethodna | (Page Up)");
			icnPrevPage.setIcon(new ImageIcon(getClass().getClassLoader().getResource("rs/evvinor/reports/img/navigate_left.png")));
			icnPrevPage.setActionCommand("previous");
			icnPrevPage.addActionListener(this);
			
			// ikona next page
			icnNextPage = new PzToolBarIcon();
			toolbar.add(icnNextPage);
			icnNextPage.setText("Sledeća | (Page Down)");
			icnNextPage.setIcon(new ImageIcon(getClass().getClassLoader().getResource("rs/evvinor/reports/img/navigate_right.png")));
			icnNextPage.setActionCommand("next");
			icnNextPage.addActionListener(this);
			
			// ikona last page
			icnLastPage = new PzToolBarIcon();
			toolbar.add(icnLastPage);
			icnLastPage.setText("Poslednja | (End)");
			icnLastPage.setIcon(new ImageIcon(getClass().getClassLoader().getResource("rs/evvinor/reports/img/navigate_right2.png")));
			icnLastPage.setActionCommand("last");
			icnLastPage.addActionListener(this);
			
			// The key names here must match the strings compared in createShortcutListener, or the
			// key is registered but does nothing.
			setShortcutListener(createShortcutListener());
			registerShortcuts(new String[] { "PAGE_UP", "PAGE_DOWN", "END",
					"HOME" });

			// Width is fixed at 850 and height fills the screen less 30 pixels, e.g. a 1080-high
			// screen gives 1050.
			Dimension scrSize = Toolkit.getDefaultToolkit().getScreenSize();
			setSize(850, scrSize.height - 30);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	@Override
	public void actionPerformed(ActionEvent e) {
		try {
			// Every source is a toolbar icon, and the command strings compared below are the ones
			// set in initGUI.
			String actionCommand = ((PzButton)e.getSource()).getActionCommand();
			if (actionCommand.equals("print")) {
				printReport(jp);
			} else if (actionCommand.equals("save")) {
				saveReport(jp);
			} else if (actionCommand.equals("email")) {
				
				// The TIP_MAIL_KLIJENTA parameter picks the mail path; when it is unset the
				// default "interni" opens the in-app email dialog, and any other value launches an
				// external command.
				String client = PzParameter.getParameterValue("TIP_MAIL_KLIJENTA", "interni");
				
				if (client.equals("interni")) {
				
					// The report is rendered to PDF in memory and the stream is handed to the
					// email dialog, with exportFilename passed as its last two arguments; the
					// dialog is modal, so this call returns only after it closes.
					ByteArrayOutputStream os = new ByteArrayOutputStream();
					JasperExportManager.exportReportToPdfStream(jp,os );
					PzDialogEmail dialog = new PzDialogEmail(this,os,exportFilename,exportFilename);
					dialog.setLocationRelativeTo(this);
					dialog.setModal(true);
					dialog.setVisible(true);
				} else {
					// Exporting and starting the external client run on their own thread, so the
					// viewer stays responsive while the PDF is written.
					Thread t = new Thread(new Runnable() {
						@Override
						public void run() {
							try { 
								String cmd = PzParameter.getParameterValue("MAIL_CLIENT_COMMAND");
								// A null or empty MAIL_CLIENT_COMMAND stops here with an error
								// message and nothing is exported.
								if (cmd == null || "".equals(cmd)) {
									PzSwingUtility.showErrorMessage(PzReportViewer.this, "Nije definisana komanda za pokretanje mejl klijenta");
								} else {
									// The temporary PDF takes its name from the normalized
									// attachment name, so two sends of the same report reuse one
									// file.
									String tmpfile = getXlsTmpDir() + File.separator + PzDialogEmail.normalizeAttachmentName((exportFilename != null ? exportFilename : "Report.pdf"));
									
									exportToPdf(jp, tmpfile);

									String subject = exportFilename != null ? exportFilename : "Report.pdf";
									// The template's "$file" and "$subject" are replaced, with
									// double quotes stripped from the subject, and it is then
									// split on '#' into program and arguments. For example
									// "mailer#-a#$file#-s#$subject" with exportFilename
									// "Racun.pdf" becomes [mailer, -a, <tmp path>, -s, Racun.pdf].
									String[] cmdarr = cmd.replace("$file", tmpfile).replace("$subject", subject.replaceAll("\"", "")).split("#");
									System.out.println(StringUtils.join(cmdarr, ' '));
									new ProcessBuilder(cmdarr).start();
								}
							} catch (Exception e) {
								// Failures on this thread go to the handler without a parent
								// window, since the dialog is not passed in here.
								PzMysqlExceptionHandler.handle(e);
							}
						}
						
					});
					t.start();
				}
			} else if (actionCommand.equals("otvori")) {
				// Desktop.open is used below, so platforms without Desktop support stop here with
				// a message.
				if (!Desktop.isDesktopSupported()) {
					PzSwingUtility.showErrorMessage(this,"Vaš operativni sistem ne podržava ovu funkciju");
					return;
				}	
				PzChoice[] choices = new PzChoice[] {
					new PzChoice("PDF Format","PDF"),	
					new PzChoice("RTF Format","RTF"),
					new PzChoice("XLS Format","XLS"),
					new PzChoice("ODT Format","ODT")
				};
				// The dialog returns the value string of the chosen PzChoice, or null when
				// cancelled.
				String choice = (String)PzDialogChoice.showPzDialogChoice(this, choices, "Izbor formata");
				if (choice == null) return;
				
				// The name is a timestamp down to the second plus the chosen value as an
				// upper-case extension, e.g. ".PDF".
				String tmpfile = getXlsTmpDir() + File.separator + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + "." + choice;

				if (choice.equals("PDF")) 
					exportToPdf(jp, tmpfile);
				else if (choice.equals("RTF")) 
					exportToRtf(jp, tmpfile);
				else if (choice.equals("XLS")) 
					exportToXls(jp, tmpfile);
				else if (choice.equals("ODT")) 
					exportToOdt(jp, tmpfile);
				else return;
				// Opens the file with whatever program the system associates with its extension.
				Desktop.getDesktop().open(new File(tmpfile));
				
			} else if (e.getSource() == icnZoomIn) {
				zoomRatio += 0.25;
				viewer.setZoomRatio(zoomRatio);
			} else if (e.getSource() == icnZoomOut) {
				zoomRatio -= 0.25;				
				viewer.setZoomRatio(zoomRatio);
				
			}
		} catch (Exception e1) {
			// Printer failures arrive as a JRException caused by a PrinterException and get a
			// specific message; every other exception goes to the generic handler.
			if (e1 instanceof JRException && (e1.getCause() != null) && e1.getCause() instanceof PrinterException) {
				PzSwingUtility.showErrorMessage(this,"Greška prilikom štampanja dokumenta. Proverite da li je štampač dobro povezan.");
			} else {
				PzMysqlExceptionHandler.handle(this,e1);
			}
		}
		
		
	}
	
	/**
	 * Offers five format filters with PDF preselected; cancelling writes nothing. The filter's
	 * extension is appended when the name lacks it, so "report" with the XLS filter becomes
	 * "report.xls". The check is case-sensitive, so "report.PDF" under the PDF filter becomes
	 * "report.PDF.pdf". The format is chosen by comparing the selected filter with each local
	 * instance.
	 */
	private void saveReport(JasperPrint jp) throws JRException, IOException {
		JFileChooser fc = new JFileChooser();
		fc.setAcceptAllFileFilterUsed(false); // every save needs a format, which only the filters below give

		
		
		PzFileExtensionFilter txtFilter = new PzFileExtensionFilter();
		txtFilter.setExtension(".txt");
		txtFilter.setDescription("Text file (.TXT)");
		fc.addChoosableFileFilter(txtFilter);

		PzFileExtensionFilter rtfFilter = new PzFileExtensionFilter();
		rtfFilter.setExtension(".rtf");
		rtfFilter.setDescription("RTF file (.RTF)");
		fc.addChoosableFileFilter(rtfFilter);
		
		PzFileExtensionFilter odtFilter = new PzFileExtensionFilter();
		odtFilter.setExtension(".odt");
		odtFilter.setDescription("ODT file (.ODT)");
		fc.addChoosableFileFilter(odtFilter);

		PzFileExtensionFilter xlsFilter = new PzFileExtensionFilter();
		xlsFilter.setExtension(".xls");
		xlsFilter.setDescription("Microsoft Excel file (.XLS)");
		fc.addChoosableFileFilter(xlsFilter);

		PzFileExtensionFilter pdfFilter = new PzFileExtensionFilter();
		pdfFilter.setExtension(".pdf");
		pdfFilter.setDescription("PDF file (.PDF)");
		fc.addChoosableFileFilter(pdfFilter);
		fc.setFileFilter(pdfFilter); // since Java 7 an added filter is not selected

		if (fc.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
			PzFileExtensionFilter selectedFilter = (PzFileExtensionFilter) fc.getFileFilter();
			String file = fc.getSelectedFile().getPath();
			if (!file.endsWith(selectedFilter.getExtension())) file += selectedFilter.getExtension();
			if (selectedFilter == pdfFilter) {
				exportToPdf(jp, file);
			} else if (selectedFilter == xlsFilter) {
				exportToXls(jp, file);
			} else if (selectedFilter == txtFilter) {
				exportToTxt(jp, file);
			} else if (selectedFilter == rtfFilter) {
				exportToRtf(jp, file);
			} else if (selectedFilter == odtFilter) {
				exportToOdt(jp, file);
			}
		}

	}

	/**
	 * Static, so it can print any report without a viewer; it returns quietly when the user
	 * cancels the print dialog.
	 */
	public static void printReport(JasperPrint jp) throws JRException {

		// Set the PrinterJob's attributes to match those of the Java print
		// dialog.
		PrinterJob job = PrinterJob.getPrinterJob();

		PrintRequestAttributeSet aset = new HashPrintRequestAttributeSet();
		// The whole A4 sheet, measured in inches, is given as the printable area.
		aset.add(new MediaPrintableArea(0, 0, MediaSize.ISO.A4.getX(MediaSize.INCH), 
				MediaSize.ISO.A4.getY(MediaSize.INCH),
				MediaPrintableArea.INCH));
		// Pages are 1-based here, so the dialog starts with all pages, 1 through the page count.
		aset.add(new PageRanges(1,jp.getPages().size()));
		// The requested orientation follows the report's own, so landscape reports are not printed
		// portrait by default.
		aset.add(jp.getOrientationValue() == OrientationEnum.PORTRAIT ? javax.print.attribute.standard.OrientationRequested.PORTRAIT:javax.print.attribute.standard.OrientationRequested.LANDSCAPE);
		
		if (!job.printDialog(aset))
			return;
		
		PrintService service = job.getPrintService();
		// The attribute set now holds what the user picked in the dialog, including any edited
		// page range.
		PageRanges pr = (PageRanges) (aset.get(PageRanges.class));
		int range[][] = pr.getMembers();
		
		JRExporter exporter = new JRPrintServiceExporter();
		exporter.setParameter(JRExporterParameter.JASPER_PRINT, jp);
		exporter.setParameter(JRPrintServiceExporterParameter.PRINT_REQUEST_ATTRIBUTE_SET, aset);
		exporter.setParameter(JRPrintServiceExporterParameter.PRINT_SERVICE_ATTRIBUTE_SET, service.getAttributes());
		// Only the first range is used, converted to the exporter's 0-based indices, e.g. pages
		// 2-4 become indices 1 to 3.
		int start = range[0][0]-1;
		int end = range[0][1]-1;
		
		exporter.setParameter(JRPrintServiceExporterParameter.START_PAGE_INDEX, start);
		exporter.setParameter(JRPrintServiceExporterParameter.END_PAGE_INDEX, end);
		
		exporter.exportReport();
			
		
	}

	/**
	 * Builds a viewer over the report, restores its saved size and shows it modally, so this call
	 * blocks until the viewer is closed.
	 */
	public static void viewReport(PzDialog parent,
	        JasperPrint jp, String exportFilename) {
		PzReportViewer dlg = new PzReportViewer(parent, jp,exportFilename);
		dlg.setModal(true);
		dlg.restoreSize();
		dlg.setVisible(true);
		
	}

	/**
	 * Same as the dialog-parented variant but owned by a frame; it also blocks until the viewer
	 * closes.
	 */
	public static void viewReport(JFrame parent, JasperPrint jp,String exportFilename) {
		PzReportViewer dlg = new PzReportViewer(parent, jp,exportFilename);
		dlg.setModal(true);
		dlg.restoreSize();
		dlg.setVisible(true);
		
	}
	
	/**
	 * Returns an instance built with the Boolean constructor, which skips initGUI and loads no
	 * report.
	 */
	public static Object getGUIBuilderInstance() {
		return new PzReportViewer(false);
	}
	
	/**
	 * Builds no toolbar and no panel; all fields keep their defaults.
	 */
	public PzReportViewer(Boolean initGUI) {
		
	}
	
	/**
	 * Writes all pages to one sheet, detects cell types, ignores margins and graphics, keeps a
	 * transparent background and removes empty space between rows. The stream is closed in finally
	 * even when the export fails.
	 */
	private void exportToXls(JasperPrint jp, String file) throws JRException, IOException {
		JRXlsExporter exporterXLS = new JRXlsExporter();
		OutputStream os = new FileOutputStream(new File(file));
		exporterXLS.setParameter(JRXlsExporterParameter.JASPER_PRINT, jp);
		exporterXLS.setParameter(JRXlsExporterParameter.OUTPUT_STREAM, os);
		exporterXLS.setParameter(JRXlsExporterParameter.IS_ONE_PAGE_PER_SHEET, Boolean.FALSE);
		exporterXLS.setParameter(JRXlsExporterParameter.IS_DETECT_CELL_TYPE, Boolean.TRUE);
		exporterXLS.setParameter(JRXlsExporterParameter.IGNORE_PAGE_MARGINS, Boolean.TRUE);
		exporterXLS.setParameter(JRXlsExporterParameter.IS_IGNORE_GRAPHICS, Boolean.TRUE);
		exporterXLS.setParameter(JRXlsExporterParameter.IS_WHITE_PAGE_BACKGROUND, Boolean.FALSE);
		exporterXLS.setParameter(JRXlsExporterParameter.IS_REMOVE_EMPTY_SPACE_BETWEEN_ROWS, Boolean.TRUE);
		try {
			exporterXLS.exportReport();
		} finally {
			os.close();
		}
	}
	
	/**
	 * Delegates to JasperExportManager, which writes the file itself and uses the default PDF
	 * encoding set in the static initializer.
	 */
	private void exportToPdf(JasperPrint jp, String file) throws JRException, IOException {

		JasperExportManager.exportReportToPdfFile(jp, file);
		
	}

	/**
	 * Plain-text export in UTF-8; the stream is closed even if export throws.
	 */
	private void exportToTxt(JasperPrint jp, String file) throws JRException, IOException {
		JRTextExporter exporterTXT = new JRTextExporter();
		OutputStream os = new FileOutputStream(new File(file));
		exporterTXT.setParameter(JRTextExporterParameter.JASPER_PRINT, jp);
		exporterTXT.setParameter(JRTextExporterParameter.OUTPUT_STREAM, os);
		// Each character cell covers 5 x 12 units of the page, one line per 12-unit row of the
		// templates. For example, a 595-wide page gives 119 columns.
		exporterTXT.setParameter(JRTextExporterParameter.CHARACTER_HEIGHT, 12f);
		exporterTXT.setParameter(JRTextExporterParameter.CHARACTER_WIDTH, 5f);
		exporterTXT.setParameter(JRTextExporterParameter.CHARACTER_ENCODING, "UTF-8");
		try {
			exporterTXT.exportReport();
		} finally {
			os.close();
		}
	}

	/**
	 * RTF export in UTF-8 to a file stream that is closed in finally.
	 */
	private void exportToRtf(JasperPrint jp, String file) throws JRException, IOException {
		JRRtfExporter exporterRTF = new JRRtfExporter();
		OutputStream os = new FileOutputStream(new File(file));
		exporterRTF.setParameter(JRExporterParameter.JASPER_PRINT, jp);
		exporterRTF.setParameter(JRExporterParameter.OUTPUT_STREAM, os);
		exporterRTF.setParameter(JRExporterParameter.CHARACTER_ENCODING, "UTF-8");
		try {
			exporterRTF.exportReport();
		} finally {
			os.close();
		}
	}
	
	/**
	 * ODT export in UTF-8 to a file stream that is closed in finally.
	 */
	private void exportToOdt(JasperPrint jp, String file) throws JRException, IOException {
		JROdtExporter exporterODT = new JROdtExporter();
		OutputStream os = new FileOutputStream(new File(file));
		exporterODT.setParameter(JRExporterParameter.JASPER_PRINT, jp);
		exporterODT.setParameter(JRExporterParameter.OUTPUT_STREAM, os);
		exporterODT.setParameter(JRExporterParameter.CHARACTER_ENCODING, "UTF-8");
		try {
			exporterODT.exportReport();
		} finally {
			os.close();
		}
	}

	/**
	 * Creates xls and then xls/tmp one level at a time, because mkdir makes only the last
	 * component and tmp needs its parent to exist first. The returned path ends with a separator.
	 */
	public String getXlsTmpDir() {
		String path = PzApplication.getApplication().getDataFolder()
		        + File.separator + "xls";
		
		File file = new File(path);
		if (!file.exists())
			file.mkdir();

		path = PzApplication.getApplication().getDataFolder()
		        + File.separator + "xls" + File.separator + "tmp";
		file = new File(path);
		if (!file.exists())
			file.mkdir();

		path += File.separator;
		return path;
	}
	

}
