/*
 * Shows a goods-receipt calculation. The calculation's tax rows are split into calculated-in taxes
 * and input taxes. Taxes from costs marked "SA_PRAVOM" are added to the input list. The costs,
 * plus one synthetic row for the document's own cost when it is positive, form the cost data
 * source. Three compiled subreports are loaded from the classpath. The title is chosen by tip,
 * archive state and storno flag.
 */
package rs.evvinor.reports.rf;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.util.JRLoader;

import org.apache.commons.beanutils.PropertyUtils;

import rs.evvinor.db.PzDokument;
import rs.evvinor.db.PzTaksaDokument;
import rs.evvinor.db.entity.Kalkulacija;
import rs.evvinor.db.entity.Taksakalkulacija;
import rs.evvinor.db.entity.Trosak;
import rs.evvinor.globals.TipDokumentConfig;
import rs.evvinor.reports.PzReportManager;
import rs.evvinor.reports.PzSingleListDataSource;
import rs.evvinor.reports.engine.standard.PzBeanDataSourceAdapter;
import rs.evvinor.reports.engine.standard.PzDataSourceExtended;
import rs.evvinor.swing.PzDialog;
import rs.evvinor.swing.exceptionhandlers.PzMysqlExceptionHandler;
import rs.evvinor.util.PzFileUtility;

public class KalkulacijaRF extends PzDokumentRF {

    @Override
    public void showReport(PzDialog parent, PzDokument dokument) {

        Kalkulacija kalkulacija = (Kalkulacija) dokument;
        try {
            // porezi feeds the "ulPorez" source and ukalkPorez feeds "ukalkPorez".
            Vector<PzTaksaDokument> porezi = new Vector<PzTaksaDokument>();
            Vector<PzTaksaDokument> ukalkPorez = new Vector<PzTaksaDokument>();
            for (Taksakalkulacija tk : kalkulacija.getTaksakalkulacijas()) {
                // Rows of type TIP_UKALKULISANI or TIP_IZRACUNATI go to the calculated-in list;
                // every other type counts as an input tax.
                if (tk.getTip().equals(PzTaksaDokument.TIP_UKALKULISANI) || tk.getTip().equals(PzTaksaDokument.TIP_IZRACUNATI)) {
                    ukalkPorez.add(tk);
                } else {
                    porezi.add(tk);
                }
                // Sets each tax row's back reference to this calculation before the report reads
                // it.
                tk.setKalkulacija(kalkulacija);
            }

            if (kalkulacija.getTrosaks() != null) {
                for (Trosak t : kalkulacija.getTrosaks()) {
                    // Only costs whose pdv is "SA_PRAVOM" contribute their tax rows, and these
                    // follow the calculation's own input taxes in the list. A null pdv throws, and
                    // the outer catch handles it.
                    if (t.getPdv().equals("SA_PRAVOM")) {
                        porezi.addAll(t.getTaksakalkulacijas());
                    }
                }
            }
            PzSingleListDataSource upDS = new PzSingleListDataSource((List) ukalkPorez);
            // The extended source gets an empty Vector as its first argument and the input taxes
            // as its rows.
            PzDataSourceExtended ulPorez = new PzDataSourceExtended(new Vector(), porezi);
            // field names come prefixed ("ulPorez.x"); resolve the part after the dot on the bean
            ulPorez.setAdapter(new PzBeanDataSourceAdapter() {

                @Override
                public Object getDynamicValue(String fieldName, Object obj) throws JRException {
                    Object res = null;
                    try {
                        String field = fieldName.substring(fieldName.indexOf(".") + 1, fieldName.length());
                        // Any exception from the property lookup is swallowed, so an unknown or
                        // unreadable property yields null for that field.
                        res = PropertyUtils.getProperty(obj, field);
                    } catch (Exception e) {
                    }
                    return res;
                }
            });

            String tipDoc = null;
            // Matched without regard to case: FAKTURA gives "fakturi", OTPREMNICA gives
            // "otpremnici", and any other subtype gives "prenosnici". A null subtype throws and is
            // handled below.
            if (kalkulacija.getPodTip().equalsIgnoreCase("FAKTURA")) {
                tipDoc = "fakturi";
            } else if (kalkulacija.getPodTip().equalsIgnoreCase("OTPREMNICA")) {
                tipDoc = "otpremnici";
            } else {
                tipDoc = "prenosnici";
            }

            // The costs are copied into a new Vector so that the synthetic row can be appended
            // without changing the calculation's own list.
            Vector<Trosak> listaTroskova = new Vector<Trosak>();
            if (kalkulacija.getTrosaks() != null) {
                listaTroskova.addAll(kalkulacija.getTrosaks());
            }

            // The extra row is added only when the cost without VAT is above zero. For example, an
            // amount of 150 gives a row labelled "Trosak sa dok." with base 150, while 0 or a
            // negative amount adds nothing. A null amount throws.
            if (kalkulacija.getTrosakBezPdv().compareTo(BigDecimal.ZERO) > 0) {

                Trosak trosakSaDok = new Trosak();
                trosakSaDok.setOznDokumenta("Trosak sa dok.");
                trosakSaDok.setOsnovica(kalkulacija.getTrosakBezPdv());
                trosakSaDok.setKomitent(kalkulacija.getKomitent());
                trosakSaDok.setTip("");

                listaTroskova.add(trosakSaDok);
            }

            PzDataSourceExtended troskovi = new PzDataSourceExtended(new Vector(), listaTroskova);
            troskovi.setAdapter(new PzBeanDataSourceAdapter());

            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("ulPorez", ulPorez);
            params.put("ukalkPorez", upDS);
            // A new KalkulacijaRF is created only to obtain the class loader for the compiled
            // subreport resources.
            params.put("kalkPorezSubreport", JRLoader.loadObject(PzFileUtility.getReportFileAsInputStream(
                    "rs/evvinor/reports/compiled/subreport.porez.tbl.ulazni.jasper",
                    new KalkulacijaRF().getClass().getClassLoader())));
            params.put("troskovi", troskovi);
            params.put("troskoviSubreport", JRLoader.loadObject(PzFileUtility.getReportFileAsInputStream(
                    "rs/evvinor/reports/compiled/subreport.troskovi.jasper",
                    new KalkulacijaRF().getClass().getClassLoader())));
            params.put("kalkulacijaSubreport", JRLoader.loadObject(PzFileUtility.getReportFileAsInputStream(
                    "rs/evvinor/reports/compiled/subreport.kalkulacija.jasper",
                    new KalkulacijaRF().getClass().getClassLoader())));
            params.put("tipDoc", tipDoc);

            String title = null;
            // Tip PRIJEMNICA_REPRO gives receipt-note titles, and every other tip gives
            // calculation titles. arhiviran == 0 means in preparation, and any other value means
            // archived. Storno titles always include rBroj, while a non-storno title in
            // preparation omits it. For example, an archived storno PRIJEMNICA_REPRO with rBroj 12
            // gives "Storno prijemnice br. 12".
            if (kalkulacija.getTip().equals(TipDokumentConfig.get().PRIJEMNICA_REPRO)) {
                if (kalkulacija.getArhiviran() == 0) {
                    if (kalkulacija.getStorno() == 0) {
                        title = "Prijemnica materijala u pripremi";
                    } else {
                        title = "Storno prijemnice br. " + kalkulacija.getrBroj() + " u pripremi";
                    }
                } else {
                    if (kalkulacija.getStorno() == 0) {
                        title = "Prijemnica materijala broj " + kalkulacija.getrBroj();
                    } else {
                        title = "Storno prijemnice br. " + kalkulacija.getrBroj();
                    }
                }
            } else {
                if (kalkulacija.getArhiviran() == 0) {
                    if (kalkulacija.getStorno() == 0) {
                        title = "Kalkulacija u pripremi";
                    } else {
                        title = "Storno kalkulacije br. " + kalkulacija.getrBroj() + " u pripremi";
                    }
                } else {
                    if (kalkulacija.getStorno() == 0) {
                        title = "Kalkulacija broj " + kalkulacija.getrBroj();
                    } else {
                        title = "Storno kalkulacije br. " + kalkulacija.getrBroj();
                    }
                }
            }
            PzReportManager.createAndShowReport(parent, kalkulacija, title, params);
        } catch (Exception e) {
            PzMysqlExceptionHandler.handle(parent, e);
        }
    }
}
