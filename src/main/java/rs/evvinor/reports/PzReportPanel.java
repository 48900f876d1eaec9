/*
 * Wraps the JasperReports viewer with its built-in toolbar hidden and exposes that toolbar and its
 * page navigation buttons, so callers can drive paging from their own controls.
 */
package rs.evvinor.reports;

import javax.swing.JButton;
import javax.swing.JPanel;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JRViewer;

public class PzReportPanel extends JRViewer {

	private static final long serialVersionUID = 8571367435344462914L;

	public PzReportPanel(JasperPrint jp) throws JRException {
		super(jp);
		initGUI();
	}
	
	private void initGUI(){
		// The toolbar is only hidden, so getToolbar still returns it and its buttons keep working.
		tlbToolBar.setVisible(false);
	}
	
	public JPanel getToolbar(){
		return tlbToolBar;
	}
	
	public JButton getBtnNext(){
		return btnNext;
	}
	
	public JButton getBtnPrevious(){
		return btnPrevious;
	}
	
	public JButton getBtnFirst(){
		return btnFirst;
	}
	
	public JButton getBtnLast(){
		return btnLast;
	}
}
