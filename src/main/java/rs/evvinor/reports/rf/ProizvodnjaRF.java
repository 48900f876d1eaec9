/*
 * Shows a document as an invoice report, passing its tax rows as the "porezDS" subreport data
 * source. The title is built from the document's designation, and any failure, including a
 * document that is not a Faktura, goes to the exception handler.
 */
package rs.evvinor.reports.rf;

import java.util.HashMap;

import rs.evvinor.db.PzDokument;
import rs.evvinor.db.entity.Faktura;
import rs.evvinor.reports.PzReportManager;
import rs.evvinor.reports.PzSingleListDataSource;
import rs.evvinor.swing.PzDialog;
import rs.evvinor.swing.exceptionhandlers.PzMysqlExceptionHandler;

public class ProizvodnjaRF extends PzDokumentRF {

	/* (non-Javadoc)
	 * @see rs.evvinor.reports.rf.PzDokumentRF#showReport(rs.evvinor.swing.PzDialog, rs.evvinor.db.PzDokument)
	 */
	@Override
	public void showReport(final PzDialog parent, final PzDokument dokument) {
		try {
			Faktura faktura = (Faktura) dokument;
			// Example: designation 17/2 gives "Račun broj:17/2", with no space after the colon.
			String title = "Račun broj:" + faktura.getOznDokumenta();
			PzSingleListDataSource ds = new PzSingleListDataSource(faktura
					.getTaksafakturas());
			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("porezDS", ds);

			// The invoice itself is passed as the main data, and the tax list goes in only through
			// params.
			PzReportManager.createAndShowReport(parent, faktura, title, params);
		} catch (Exception e) {
			PzMysqlExceptionHandler.handle(parent, e);
		}
	}

}
