/*
 * Settings tab choosing how reports are displayed (interni or sistemski) and which editor format
 * to use (PDF, RTF or XLS). A listener on the mode group disables the editor group whenever the
 * internal mode is selected. The constructor builds both groups and then loads the stored
 * NACIN_PRIKAZIVANJA and IZBOR_EDITORA values. getParameters writes the current choices back under
 * the same two names.
 */
package rs.evvinor.reports.podesavanja;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.List;

import javax.persistence.EntityManager;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;

import org.eclipse.persistence.indirection.IndirectList;

import rs.evvinor.db.PzEntityManager;
import rs.evvinor.db.commons.PzParameter;
import rs.evvinor.db.entity.Parameter;
import rs.evvinor.swing.PzPanel;
import rs.evvinor.swing.PzPanelInt;
import rs.evvinor.swing.PzRadioGroup;
import rs.evvinor.swing.event.PzRadioGroupEvent;
import rs.evvinor.swing.event.PzRadioGroupListener;

public class PnlNacinPrikazivanja extends PzPanel implements PzPanelInt {

  private static final long serialVersionUID = 484059588179479808L;
  public static final String NACIN_INTERNI = "Interni";
  public static final String NACIN_SISTEMSKI = "Sistemski";
  public static final String EDITOR_PDF = "PDF";
  public static final String EDITOR_RTF = "RTF";
  public static final String EDITOR_XLS = "XLS";

  /**
   * The mode group's selection decides whether the editor group below is enabled.
   */
  private PzRadioGroup<String> panelRBs1;
  private PzRadioGroup<String> panelRBs2;

  public PnlNacinPrikazivanja() {
    initGUI();
    loadParamaters(PzEntityManager.getEm());
  }

  private void initGUI() {
    try {
      this.setLayout(null);
      this.setPaintGradient(true);
      this.setGradient(Color.LIGHT_GRAY, Color.WHITE, PzPanel.GRADIENT_SOUTH_NORTH);
      this.setPreferredSize(new Dimension(524, 318));
      {
        panelRBs1 = new PzRadioGroup<String>(new String[]{NACIN_INTERNI, NACIN_SISTEMSKI});
        BoxLayout panelRBsLayout = new BoxLayout(panelRBs1, javax.swing.BoxLayout.Y_AXIS);
        panelRBs1.setLayout(panelRBsLayout);
        this.add(panelRBs1, new GridBagConstraints(1, 1, 2, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        panelRBs1.setBorder(BorderFactory.createTitledBorder("Način prikazivanja izveštaja"));
        panelRBs1.setSelectedValue(NACIN_INTERNI);
        panelRBs1.setBounds(12, 12, 183, 95);
        panelRBs1.setOpaque(false);
        // The listener is registered after the initial selection above. It reads panelRBs2 only
        // when an event arrives, and by then the field has been assigned in the block below.
        panelRBs1.addRadioGroupListener(new PzRadioGroupListener() {
          public void selectionChanged(PzRadioGroupEvent evt) {
            if(evt.getValue().equals(NACIN_INTERNI))
              panelRBs2.setEnabled(false);
            else
              panelRBs2.setEnabled(true);
          }
        });
      }
      {
        panelRBs2 = new PzRadioGroup<String>(new String[]{EDITOR_PDF, EDITOR_RTF, EDITOR_XLS});
        BoxLayout panelRBsLayout = new BoxLayout(panelRBs2, javax.swing.BoxLayout.Y_AXIS);
        panelRBs2.setLayout(panelRBsLayout);
        this.add(panelRBs2, new GridBagConstraints(1, 1, 2, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        panelRBs2.setBorder(BorderFactory.createTitledBorder("Izbor editor-a"));
        // XLS is only a fallback; loadParamaters overrides it right after construction.
        panelRBs2.setSelectedValue(EDITOR_XLS);
        panelRBs2.setBounds(195, 12, 107, 95);
        panelRBs2.setOpaque(false);
      }

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Editor values are written as PDF and RTF in upper case but xls in lower case, and
   * loadParamaters relies on that exact lower-case xls spelling.
   */
  public List<Parameter> getParameters() {
    List<Parameter> list = new IndirectList<Parameter>();

    Parameter p = new Parameter();
    p.setName("NACIN_PRIKAZIVANJA");
    if (panelRBs1.getSelectedValue().equals(NACIN_INTERNI)) {
      p.setValue("interni");
    } else {
      p.setValue("sistemski");
    }
    list.add(p);

    p = new Parameter();
    p.setName("IZBOR_EDITORA");
    if (panelRBs2.getSelectedValue().equals(EDITOR_PDF)) {
      p.setValue("PDF");
    } else if (panelRBs2.getSelectedValue().equals(EDITOR_RTF)) {
      p.setValue("RTF");
    } else {
      p.setValue("xls");
    }
    list.add(p);
    return list;
  }

  public String getTabName() {
    return "Način prikazivanja izveštaja";
  }

  public void loadParamaters(EntityManager em) {
    // xls must match exactly and pdf matches in any case. Any other value, such as RTF or an
    // upper-case XLS, selects RTF. The parameter is read a second time for the pdf check.
    if (PzParameter.getParameterValue("IZBOR_EDITORA", "xls", em).equals("xls")) {
      panelRBs2.setSelectedValue(EDITOR_XLS);
    } else if (PzParameter.getParameterValue("IZBOR_EDITORA", "xls", em).equalsIgnoreCase("pdf")) {
      panelRBs2.setSelectedValue(EDITOR_PDF);
    } else {
      panelRBs2.setSelectedValue(EDITOR_RTF);
    }

    // In internal mode the editor group is disabled directly, without relying on setSelectedValue
    // to notify the listener. A missing value counts as interni.
    if (PzParameter.getParameterValue("NACIN_PRIKAZIVANJA", "interni", em).equals("interni")) {
      panelRBs1.setSelectedValue(NACIN_INTERNI);
      panelRBs2.setEnabled(false); 
    } else {
      panelRBs1.setSelectedValue(NACIN_SISTEMSKI);
    }

  }

}
