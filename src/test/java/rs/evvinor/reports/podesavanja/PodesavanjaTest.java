/*
 * Builds each settings panel against the test database and reads back, through getParameters, the
 * name=value pairs it would save. The helpers treat a panel as a container whose children at index
 * 0 and 1 are radio groups, so they depend on that component order.
 */
package rs.evvinor.reports.podesavanja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.util.List;

import javax.swing.AbstractButton;

import org.junit.Test;

import rs.evvinor.db.PzEntityManager;
import rs.evvinor.db.entity.Parameter;
import rs.evvinor.reports.Baza;
import rs.evvinor.swing.PzPanelInt;
import rs.evvinor.swing.PzRadioGroup;

/** Both settings tabs load the stored parameters and give back the chosen ones. */
public class PodesavanjaTest {

    /**
     * Joins name=value pairs with single spaces in the panel's own order; the cast takes
     * getParameters to return Parameter objects.
     */
    private static String vrednosti(PzPanelInt panel) {
        StringBuilder sb = new StringBuilder();
        for (Parameter p : (List<Parameter>) panel.getParameters()) {
            sb.append(p.getName()).append('=').append(p.getValue()).append(' ');
        }
        return sb.toString().trim();
    }

    private static PzRadioGroup<?> grupa(PzPanelInt panel, int i) {
        // In the assertions below, index 0 is the display-mode group and index 1 the editor group.
        return (PzRadioGroup<?>) ((java.awt.Container) panel).getComponent(i);
    }

    @Test
    public void formatiranjeVracaSacuvaneVrednosti() throws Exception {
        Baza.osnovniPodaci();
        Baza.sql("insert into Parameter(name, value) values ('NAZIV_ARTIKLA', 'dva_reda'), ('SENCENJE_REDOVA', 'True'),"
                + " ('ZAGLAVLJE_IZVESTAJA', 'levo'), ('STAMPA_SVE_RACUNE', 'true'), ('OBLIK_FAKTURE', 'landscape')");
        PnlFormatiranjeIzvestaja panel = new PnlFormatiranjeIzvestaja();
        // "True" is not "true": shading loads as Ne.
        assertEquals("NAZIV_ARTIKLA=dva_reda SENCENJE_REDOVA=false ZAGLAVLJE_IZVESTAJA=levo"
                + " STAMPA_SVE_RACUNE=true OBLIK_FAKTURE=landscape", vrednosti(panel));
    }

    @Test
    public void editorSeBiraSamoZaSistemskiPrikaz() throws Exception {
        Baza.osnovniPodaci();
        PnlNacinPrikazivanja panel = new PnlNacinPrikazivanja();
        // With nothing stored, the defaults are interni and xls, and the editor group starts
        // disabled.
        assertEquals("NACIN_PRIKAZIVANJA=interni IZBOR_EDITORA=xls", vrednosti(panel));
        assertFalse(grupa(panel, 1).isEnabled());

        // a person picking Sistemski enables the editor group
        for (Component c : grupa(panel, 0).getComponents()) {
            if ("Sistemski".equals(((AbstractButton) c).getText())) {
                ((AbstractButton) c).doClick();
            }
        }
        assertTrue(grupa(panel, 1).isEnabled());

        // Stored values replace the current choice only once loadParamaters runs again; the stored
        // 'Pdf' comes back as PDF.
        Baza.sql("insert into Parameter(name, value) values ('NACIN_PRIKAZIVANJA', 'sistemski'), ('IZBOR_EDITORA', 'Pdf')");
        panel.loadParamaters(PzEntityManager.getEm());
        assertEquals("NACIN_PRIKAZIVANJA=sistemski IZBOR_EDITORA=PDF", vrednosti(panel));
    }
}
