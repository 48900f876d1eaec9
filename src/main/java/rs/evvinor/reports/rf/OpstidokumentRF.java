/*
 * Picks a report title and parameters from the document's type string, then hands the document,
 * title and map to the report manager. Any exception thrown inside the try, including a failed
 * Garnitura cast, goes to the MySQL exception handler.
 */
package rs.evvinor.reports.rf;

import java.util.HashMap;
import java.util.Map;

import rs.evvinor.db.PzDokument;
import rs.evvinor.db.commons.PzParameterOld;
import rs.evvinor.db.entity.Garnitura;
import rs.evvinor.db.entity.Opstidokument;
import rs.evvinor.globals.TipDokumentConfig;
import rs.evvinor.reports.PzReportManager;
import rs.evvinor.swing.PzDialog;
import rs.evvinor.swing.exceptionhandlers.PzMysqlExceptionHandler;
import rs.evvinor.util.PzDateUtility;

public class OpstidokumentRF extends PzDokumentRF {

	public void showReport(final PzDialog parent, final PzDokument dokument) {
		// This cast sits outside the try, so a document of another class fails before any
		// handling.
		Opstidokument opstidokument = (Opstidokument) dokument;
		Map<String, Object> params = new HashMap<String, Object>();
		String title = null;
		try {
			// Types are compared against literals and TipDokumentConfig constants, and the first
			// match wins. An unmatched type leaves the title null and the map empty.
			if (opstidokument.getTip().equals("OTPIS")) {
				title = "OTPIS broj " + opstidokument.getrBroj();
				// KEPU is passed as the string form of the parameter's rbruKepu value.
				params.put("KEPU", String.valueOf(PzParameterOld.getParameter().getRbruKepu()));
			} else if (opstidokument.getTip().equals("UVECANJE_LAGERA")) {
				title = "UVE\u010cANJE ZALIHA broj " + opstidokument.getrBroj();
				params.put("KEPU", String.valueOf(PzParameterOld.getParameter().getRbruKepu()));
			} else if (opstidokument.getTip().equals("UMANJENJE_LAGERA")) {
				title = "UMANJENJE ZALIHA broj " + opstidokument.getrBroj();
				params.put("KEPU", String.valueOf(PzParameterOld.getParameter().getRbruKepu()));
			} else if (opstidokument.getTip().equals("TRANSFER")) {
				title = "ZAPISNIK O TRANSFERU KOLIČINA broj " + opstidokument.getrBroj();
				params.put("KEPU", String.valueOf(PzParameterOld.getParameter().getRbruKepu()));
			} else if (opstidokument.getTip().equals("POPIS")) {
				// An unarchived inventory (arhiviran 0) prints as a trial list with no number.
				if (opstidokument.getArhiviran() == 0) {
					title = "POPISNA LISTA broj: PROBNA LISTA";
				} else {
					title = "POPISNA LISTA broj " + opstidokument.getrBroj();
				}
				params.put("KEPU", String.valueOf(PzParameterOld.getParameter().getRbruKepu()));
			} else if (opstidokument.getTip().equals("GARNITURA")) {
				if (opstidokument.getStorno() == 0) {
					// The number comes from the Garnitura's own set number, not rBroj. Storno 0
					// means formation, anything else means dismantling.
					title = "ZAPISNIK O FORMIRANJU GARNITURE broj " + ((Garnitura) opstidokument).getBrojGarniture();
				} else {
					title = "ZAPISNIK O DEMONTAŽI GARNITURE broj " + ((Garnitura) opstidokument).getBrojGarniture();
				}
			} else if (opstidokument.getTip().equals("OTPIS_POTRAZIVANJA")) {
				title = "OTPIS POTRAŽIVANJA broj " + opstidokument.getrBroj();
			} else if (opstidokument.getTip().equals(TipDokumentConfig.get().NEISPRAVNA_ISPORUKA)) {
				title = "ZAPISNIK O NEISPRAVNOJ ISPORUCI BROJ: " + opstidokument.getrBroj();
			} else if (opstidokument.getTip().equals(TipDokumentConfig.get().CARINA_PRIJEM)) {
				// Reads storno through dokument, which is the same object as opstidokument.
				if (dokument.getStorno() == 0) {
					title = "PRIJEMNICA BROJ: " + opstidokument.getrBroj();
				} else {
					title = "STORNO PRIJEMNICA BROJ: " + opstidokument.getrBroj();
				}
			} else if (opstidokument.getTip().equals("TREBOVANJE")) {
				if (opstidokument.getStorno() == 0) {
					// Work units of type "S" print material requisitions; every other unit prints
					// semi-product requisitions.
					if (opstidokument.getRadnajedinica().getgTip().equals("S")) {
						title = "TREBOVANJE MATERIJALA broj: " + opstidokument.getrBroj();
					} else {
						title = "TREBOVANJE POLUPROIZVODA broj: " + opstidokument.getrBroj();
					}
				} else {
					title = "STORNO TREBOVANJA broj: " + opstidokument.getrBroj();
				}
			} else if (opstidokument.getTip().equals(TipDokumentConfig.get().TREBOVANJE_U_GARANTNOM_ROKU)) {
				if (opstidokument.getStorno() == 0) {
					title = "TREBOVANJE broj: " + opstidokument.getrBroj();
				} else {
					title = "STORNO TREBOVANJA broj: " + opstidokument.getrBroj();
				}
			} else if (opstidokument.getTip().equals("PREDAJNICA")) {
				if (opstidokument.getStorno() == 0) {
					title = "PREDAJNICA broj: " + opstidokument.getrBroj();
				} else {
					title = "STORNO PREDAJNICE broj: " + opstidokument.getrBroj();
				}
			} else if (opstidokument.getTip().equals(TipDokumentConfig.get().PROMENA_STOPE)) {
				title = "ZAPISNIK O PROMENI TARIFNE STOPE broj: " + opstidokument.getrBroj();
			} else if (opstidokument.getTip().equals(TipDokumentConfig.get().PRIJEMNICA_RESTORAN)) {
				title = "INTERNA PRIJEMNICA HRANE broj: " + opstidokument.getrBroj();
				params.put("KEPU", String.valueOf(PzParameterOld.getParameter().getRbruKepu()));
				// Only the restaurant receipt also gets the current date as "datum".
				params.put("datum", PzDateUtility.getCurrentDate());
			}

			// The title may be null here when no branch matched.
			PzReportManager.createAndShowReport(parent, opstidokument, title, params);

		} catch (Exception e) {
			PzMysqlExceptionHandler.handle(parent, e);
		}
	}
}
