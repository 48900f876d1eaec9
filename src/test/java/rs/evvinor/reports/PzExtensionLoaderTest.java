/*
 * Verifies what the reports plug-in registers when the host starts it: exactly two items in the
 * "izvestaji" menu, two settings tabs in a fixed order and the reporting service under its key.
 * Unloading the plug-in must then remove both menu items.
 */
package rs.evvinor.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import rs.evvinor.core.PzApplication;
import rs.evvinor.reports.util.PzReportingService;
import rs.evvinor.swing.PzMenu;
import rs.evvinor.swing.PzPanelInt;

/** The plug-in start as the host calls it, and its unload. */
public class PzExtensionLoaderTest {

    @Test
    public void ucitavanjeDodajeMeniPodesavanjaIServisAUklanjanjeSkidaStavke() {
        PzApplication app = Baza.app();

        // The menu is looked up by its id, and the same object is kept so that the count after
        // unload is read from it.
        PzMenu meni = app.getWorkbench().getWorkbenchMenuBar().getMenuById("izvestaji");
        assertEquals(2, meni.getItemCount());
        assertEquals("Zadnji dokument", meni.getItem(0).getText());
        assertEquals("Zadnja tabela", meni.getItem(1).getText());
        List<String> tabovi = new ArrayList<String>();
        for (PzPanelInt p : app.getSettingsManager().getPanelIntList()) {
            tabovi.add(p.getTabName());
        }
        assertEquals("[Formatiranje izveštaja, Način prikazivanja izveštaja]", tabovi.toString());
        assertTrue(app.getGenericServiceRegistry().getService("REPORTING_SERVICE") instanceof PzReportingService);

        // Unload runs in the same JVM as the shared Baza.app() instance, so any test that needs
        // the menu must run before this one.
        PzExtensionLoader.getInstance().unload();
        assertEquals(0, meni.getItemCount());
    }
}
