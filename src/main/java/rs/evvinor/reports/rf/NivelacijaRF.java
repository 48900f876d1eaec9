/*
 * Casts the document to Nivelacija and shows it through the report manager. The title is set only
 * for the "VREDONOSNA_NIVELACIJA" type and stays an empty string otherwise.
 */
package rs.evvinor.reports.rf;

import rs.evvinor.db.PzDokument;
import rs.evvinor.db.entity.Nivelacija;
import rs.evvinor.reports.PzReportManager;
import rs.evvinor.swing.PzDialog;
import rs.evvinor.swing.exceptionhandlers.PzMysqlExceptionHandler;

public class NivelacijaRF extends PzDokumentRF {

	public void showReport(final PzDialog parent, final PzDokument dokument) {
		// A document that is not a Nivelacija throws ClassCastException here, outside the try
		// block.
		Nivelacija nivelacija = (Nivelacija) dokument;
		String title = "";
		if (nivelacija.getTip().equals("VREDONOSNA_NIVELACIJA")) {
			title = "Vredonosna nivelacija broj " + nivelacija.getrBroj();
		}
			
		try {
			PzReportManager.createAndShowReport(parent, nivelacija, title, null);
		} catch (Exception e) {
			PzMysqlExceptionHandler.handle(parent, e);
		}

	}
}
