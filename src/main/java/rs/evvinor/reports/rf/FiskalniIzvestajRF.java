/*
 * Shows a daily fiscal report record. The document's tax rows go in as "porezDS" and its date as
 * "datum". A "tabelaArtikli" flag is set false for units of type "EV" and for reports with no
 * article rows. The title carries the document mark and the value date.
 */
package rs.evvinor.reports.rf;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;

import rs.evvinor.db.PzDokument;
import rs.evvinor.db.entity.FiskalniIzvestaj;
import rs.evvinor.reports.PzReportManager;
import rs.evvinor.reports.PzSingleListDataSource;
import rs.evvinor.swing.PzDialog;
import rs.evvinor.swing.exceptionhandlers.PzMysqlExceptionHandler;

public class FiskalniIzvestajRF extends PzDokumentRF {

    @Override
    public void showReport(PzDialog parent, PzDokument dokument) {
        try {
            FiskalniIzvestaj izvestaj = (FiskalniIzvestaj) dokument;

            PzSingleListDataSource ds = new PzSingleListDataSource(izvestaj.getTaksaopstidokuments());

            HashMap<String, Object> params = new HashMap<>();

            // The article table is shown by default and is switched off only under the condition
            // below.
            boolean tabelaArtikli = true;

            // A null unit type or a null article list throws here, and the outer catch passes the
            // error to the handler.
            if (izvestaj.getRadnajedinica().getTip().equals("EV") || (izvestaj.getArtikalopstidokuments().size() == 0)) {
                tabelaArtikli = false;
            }

            params.put("porezDS", ds);
            params.put("datum", izvestaj.getDatum());
            params.put("tabelaArtikli", tabelaArtikli);

            String title = "";
            // The pattern gives a two-digit day and month and a four-digit year, separated by
            // dots.
            DateFormat df = new SimpleDateFormat("dd.MM.yyyy");
            // The title uses the value date (getDatValute), while the "datum" parameter carries
            // getDatum.
            String datumValute = df.format(izvestaj.getDatValute());
            title = "ZAPISNIK O REGISTROVANJU DNEVNOG IZVEŠTAJA BROJ: " + izvestaj.getOznDokumenta() + " od " + datumValute;

            // The inner catch handles report-building failures; the outer one handles failures in
            // the cast and in parameter preparation.
            try {
                PzReportManager.createAndShowReport(parent, izvestaj, title, params);
            } catch (Exception e) {
                PzMysqlExceptionHandler.handle(parent, e);
            }
        } catch (Exception e) {
            PzMysqlExceptionHandler.handle(parent, e);
        }
    }
}
