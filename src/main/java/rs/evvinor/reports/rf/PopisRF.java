/*
 * Shows a stock-count list report for a document and releases the database resources it streams
 * from. The instance showReport shows a status dialog and runs a SwingWorker that opens an
 * EntityManager and a scrollable cursor over the document's article rows. The worker's done() adds
 * header and tax subreports and a title, picks a design by the unit's gTip, and hands everything
 * to PzReportManager with this object as the finisher. finish() hides the status and closes the
 * cursor and the EntityManager, so it must run only after the report has read all rows. Two static
 * overloads show a report from a caller's cursor or from the document's tax rows.
 */
package rs.evvinor.reports.rf;

import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.swing.JProgressBar;
import javax.swing.SwingWorker;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.util.JRLoader;

import org.eclipse.persistence.queries.ScrollableCursor;

import rs.evvinor.db.PzDokument;
import rs.evvinor.db.PzEntityManagerFactory;
import rs.evvinor.db.commons.PzFirma;
import rs.evvinor.db.entity.Popis;
import rs.evvinor.db.entity.Taksaopstidokument;
import rs.evvinor.reports.PzReportManager;
import rs.evvinor.reports.PzScrollableDataSource;
import rs.evvinor.reports.PzSingleListDataSource;
import rs.evvinor.reports.engine.dokument.DokumentDS;
import rs.evvinor.reports.engine.standard.PzDataSourceExtended;
import rs.evvinor.reports.engine.standard.PzDefaultDataSourceAdapter;
import rs.evvinor.reports.engine.standard.PzResultSetDataSourceAdapter;
import rs.evvinor.swing.PzDialog;
import rs.evvinor.swing.PzWorkerDialog;
import rs.evvinor.swing.exceptionhandlers.PzMysqlExceptionHandler;
import rs.evvinor.util.PzFileUtility;

/**
 * klasa koja generise listu artikala za datu radnu jednicu
 * 
 * 
 */
public class PopisRF extends PzDokumentRF {
	/**
	 * Opened on the worker thread and kept open after doInBackground returns, because the cursor
	 * reads through it while the report fills; closed in finish().
	 */
	private EntityManager em;
	private ScrollableCursor cursor;

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * rs.evvinor.reports.rf.PzDokumentRF#showReport(rs.evvinor.swing.PzDialog,
	 * rs.evvinor.db.PzDokument)
	 */
	@Override
	public void showReport(final PzDialog parent, final PzDokument dokument) {
		// The status dialog stays up until finish() calls hideStatus, whether the report completes
		// or done() fails.
		PzWorkerDialog.showStatus("Dobavljanje podataka je u toku ...", parent);

		// The query runs off the event thread; done() then builds and shows the report on the
		// event thread.
		SwingWorker<PzDataSourceExtended, Object> worker = new SwingWorker<PzDataSourceExtended, Object>() {

			@Override
			protected PzDataSourceExtended doInBackground() throws Exception {
				em = PzEntityManagerFactory.getInstance().createEm();

				Query q;
				// Units whose gTip is not "E" get surplus and shortage columns clamped at zero.
				// Example: kolicina 10, kolicinaBaza 7.5, price 2 gives surplus 2.500 and 5.00,
				// shortage 0 and 0, and total 20.00. Equal quantities fall into the shortage
				// branch and give 0 there too.
				if (!dokument.getRadnajedinica().getgTip().equals("E")) {
					q = em
							.createNativeQuery("SELECT ad.sfrProizvod, ad.naziv, ad.jm, round(cast(ad.cenaSaPorezom as numeric), 2), round(cast(ad.kolicina as numeric), 3), round(cast(ad.kolicinaBaza as numeric), 3), "
									+ "case when (ad.kolicina - ad.kolicinabaza > 0) then round(cast((ad.kolicina-ad.kolicinabaza) as numeric), 3) else 0 end, "
									+ "case when (ad.kolicina - ad.kolicinabaza > 0) then round(cast((ad.kolicina-ad.kolicinabaza)*ad.cenasaporezom as numeric), 2) else 0 end, "
									+ "case when (ad.kolicina - ad.kolicinabaza <= 0) then round(cast((ad.kolicinaBaza - ad.kolicina) as numeric), 3) else 0 end, "
									+ "case when (ad.kolicina - ad.kolicinabaza <= 0) then round(cast((ad.kolicinaBaza-ad.kolicina)*ad.cenasaporezom as numeric), 2) else 0 end, "
									+ "round(cast(ad.kolicina*ad.cenasaporezom as numeric), 2) "
									+ "FROM Artikalopstidokument ad, Artikal a where a.sfrProizvod = ad.sfrProizvod and ad.idDok = "
									+ dokument.getIdDok()
									+ " order by a.sfrSort");

					// For nacinVodjenja "PRNC" the query is replaced by one that differs only in
					// rounding the price to four decimals instead of two.
					if (dokument.getRadnajedinica().getNacinVodjenja()
							.equals("PRNC"))
						q = em
								.createNativeQuery("SELECT ad.sfrProizvod, ad.naziv, ad.jm, round(cast(ad.cenaSaPorezom as numeric), 4), round(cast(ad.kolicina as numeric), 3), round(cast(ad.kolicinaBaza as numeric), 3), "
										+ "case when (ad.kolicina - ad.kolicinabaza > 0) then round(cast((ad.kolicina-ad.kolicinabaza) as numeric), 3) else 0 end, "
										+ "case when (ad.kolicina - ad.kolicinabaza > 0) then round(cast((ad.kolicina-ad.kolicinabaza)*ad.cenasaporezom as numeric), 2) else 0 end, "
										+ "case when (ad.kolicina - ad.kolicinabaza <= 0) then round(cast((ad.kolicinaBaza-ad.kolicina) as numeric), 3) else 0 end, "
										+ "case when (ad.kolicina - ad.kolicinabaza <= 0) then round(cast((ad.kolicinaBaza-ad.kolicina)*ad.cenasaporezom as numeric), 2) else 0 end, "
										+ "round(cast(ad.kolicina*ad.cenasaporezom as numeric), 2) "
										+ "FROM Artikalopstidokument ad, Artikal a where a.sfrProizvod = ad.sfrProizvod and ad.idDok = "
										+ dokument.getIdDok()
										+ " order by a.sfrSort");

				} else {
					// For gTip "E", column seven is the signed difference, not clamped (kolicina
					// 4, kolicinaBaza 6 gives -2.000), and column ten is the PDV rate. The inner
					// join with AODTaksa on product, rbroj and idDok drops any row that has no PDV
					// entry.
					q = em
							.createNativeQuery("SELECT a.sfrProizvod, a.naziv, a.jm, round(cast(a.cenaSaPorezom as numeric), 2), round(cast(a.kolicina as numeric), 3), round(cast(a.kolicinaBaza as numeric), 3), "
									+ "round(cast((a.kolicina-a.kolicinabaza) as numeric), 3), "
									+ "case when (a.kolicina - a.kolicinabaza > 0) then round(cast((a.kolicina-a.kolicinabaza)*a.cenasaporezom as numeric), 2) else 0 end, "
									+ "case when (a.kolicina - a.kolicinabaza <= 0) then round(cast((a.kolicinaBaza-a.kolicina)*a.cenasaporezom as numeric), 2) else 0 end, "
									+ "aod.stopa, round(cast(a.kolicina*a.cenasaporezom as numeric), 2) "
									+ "FROM Artikalopstidokument a, Artikal art,  AODTaksa aod where aod.sfrProizvod=a.sfrProizvod AND aod.rbroj = a.rbroj and aod.oznVrstaTG='PDV' and aod.idDok=a.idDok and a.idDok = "
									+ dokument.getIdDok()
									+ " and art.sfrProizvod = a.sfrProizvod order by art.sfrSort");

				}
				// With this hint, getSingleResult returns a ScrollableCursor instead of a row, so
				// rows are fetched as the report reads them. The cast below depends on it.
				q.setHint("eclipselink.cursor.scrollable", "True");
				cursor = (ScrollableCursor) q.getSingleResult();
				System.out.println("VELICNNNNNNAAAAAA  " + cursor.size());

				// The static content holds only the document; the cursor supplies the per-row
				// content.
				Vector<Object> sContent = new Vector<Object>();
				sContent.add(dokument);

				PzDataSourceExtended ds = new PzDataSourceExtended(sContent,
						cursor);

				ds.setAdapter(new PzResultSetDataSourceAdapter());
				return ds;
			}

			@Override
			protected void done() {
				try {
					HashMap<String, Object> params = new HashMap<String, Object>();
					// The header subreport is loaded through PzReportManager's class loader. A
					// missing resource ends in the catch below.
					params.put(
							"headerStandardSubreport",
							JRLoader
									.loadObject(PzFileUtility
											.getReportFileAsInputStream(
													"rs/evvinor/reports/compiled/header.standard.jasper",
													new PzReportManager()
															.getClass()
															.getClassLoader())));
					params.put("headerData", new DokumentDS(dokument));
					// An unarchived document (arhiviran 0) gets the trial title with no number. An
					// archived one with rBroj 12 gets "POPISNA LISTA broj 12".
					if (dokument.getArhiviran() == 0)
						params.put("title", "POPISNA LISTA broj: PROBNA LISTA");
					else
						params.put("title", "POPISNA LISTA broj "
								+ dokument.getrBroj());

					params.put(
							"porezSubreport",
							JRLoader
									.loadObject(PzFileUtility
											.getReportFileAsInputStream(
													"rs/evvinor/reports/compiled/subreport.porez.tbl.bigdecimal.jasper",
													new PzReportManager()
															.getClass()
															.getClassLoader())));
					// This cast assumes the document is a Popis. Any other type throws here and
					// goes to the catch, which still runs finish().
					params.put("porezDS", new PzSingleListDataSource(
							((Popis) dokument).getTaksadokuments()));

					// get() rethrows a failure from doInBackground wrapped in an exception. A
					// failed query therefore also reaches the catch and finish().
					PzDataSourceExtended ds = this.get();

					// za radne jedinice tipa E koristi se drugi dizajn

					if (!dokument.getRadnajedinica().getgTip().equals("E")) {
						// PopisRF.this is passed as the finisher, so the cursor and EntityManager
						// outlive this method until the report is done with them.
						PzReportManager
								.createAndShowReport(
										parent,
										ds,
										this.getClass()
												.getClassLoader()
												.getResource(
														"rs/evvinor/reports/compiled/popisna_lista.jasper"),
										params, "popisna_lista_"
												+ dokument.getrBroj(),
										PopisRF.this,
										PzReportManager.REPORT_TYPE_JASPER);
					} else {
						// Units of gTip "E" use a separate design that matches the different
						// column set of their query.
						PzReportManager
								.createAndShowReport(
										parent,
										ds,
										this.getClass()
												.getClassLoader()
												.getResource(
														"rs/evvinor/reports/compiled/popisna.lista.m.jasper"),
										params, "popisna_lista_"
												+ dokument.getrBroj(),
										PopisRF.this,
										PzReportManager.REPORT_TYPE_JASPER);
					}
				} catch (Exception e) {
					// The report never started, so its finish() is called here.
					finish();
					PzMysqlExceptionHandler.handle(parent, e);
				}

			};
		};
		worker.execute();
	}

	/**
	 * kod PopisRF obavezno je zatvoriti cursor i em.
	 * 
	 */
	@Override
	public void finish() {
		// The null checks cover a failure in createEm or in the query, which leaves em or cursor
		// unset.
		PzWorkerDialog.hideStatus();
		if (cursor != null)
			cursor.close();
		if (em != null && em.isOpen())
			em.close();
	}

	/**
	 * prikazuje popisnu listu na osnovu zadatog kursora; kursor se zatvara
	 * po zavrsetku izvestaja.
	 */
	public static void showReport(final ScrollableCursor cursor, Vector data,
			String title, String nazivReporta, PzDialog parent,
			JProgressBar progress) {

		// This anonymous finisher only closes the caller's cursor, checking isClosed first so a
		// second call does nothing. Its showReport is empty because only finish() is used.
		PzDokumentRF d = new PzDokumentRF() {

			@Override
			public void finish() {
				if (!cursor.isClosed())
					cursor.close();
			}

			@Override
			public void showReport(PzDialog parent, PzDokument dokument) {

			}

		};

		// The cursor rows are read on demand, with data as the static content and progress as the
		// progress bar.
		PzScrollableDataSource ds = new PzScrollableDataSource(cursor, data,
				progress);
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("title", title);

		try {
			// The report file is passed as a path string. Failures go to the handler.
			PzReportManager.createAndShowReport(parent, ds,
					"rs/evvinor/reports/compiled/popisna_lista.jasper", params,
					title, d);
		} catch (Exception e) {
			PzMysqlExceptionHandler.handle(parent, e);
		}
	}

	/**
	 * pomocna metoda - moze da se zove i iz drugih klasa...
	 */
	public static void showReport(PzDialog parent, PzDokument dokument,
			String nazivReporta) {
		try {
			Vector<Object> eData = new Vector<Object>();
			// The static content is the document's unit followed by the firm.
			eData.add(((Popis) dokument).getRadnajedinica());
			eData.add(PzFirma.getFirma());

			// Only the field "taksaopstidokument.stopa" is resolved specially: its rate comes from
			// each row's tarifnagrupa. All other fields, and every static field, fall back to the
			// default adapter.
			PzDefaultDataSourceAdapter pds = new PzDefaultDataSourceAdapter() {
				@Override
				public Object getStaticValue(String fieldName,
						List<Object> staticContent) throws JRException {
					return super.getStaticValue(fieldName, staticContent);
				}

				@Override
				public Object getDynamicValue(String fieldName, Object obj)
						throws JRException {
					if (fieldName.equals("taksaopstidokument.stopa")) {
						return ((Taksaopstidokument) obj).getTarifnagrupa()
								.getStopa();
					}
					return super.getDynamicValue(fieldName, obj);
				}

			};

			// Each report row is one of the Popis's Taksaopstidokument entries. Casting a
			// non-Popis document throws and reaches the handler.
			PzDataSourceExtended ds = new PzDataSourceExtended(eData,
					((Popis) dokument).getTaksaopstidokuments());
			ds.setAdapter(pds);

			HashMap<String, Object> params = new HashMap<String, Object>();
			// Example: rBroj 5 gives "POPIS ZALIHA broj 5". The same string is used as the
			// report's name.
			String title = "POPIS ZALIHA broj " + dokument.getrBroj();
			params.put("title", title);

			// No finisher is passed, because no cursor or EntityManager is held here.
			PzReportManager.createAndShowReport(parent, ds, nazivReporta,
					params, title);
		} catch (Exception e) {
			PzMysqlExceptionHandler.handle(parent, e);
		}
	}
}
