package rs.evvinor.reports.rf;

import rs.evvinor.db.PzDokument;
import rs.evvinor.swing.PzDialog;

/**
 * 
 *
 * abstrakcija koja treba da sakrije koji se record filter koristi za koji izvestaj
 * 
 *
 */
public abstract class PzDokumentRF {
	public abstract void showReport(final PzDialog parent, final PzDokument dokument);
	/**
	 * Does nothing by default; override it when resources must stay open until the report ends.
	 */
	public void finish() {};
}
