/*
 * Reads the document id stored under the POSL.DOK local-machine setting, loads that Dokument and
 * opens its report. It does nothing when the setting or the row is absent.
 */
package rs.evvinor.reports.menu;

import java.awt.event.ActionEvent;
import java.util.NoSuchElementException;

import javax.swing.AbstractAction;

import rs.evvinor.core.PzApplication;
import rs.evvinor.db.PzEntityManager;
import rs.evvinor.db.entity.Dokument;
import rs.evvinor.reports.PzReportManager;
import rs.evvinor.swing.exceptionhandlers.PzMysqlExceptionHandler;

/**
 * Akcija koja prikazuje izveštaj za poslednji dokument zapamćen u lokalnim podešavanjima.
 */
public class ZadDokAction extends AbstractAction {

  private static final long serialVersionUID = -8338226069958122690L;

  @Override
  public void actionPerformed(ActionEvent e) {
    try {
      Integer iddok = null;
        // A missing key throws NoSuchElementException, which is treated the same as having no id,
        // so the action just returns.
        try {
          iddok = PzApplication.getApplication().getLocalMachineUserSettings().getInt("POSL.DOK");
        } catch (NoSuchElementException nsee) {
          // nema zapamćenog dokumenta
        }
        if(iddok == null)
          return;
      // A stale id with no matching row gives null and is skipped.
      Dokument dok = PzEntityManager.find(Dokument.class, iddok);
      if (dok != null) {
        PzReportManager.createAndShowReport(null, dok);
      }
    } catch (Exception ex) {
      PzMysqlExceptionHandler.handle(ex);
    }
  }
}
