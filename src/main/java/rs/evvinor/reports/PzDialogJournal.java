/*
 * Shows a receipt image, taken from the session parameter RECEIPT, in a scrollable dialog with a
 * toolbar email button. Pressing the button sends the image either through the built-in email
 * dialog or through an external mail client command, chosen by the parameter TIP_MAIL_KLIJENTA.
 * The image is read once while the GUI is built and kept for every send. The session parameter
 * PFR-BROJ names the attachment, and the external path writes a temporary PNG under the
 * application data folder.
 */
package rs.evvinor.reports;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import rs.evvinor.core.PzApplication;
import rs.evvinor.db.commons.PzParameter;
import rs.evvinor.swing.PzButton;
import rs.evvinor.swing.PzDialog;
import rs.evvinor.swing.custom.PzDialogEmail;
import rs.evvinor.swing.exceptionhandlers.PzMysqlExceptionHandler;
import rs.evvinor.swing.util.PzSwingUtility;

public class PzDialogJournal extends PzDialog {

	private JScrollPane jScrollPane1;
	private JLabel lblImage;
	private JPanel jPanel1;
	private JToolBar toolBar;
	private PzButton icnEmail;

	/**
	 * Receipt image read from the session once at construction and reused by every send.
	 */
	private BufferedImage receipt;
	
	/**
	 * Auto-generated main method to display this JDialog
	 */
	public static void main(String[] args) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				JFrame frame = new JFrame();
				PzDialogJournal inst = new PzDialogJournal(frame);
				inst.setVisible(true);
			}
		});
	}

	public PzDialogJournal(JFrame frame) {
		super(frame);
		initGUI();
	}
	
	public PzDialogJournal(PzDialog frame) {
		super(frame);
		initGUI();
	}
	
	private void initGUI() {
		try {
			setPreferredSize(new Dimension(440, 730));
			jPanel1 = new JPanel();
			GridBagLayout jPanel1Layout = new GridBagLayout();
			getContentPane().add(jPanel1, BorderLayout.CENTER);
			jPanel1.setPreferredSize(new java.awt.Dimension(384, 691));
			// Row 0 holds the toolbar at its natural height, while row 1 with the scroll pane
			// takes the spare height; the single column stretches.
			jPanel1Layout.rowWeights = new double[] {0.0, 0.1};
			jPanel1Layout.rowHeights = new int[] {0, 7};
			jPanel1Layout.columnWeights = new double[] {0.1};
			jPanel1Layout.columnWidths = new int[] {7};
			jPanel1.setLayout(jPanel1Layout);
			
				toolBar = new JToolBar();
				GridBagConstraints gbc_toolBar = new GridBagConstraints();
				gbc_toolBar.anchor = GridBagConstraints.WEST;
				gbc_toolBar.insets = new Insets(0, 0, 0, 0);
				gbc_toolBar.gridx = 0;
				gbc_toolBar.gridy = 0;
				jPanel1.add(toolBar, gbc_toolBar);

				icnEmail = new PzButton();
				toolBar.add(icnEmail);
				icnEmail.setText("Email|(Ctrl+E)");
				icnEmail.setIcon(new ImageIcon(getClass().getClassLoader().getResource("rs/evvinor/reports/img/mail_earth_small.png")));
				icnEmail.setToolTipText("Pošalji kao email (CTRL+E)");
				icnEmail.setActionCommand("email");
				// actionPerformed never reads the action command, so every event delivered to this
				// dialog is treated as an email request.
				icnEmail.addActionListener(this);
				icnEmail.setShortcut("ctrl+e");
				
				jScrollPane1 = new JScrollPane();
				// The scroll pane sits at column 0, row 1, fills its cell both ways, and has 5 px
				// top and 10 px side and bottom insets.
				jPanel1.add(jScrollPane1, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(5, 10, 10, 10), 0, 0));
				
					lblImage = new JLabel();
					// If the parameter is not a BufferedImage, the cast throws and the catch below
					// only prints it, so setSize is skipped.
					receipt = (BufferedImage) getSession().getParameter("RECEIPT");
					lblImage.setIcon(new ImageIcon(receipt));
					jScrollPane1.setViewportView(lblImage);
			
			this.setSize(500, 730);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void actionPerformed(ActionEvent e) {
		// When the parameter is unset, the default "interni" selects the built-in email dialog.
		String client = PzParameter.getParameterValue("TIP_MAIL_KLIJENTA", "interni");
		// A PFR-BROJ of "X" gives "X.png"; a missing parameter makes toString throw
		// NullPointerException.
		String exportFilename = getSession().getParameter("PFR-BROJ").toString() + ".png";

		if(client.equals("interni")) {
			ByteArrayOutputStream os = new ByteArrayOutputStream();
		    try {
				ImageIO.write(receipt, "PNG", os);
				// PNG bytes are kept in memory and passed with the filename; the subject is
				// "Račun" plus the filename without ".png".
				PzDialogEmail dialog = new PzDialogEmail(this, os, exportFilename, "Račun " + exportFilename.replace(".png", ""));
				dialog.setLocationRelativeTo(this);
				// The dialog is modal, so this call blocks until the email dialog closes.
				dialog.setModal(true);
				dialog.setVisible(true);
		    } catch (IOException e1) {
				PzMysqlExceptionHandler.handle(this, e1);
		    }
		} else {
			// The external client path runs on its own thread, so writing the file and starting
			// the process do not block the event thread.
			Thread t = new Thread(new Runnable() {
				
				@Override
				public void run() {
					 try {
				    	String cmd = PzParameter.getParameterValue("MAIL_CLIENT_COMMAND");
				    	
						if(cmd != null && !"".equals(cmd)){
							// The temporary file goes under data/xls/tmp, with the filename passed
							// through normalizeAttachmentName.
							String tmpfile = getXlsTmpDir() + File.separator + PzDialogEmail.normalizeAttachmentName(exportFilename != null ? exportFilename : "Receipt.png");
							// Upisujemo podatke u fajl
				            ImageIO.write(receipt, "PNG", new File(tmpfile));
				            
				            // The command template gets $file and $subject replaced and is then
				            // split on "#", e.g. "client#-a#$file" gives three arguments.
				            String[] cmdarr = cmd.replace("$file", tmpfile).replace("$subject", exportFilename).split("#");
							
							// The process is started and not waited on; its exit code and output
							// are ignored.
							new ProcessBuilder(cmdarr).start();
				    	} else {
				    		// Shown when MAIL_CLIENT_COMMAND is unset or empty.
				    		PzSwingUtility.showErrorMessage(PzDialogJournal.this, "Nije definisana komanda za pokretanje mejl klijenta");
				    	}	
					} catch (Exception e) {
						PzMysqlExceptionHandler.handle(e);
					}
				}
			});
			
			t.start();
		}
	}
	
	/**
	 * Creates data/xls and then data/xls/tmp one level at a time, since mkdir makes no parents,
	 * and returns the path with a trailing separator.
	 */
	public String getXlsTmpDir(){
		String path = PzApplication.getApplication().getDataFolder() + File.separator + "xls";
		File file = new File(path);
		if(!file.exists()){
			file.mkdir();
		}
		path = PzApplication.getApplication().getDataFolder() + File.separator + "xls" + File.separator + "tmp";
		file = new File(path);
		if(!file.exists()){
			file.mkdir();
		}
		return path + File.separator;
	}

}
