/*
 * Settings tab with five two-option radio groups, each tied to one stored parameter:
 * NAZIV_ARTIKLA, SENCENJE_REDOVA, ZAGLAVLJE_IZVESTAJA, STAMPA_SVE_RACUNE and OBLIK_FAKTURE. The
 * constructor builds the groups and then replaces their built-in selections with stored values
 * through loadParamaters. getParameters turns the current selections into one name/value Parameter
 * per group. loadParamaters reads the same names back, so the two methods must agree on every name
 * and value string. Each group's display label is also the string compared when reading and
 * writing.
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

public class PnlFormatiranjeIzvestaja extends PzPanel implements PzPanelInt {

  private static final long serialVersionUID = -3332381774017709282L;

  /**
   * These labels are shown in the groups and compared in getParameters and loadParamaters. The two
   * "Da" constants share text but sit in different groups, so they never clash.
   */
  public static final String NAZIV_U_DVA_REDA = "Naziv i bliži opis";
  public static final String NAZIV_U_JEDAN_RED = "Naziv";
  public static final String SENCENJE_REDOVA_DA = "Da";
  public static final String SENCENJE_REDOVA_NE = "Ne";
  public static final String DESNO = "Desno";
  public static final String LEVO = "Levo";
  public static final String STAMPA_SVE_RACUNE_DA = "Da";
  public static final String STAMPA_SVE_RACUNE_NE = "Ne - samo glavni";
  public static final String OBLIK_FAKTURE_V = "Vertikalni";
  public static final String OBLIK_FAKTURE_H = "Horizontalni";

  /**
   * Groups one to five, in the same order as their parameters in the list built by getParameters.
   */
  private PzRadioGroup<String> panelRBs1;
  private PzRadioGroup<String> panelRBs2;
  private PzRadioGroup<String> panelRBs3;
  private PzRadioGroup<String> panelRBs4;
  private PzRadioGroup<String> panelRBs5;

  public PnlFormatiranjeIzvestaja() {
    // initGUI must run first because loadParamaters dereferences every group field.
    initGUI();
    loadParamaters(PzEntityManager.getEm());
  }

  private void initGUI() {
    try {
      // With the null layout, each group's position and size come from its setBounds call rather
      // than from the GridBagConstraints passed to add.
      this.setLayout(null);
      this.setPaintGradient(true);
      this.setGradient(Color.LIGHT_GRAY, Color.WHITE, PzPanel.GRADIENT_SOUTH_NORTH);

      this.setPreferredSize(new Dimension(780, 186));
      {
        panelRBs1 = new PzRadioGroup<String>(new String[]{NAZIV_U_JEDAN_RED, NAZIV_U_DVA_REDA});
        BoxLayout panelRBsLayout = new BoxLayout(panelRBs1, javax.swing.BoxLayout.Y_AXIS);
        panelRBs1.setLayout(panelRBsLayout);
        this.add(panelRBs1, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        panelRBs1.setBorder(BorderFactory.createTitledBorder("Štampanje naziva artikla na izlaznim dokumentima"));
        // This preselection is only a fallback; loadParamaters replaces it from stored values
        // right after construction.
        panelRBs1.setSelectedValue(NAZIV_U_JEDAN_RED);
        panelRBs1.setBounds(10, 10, 305, 73);
        panelRBs1.setOpaque(false);
      }
      {
        panelRBs2 = new PzRadioGroup<String>(new String[]{SENCENJE_REDOVA_DA, SENCENJE_REDOVA_NE});
        BoxLayout panelRBsLayout = new BoxLayout(panelRBs2, javax.swing.BoxLayout.Y_AXIS);
        panelRBs2.setLayout(panelRBsLayout);
        this.add(panelRBs2, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        panelRBs2.setBorder(BorderFactory.createTitledBorder("Svaki drugi red se senči na svakom izveštaju"));
        panelRBs2.setSelectedValue(SENCENJE_REDOVA_DA);
        panelRBs2.setBounds(10, 81, 305, 75);
        panelRBs2.setOpaque(false);
      }
      {
        panelRBs3 = new PzRadioGroup<String>(new String[]{LEVO, DESNO});
        BoxLayout panelRBsLayout = new BoxLayout(panelRBs3, javax.swing.BoxLayout.Y_AXIS);
        panelRBs3.setLayout(panelRBsLayout);
        this.add(panelRBs3, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        panelRBs3.setBorder(BorderFactory.createTitledBorder("Poravnanje zaglavlja na izlaznim dokumentima"));
        // LEVO is preselected here, but loadParamaters treats a missing ZAGLAVLJE_IZVESTAJA as
        // desno, so with nothing stored the panel ends up showing DESNO.
        panelRBs3.setSelectedValue(LEVO);
        panelRBs3.setBounds(315, 12, 292, 71);
        panelRBs3.setOpaque(false);
      }
      {
        panelRBs4 = new PzRadioGroup<String>(new String[]{STAMPA_SVE_RACUNE_DA, STAMPA_SVE_RACUNE_NE});
        BoxLayout panelRBsLayout = new BoxLayout(panelRBs4, javax.swing.BoxLayout.Y_AXIS);
        panelRBs4.setLayout(panelRBsLayout);
        this.add(panelRBs4, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        panelRBs4.setBorder(BorderFactory.createTitledBorder("U zaglavlju se štampaju svi računi"));
        panelRBs4.setSelectedValue(STAMPA_SVE_RACUNE_NE);
        panelRBs4.setBounds(315, 81, 292, 75);
        panelRBs4.setOpaque(false);
      }
      {
        panelRBs5 = new PzRadioGroup<String>(new String[]{OBLIK_FAKTURE_V, OBLIK_FAKTURE_H});
        BoxLayout panelRBsLayout = new BoxLayout(panelRBs5, javax.swing.BoxLayout.Y_AXIS);
        panelRBs5.setLayout(panelRBsLayout);
        this.add(panelRBs5, new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        panelRBs5.setBorder(BorderFactory.createTitledBorder("Oblik fakture"));
        panelRBs5.setSelectedValue(OBLIK_FAKTURE_V);
        panelRBs5.setBounds(607, 12, 129, 71);
        panelRBs5.setOpaque(false);
      }

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Builds the list in fixed group order. In each group the named option maps to its stored value,
   * and every other selection falls to the else branch. Example: choosing "Ne - samo glavni" in
   * group four yields STAMPA_SVE_RACUNE=false.
   */
  public List<Parameter> getParameters() {
    List<Parameter> list = new IndirectList<Parameter>();

    Parameter p = new Parameter();
    if (panelRBs1.getSelectedValue().equals(NAZIV_U_DVA_REDA)) {
      p.setName("NAZIV_ARTIKLA");
      p.setValue("dva_reda");
    } else {
      p.setName("NAZIV_ARTIKLA");
      p.setValue("jedan_red");
    }
    list.add(p);

    p = new Parameter();
    if (panelRBs2.getSelectedValue().equals(SENCENJE_REDOVA_DA)) {
      p.setName("SENCENJE_REDOVA");
      p.setValue("true");
    } else {
      p.setName("SENCENJE_REDOVA");
      p.setValue("false");
    }
    list.add(p);

    p = new Parameter();
    if (panelRBs3.getSelectedValue().equals(DESNO)) {
      p.setName("ZAGLAVLJE_IZVESTAJA");
      p.setValue("desno");
    } else {
      p.setName("ZAGLAVLJE_IZVESTAJA");
      p.setValue("levo");
    }
    list.add(p);

    p = new Parameter();
    if (panelRBs4.getSelectedValue().equals(STAMPA_SVE_RACUNE_DA)) {
      p.setName("STAMPA_SVE_RACUNE");
      p.setValue("true");
    } else {
      p.setName("STAMPA_SVE_RACUNE");
      p.setValue("false");
    }
    list.add(p);

    p = new Parameter();
    // Vertikalni is stored as portrait; any other selection is stored as landscape.
    if (panelRBs5.getSelectedValue().equals(OBLIK_FAKTURE_V)) {
      p.setName("OBLIK_FAKTURE");
      p.setValue("portrait");
    } else {
      p.setName("OBLIK_FAKTURE");
      p.setValue("landscape");
    }
    list.add(p);
    return list;
  }

  /**
   * Title used for the tab that hosts this panel.
   */
  public String getTabName() {
    return "Formatiranje izveštaja";
  }

  /**
   * Reads each parameter with a default for when it is unset and compares it case-sensitively
   * against the exact strings getParameters writes. Any other stored text selects the else option,
   * so a stored "DVA_REDA" would show NAZIV_U_JEDAN_RED.
   */
  public void loadParamaters(EntityManager em) {
    if (PzParameter.getParameterValue("NAZIV_ARTIKLA", "jedan_red", em).equals("dva_reda")) {
      panelRBs1.setSelectedValue(NAZIV_U_DVA_REDA);
    } else {
      panelRBs1.setSelectedValue(NAZIV_U_JEDAN_RED);
    }
    // A missing SENCENJE_REDOVA defaults to true, which matches the Da preselection in initGUI.
    if (PzParameter.getParameterValue("SENCENJE_REDOVA", "true", em).equals("true")) {
      panelRBs2.setSelectedValue(SENCENJE_REDOVA_DA);
    } else {
      panelRBs2.setSelectedValue(SENCENJE_REDOVA_NE);
    }
    if (PzParameter.getParameterValue("ZAGLAVLJE_IZVESTAJA", "desno", em).equals("desno")) {
      panelRBs3.setSelectedValue(DESNO);
    } else {
      panelRBs3.setSelectedValue(LEVO);
    }
    // Only the exact text "true" selects Da; a missing value or "false" gives "Ne - samo glavni".
    if (PzParameter.getParameterValue("STAMPA_SVE_RACUNE", "false", em).equals("true")) {
      panelRBs4.setSelectedValue(STAMPA_SVE_RACUNE_DA);
    } else {
      panelRBs4.setSelectedValue(STAMPA_SVE_RACUNE_NE);
    }
    // A missing OBLIK_FAKTURE counts as portrait, which selects Vertikalni.
    if (PzParameter.getParameterValue("OBLIK_FAKTURE", "portrait", em).equals("portrait")) {
      panelRBs5.setSelectedValue(OBLIK_FAKTURE_V);
    } else {
      panelRBs5.setSelectedValue(OBLIK_FAKTURE_H);
    }

  }

}
