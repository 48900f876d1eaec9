/*
 * Shows a leveling document's report by one of three paths. A value-subtype document goes straight
 * to the report manager. For a work unit of type "V" or "T", the article rows are queried through
 * a scrollable read-only cursor on the calling thread. Any other document runs a PDV-joined
 * projection query in a SwingWorker and builds the report in done(). The cursor and its
 * EntityManager stay in fields while the report reads rows, and finish() closes them, which the
 * failure paths call themselves.
 */
package rs.evvinor.reports.rf;

import java.util.HashMap;
import java.util.Vector;

import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.swing.SwingWorker;

import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;

import org.eclipse.persistence.queries.ScrollableCursor;

import rs.evvinor.db.PzDokument;
import rs.evvinor.db.PzEntityManagerFactory;
import rs.evvinor.db.entity.Nivelacija;
import rs.evvinor.globals.TipDokumentConfig;
import rs.evvinor.reports.PzReportManager;
import rs.evvinor.reports.PzSingleListDataSource;
import rs.evvinor.reports.engine.dokument.DokumentDS;
import rs.evvinor.reports.engine.standard.PzBeanDataSourceAdapter;
import rs.evvinor.reports.engine.standard.PzDataSourceExtended;
import rs.evvinor.reports.engine.standard.PzResultSetDataSourceAdapter;
import rs.evvinor.swing.PzDialog;
import rs.evvinor.swing.PzWorkerDialog;
import rs.evvinor.swing.exceptionhandlers.PzMysqlExceptionHandler;
import rs.evvinor.util.PzFileUtility;

public class NivelacijaCursorRF extends PzDokumentRF {
	/**
	 * Kept as fields, not locals, because the cursor must stay open after showReport returns so
	 * the report can read rows from it; finish() closes both.
	 */
	private EntityManager em;
	private ScrollableCursor cursor;

	public void showReport(final PzDialog parent, final PzDokument dokument) {
		// The value subtype needs no cursor, so em and cursor are left unset on this path.
		if (TipDokumentConfig.get().PODTIP_NIVELACIJA_VREDNOSNA.equals(dokument.getPodTip())) {
			try {
				PzReportManager.createAndShowReport(parent, dokument, "Nivelacija broj " + dokument.getrBroj(), null);
			} catch (Exception e) {
				PzMysqlExceptionHandler.handle(parent, e);
			}
		} else if (dokument.getRadnajedinica().getgTip().equals("V") || dokument.getRadnajedinica().getgTip().equals("T")) {
			try {
				em = PzEntityManagerFactory.getInstance().createEm();
				// The document id is concatenated into the JPQL. Rows are ordered by rBroj so
				// items print in their sequence order.
				Query q = em.createQuery("SELECT an FROM Artikalnivelacija an WHERE an.id.idDok = " + dokument.getIdDok() + " ORDER BY an.id.rBroj ASC");
				// With this hint getSingleResult returns a ScrollableCursor rather than an entity,
				// so rows are fetched as the report advances.
				q.setHint("eclipselink.cursor.scrollable", "True");
				q.setHint(org.eclipse.persistence.config.QueryHints.READ_ONLY, "True");
				cursor = (ScrollableCursor) q.getSingleResult();
				// The single-element vector carries the document as header content, and the cursor
				// supplies the detail rows.
				Vector<Object> sContent = new Vector<Object>();
				sContent.add(dokument);
				PzDataSourceExtended ds = new PzDataSourceExtended(sContent, cursor);
				ds.setAdapter(new PzBeanDataSourceAdapter());

				HashMap<String, Object> params = new HashMap<String, Object>();
				// The compiled header subreport is read as a classpath stream through
				// PzReportManager's class loader.
				params.put("headerStandardSubreport", (JasperReport) JRLoader.loadObject(PzFileUtility.getReportFileAsInputStream("rs/evvinor/reports/compiled/header.standard.jasper", new PzReportManager().getClass().getClassLoader())));
				params.put("headerData", new DokumentDS(dokument));
				params.put("title", "Nivelacija broj " + dokument.getrBroj());

				// This instance is handed to the report manager together with the still-open
				// cursor data source.
				PzReportManager.createAndShowReport(parent, ds, getClass().getClassLoader().getResource("rs/evvinor/reports/compiled/nivelacija.cursor.v.jasper"), params, "nivelacija_" + dokument.getrBroj(), this, PzReportManager.REPORT_TYPE_JASPER);
			} catch (Exception e) {
				// finish() runs before the error is handled, so an EntityManager or cursor opened
				// before the failure is closed.
				finish();
				PzMysqlExceptionHandler.handle(parent, e);
			}
		} else {
			// The status dialog is hidden in done()'s finally block, whatever the outcome.
			PzWorkerDialog.showStatus("Dobavljanje podataka je u toku ...", parent);

			SwingWorker<PzDataSourceExtended, Object> worker = new SwingWorker<PzDataSourceExtended, Object>() {
				@Override
				protected PzDataSourceExtended doInBackground() throws Exception {
					// This runs off the event thread and assigns the shared em and cursor fields
					// that finish() later reads.
					em = PzEntityManagerFactory.getInstance().createEm();
					// A projection of six columns per row. The inner JOIN keeps only articles that
					// have a tax row marked 'PDV'.
					Query q = em.createQuery("SELECT an.id.sfrProizvod, an.naziv, t.stopa, an.kolicina, an.cenaStara, an.cenaNova FROM Artikalnivelacija an JOIN an.antaksas t WHERE t.oznVrstaTG='PDV' AND an.id.idDok = " + dokument.getIdDok());

					q.setHint("eclipselink.cursor.scrollable", "True");
					cursor = (ScrollableCursor) q.getSingleResult();

					Vector<Object> sContent = new Vector<Object>();
					sContent.add(dokument);

					PzDataSourceExtended ds = new PzDataSourceExtended(sContent, cursor);
					// A result-set adapter is used because each row holds projected column values,
					// not an entity.
					ds.setAdapter(new PzResultSetDataSourceAdapter());

					return ds;
				}

				@Override
				protected void done() {
					try {
						HashMap<String, Object> params = new HashMap<String, Object>();
						params.put("headerStandardSubreport", (JasperReport) JRLoader.loadObject(PzFileUtility.getReportFileAsInputStream("rs/evvinor/reports/compiled/header.standard.jasper", new PzReportManager().getClass().getClassLoader())));
						params.put("headerData", new DokumentDS(dokument));

						params.put("title", "Nivelacija broj " + dokument.getrBroj());
						params.put("porezSubreport", (JasperReport) JRLoader.loadObject(PzFileUtility.getReportFileAsInputStream("rs/evvinor/reports/compiled/subreport.porez.tbl.bigdecimal.jasper", new PzReportManager().getClass().getClassLoader())));
						// This path assumes the document is a Nivelacija. The tax summary comes
						// from the document's own list, not from the cursor.
						params.put("porezDS", new PzSingleListDataSource(((Nivelacija) dokument).getTaksanivelacijas()));

						// get() rethrows a background failure as an ExecutionException, so a
						// failed query also reaches the catch below.
						PzDataSourceExtended ds = get();

						// The qualified NivelacijaCursorRF.this is needed because a plain this
						// here would refer to the worker.
						PzReportManager.createAndShowReport(parent, ds, getClass().getClassLoader().getResource("rs/evvinor/reports/compiled/nivelacija.cursor.m.jasper"), params, "nivelacija_" + dokument.getrBroj(), NivelacijaCursorRF.this, PzReportManager.REPORT_TYPE_JASPER);
					} catch (Exception e) {
						finish();
						PzMysqlExceptionHandler.handle(parent, e);
					} finally {
						PzWorkerDialog.hideStatus();
					}
				}
			};

			worker.execute();
		}
	}

	/**
	 * The cursor is closed before its EntityManager. Either may be null: the value-subtype path
	 * sets neither, and a failed query leaves the cursor unset.
	 */
	public void finish() {
		if (cursor != null) cursor.close();
		if (em != null) em.close();
	}
}
