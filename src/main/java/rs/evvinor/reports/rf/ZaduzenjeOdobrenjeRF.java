/*
 * Builds the parameter map and data sources for a Jasper report of a ZaduzenjeOdobrenje document
 * and hands them to PzReportManager.createAndShowReport. showReport picks a path by document type:
 * the supplier types go to showReportDobavljaci, and the customer types go to showReportKupci,
 * where the item types first look up their header document. Each path fills the place name, the
 * tax rows for the tax subreport, the title, the compiled subreports, an optional logo, a header
 * data source with the firm's bank account, and a main data source. Both paths overwrite the
 * static fields mesto and tekuciRacun on every call. Exceptions are passed to
 * PzMysqlExceptionHandler instead of being thrown to the caller.
 */
package rs.evvinor.reports.rf;

import java.math.BigDecimal;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import net.sf.jasperreports.engine.util.JRLoader;

import rs.evvinor.db.PzDokument;
import rs.evvinor.db.PzEntity;
import rs.evvinor.db.PzEntityManager;
import rs.evvinor.db.commons.PzFirma;
import rs.evvinor.db.commons.PzParameter;
import rs.evvinor.db.entity.Kalkulacija;
import rs.evvinor.db.entity.Taksaopstidokument;
import rs.evvinor.db.entity.Tekuciracun;
import rs.evvinor.db.entity.ZaduzenjeOdobrenje;
import rs.evvinor.globals.TipDokumentConfig;
import rs.evvinor.reports.PzReportManager;
import rs.evvinor.reports.PzSingleListDataSource;
import rs.evvinor.reports.engine.standard.PzBeanDataSourceAdapter;
import rs.evvinor.reports.engine.standard.PzDataSourceExtended;
import rs.evvinor.swing.PzDialog;
import rs.evvinor.swing.exceptionhandlers.PzMysqlExceptionHandler;
import rs.evvinor.util.PzFileUtility;

public class ZaduzenjeOdobrenjeRF extends PzDokumentRF {

    @Override
    public void showReport(PzDialog parent, PzDokument dokument) {
        // A type outside the six checked here shows nothing and gives no message. This method has
        // no catch, so a null type throws to the caller.
        if (dokument.getTip().equals(TipDokumentConfig.get().KNJIZNO_ODOBRENJE_DOBAVLJACA) ||

                dokument.getTip().equals(TipDokumentConfig.get().KNJIZNO_ZADUZENJE_DOBAVLJACA)) {

            showReportDobavljaci(dokument, parent);
        } else if (dokument.getTip().equals(TipDokumentConfig.get().KNJIZNO_ODOBRENJE_KUPCA) || dokument.getTip().equals(TipDokumentConfig.get().KNJIZNO_ZADUZENJE_KUPCA)) {
            // The third argument tells showReportKupci whether dokument is an item that must first
            // be resolved to its header.
            showReportKupci(dokument, parent, false);
        } else if (dokument.getTip().equals(TipDokumentConfig.get().KNJIZNO_ODOBRENJE_KUPCA_STAVKA) || dokument.getTip().equals(TipDokumentConfig.get().KNJIZNO_ZADUZENJE_KUPCA_STAVKA)) {
            showReportKupci(dokument, parent, true);
        }
    }

    /**
     * This is static, so it is shared by every call and both report methods. Each call resets it
     * before the account lookup.
     */
    private static Tekuciracun tekuciRacun;
    ZaduzenjeOdobrenje zaduzenjeOdobrenje;
    String parameter;

    public ZaduzenjeOdobrenjeRF() {
    }
    /**
     * Static like tekuciRacun, so every call and both report methods write it; it is set again
     * just before it is put into the parameters.
     */
    static String mesto = null;

    /**
     * When stavka is true, dokument is an item and the report is built for its header document.
     * Failures go to the error handler, and the entity manager is closed in every case.
     */
    public static void showReportKupci(PzDokument dokument, PzDialog parent, boolean stavka) {
        // This one entity manager serves both the header lookup and the tax aggregation query, and
        // the finally block closes it.
        EntityManager em = PzEntityManager.getEm();
        try {
            //Preuzmi najpre instancu dokumenta i setuj paramtere
            ZaduzenjeOdobrenje zoDoc = null;
            if (stavka) {
                //stavka: pronadji pripadajuci dokument
                ZaduzenjeOdobrenje zoStavka = (ZaduzenjeOdobrenje) dokument;
                Query q = null;
                if (zoStavka.getTip().equals(TipDokumentConfig.get().KNJIZNO_ODOBRENJE_KUPCA_STAVKA)) {
                    // The header is the document of the matching non-item type with the same
                    // rBrDokumenta. For example, a KNJIZNO_ODOBRENJE_KUPCA_STAVKA item numbered 12
                    // finds the KNJIZNO_ODOBRENJE_KUPCA document numbered 12.
                    q = em.createQuery("SELECT k FROM ZaduzenjeOdobrenje k WHERE k.tip = '" + TipDokumentConfig.get().KNJIZNO_ODOBRENJE_KUPCA + "' AND k.rBrDokumenta=" + zoStavka.getrBrDokumenta());
                } else {
                    q = em.createQuery("SELECT k FROM ZaduzenjeOdobrenje k WHERE k.tip = '" + TipDokumentConfig.get().KNJIZNO_ZADUZENJE_KUPCA + "' AND k.rBrDokumenta=" + zoStavka.getrBrDokumenta());
                }
                Vector resultList = (Vector) q.getResultList();
                // getSingleResult throws when no header or more than one header matches. The catch
                // below then reports the error and no report is shown.
                zoDoc = (ZaduzenjeOdobrenje) q.getSingleResult();

            } else {
                zoDoc = (ZaduzenjeOdobrenje) dokument;
            }


            Vector<PzEntity> data = new Vector<PzEntity>();
            data.add(PzFirma.getFirma());

            //Kreiranje parametarske kolekcije
            Map<String, Object> params = new HashMap<String, Object>();

            String title = null;
            String fname = null;

            // Only a null MESTO parameter falls back to the firm's city, so an empty string is
            // used as it is.
            if (PzParameter.getParameterValue("MESTO") == null) {
                mesto = PzFirma.getFirma().getGrad();
            } else {
                mesto = PzParameter.getParameterValue("MESTO");
            }

            params.put("mesto", mesto);

            //Ukljucujem pored zaduzenja odobrenja i poreze preko taksafod
            Vector<Taksaopstidokument> porezi = new Vector<Taksaopstidokument>();
            // The Taksafod rows of the document are summed per tariff group and kind. Each result
            // row is an Object array of tariff group, kind, summed base and summed amount, in that
            // order.
            Query q1 = em.createQuery("Select t.id.oznTarGr, t.vrsta, sum(t.osnovica), sum(t.iznos) From Taksafod t Where t.id.opstiDokument = '" + zoDoc.getIdDok() + "' GROUP BY t.id.oznTarGr, t.vrsta");
            List<Object> taksaFakOd = q1.getResultList();
            System.out.println("Velicina liste je: " + taksaFakOd.size());
            List<Taksaopstidokument> listtods = new ArrayList<Taksaopstidokument>();
            for (int i = 0; i < taksaFakOd.size(); i++) {
                Object[] tfod = (Object[]) taksaFakOd.get(i);
                Taksaopstidokument t = new Taksaopstidokument();
                // Each aggregated row is rebuilt as a Taksaopstidokument keyed by the document id
                // and tariff group. The sums are converted through their string form into
                // BigDecimal.
                t.setId(zoDoc.getIdDok(), tfod[0].toString());
                t.setVrsta(tfod[1].toString());
                t.setOsnovica(new BigDecimal(tfod[2].toString()));
                t.setIznos(new BigDecimal(tfod[3].toString()));
                listtods.add(t);
            }
            porezi.addAll(listtods);


            PzSingleListDataSource ulPorez = new PzSingleListDataSource(porezi);
            params.put("ulPorez", ulPorez);

            // Any type other than KNJIZNO_ZADUZENJE_KUPCA gets the credit title. For example, a
            // debit document numbered 7 gets the title "KNJIŽNO ZADUŽENJE BR. 7".
            if (zoDoc.getTip().equals(TipDokumentConfig.get().KNJIZNO_ZADUZENJE_KUPCA)) {
                title = "KNJIŽNO ZADUŽENJE BR. " + zoDoc.getrBrDokumenta();
            } else {
                title = "KNJIŽNO ODOBRENJE BR. " + zoDoc.getrBrDokumenta();
            }
            params.put("title", title);


            // The compiled subreports are read from the classpath through PzReportManager's class
            // loader and passed in as parameters. Every call loads them again.
            params.put("porezSubreport", JRLoader.loadObject(PzFileUtility.getReportFileAsInputStream("rs/evvinor/reports/compiled/subreport.porez.jasper", new PzReportManager().getClass().getClassLoader())));
            params.put("porezTblSubreport", JRLoader.loadObject(PzFileUtility.getReportFileAsInputStream("rs/evvinor/reports/compiled/subreport.porez.tbl.bigdecimal.jasper", new PzReportManager().getClass().getClassLoader())));
            params.put("headerZaduzenjeOdobrenjeSubreport", JRLoader.loadObject(PzFileUtility.getReportFileAsInputStream("rs/evvinor/reports/compiled/header.zaduzenje_odobrenje.jasper", new PzReportManager().getClass().getClassLoader())));

            String logoStr = PzParameter.getParameterValue("LOGOTIP");
            // The logo is set only for a non-empty value. A value that is not a valid URL makes
            // the URL constructor throw, and the catch then reports it, so no report is shown.
            if (logoStr != null && !logoStr.equals("")) {
                params.put("logo", new URL(logoStr));
            }
            params.put("reklama", "");


            //Preuzmi samo podrazumevani tekuci racun firme
            tekuciRacun = null;
            // The first account flagged podrazumevani == 1 is copied into a new Tekuciracun, and
            // only its bank and account number are carried over.
            for (int i = 0; i < PzFirma.getFirma().getTekuciracuns().size(); i++) {
                if (PzFirma.getFirma().getTekuciracuns().get(i).getPodrazumevani() == 1) {
                    tekuciRacun = new Tekuciracun();
                    tekuciRacun.setBanka(PzFirma.getFirma().getTekuciracuns().get(i).getBanka());
                    tekuciRacun.setBrRacuna(PzFirma.getFirma().getTekuciracuns().get(i).getBrRacuna());
                    break;
                }
            }
            //Ukoliko nijedan racun firme nije podrazumevan uzmi prvi koji postoji
            if (tekuciRacun == null) {
                // This fallback uses the firm's first account object itself, not a copy.
                tekuciRacun = PzFirma.getFirma().getTekuciracuns().get(0);
            }



            // The header source keeps the document, title, partner and account as its static part
            // and the firm as its dynamic part. The header subreport reads them in this order.
            List<Object> stat = new Vector<Object>();
            List<PzEntity> din = new Vector<PzEntity>();
            stat.add(zoDoc);
            stat.add(title);
            // For a komitent of tip 2, the partner is the getFizickolice value of the faktura on
            // the first linked Fakturaopstidokument. Any other tip uses the komitent itself.
            stat.add((zoDoc.getKomitent().getTip() == 2) ? zoDoc.getFakturaopstidokuments().get(0).getFaktura().getFizickolice() : zoDoc.getKomitent());
            stat.add(tekuciRacun);
            din.add(PzFirma.getFirma()); //pzfirma
            PzDataSourceExtended dsHeader = new PzDataSourceExtended(stat, din);
            params.put("headerData", dsHeader);


            fname = "rs/evvinor/reports/compiled/zaduzenjeodobrenje.kupci.jasper";

            // The main source starts with the document and ends with the firm. In between, each
            // linked item without tax rows is added itself, while an item with tax rows adds its
            // faktura once per tax row, so an item with three rows adds its faktura three times.
            List<Object> s = new Vector<Object>();
            s.add(zoDoc);
            for (int i = 0; i < zoDoc.getFakturaopstidokuments().size(); i++) {
                if (zoDoc.getFakturaopstidokuments().get(i).getTaksafods() == null || zoDoc.getFakturaopstidokuments().get(i).getTaksafods().size() == 0) {
                    s.add(zoDoc.getFakturaopstidokuments().get(i));
                } else {
                    for (int j = 0; j < zoDoc.getFakturaopstidokuments().get(i).getTaksafods().size(); j++) {
                        s.add(zoDoc.getFakturaopstidokuments().get(i).getTaksafods().get(j).getFakturaopstidokument().getFaktura());
                    }
                }

            }
            s.add(data.get(0)); //ovo je linija firme

            List<PzEntity> d = new Vector<PzEntity>();
            // Every tax row of every linked item is collected here as the dynamic part of the main
            // source. A null or empty tax list adds nothing.
            for (int i = 0; i < zoDoc.getFakturaopstidokuments().size(); i++) {

                if (zoDoc.getFakturaopstidokuments().get(i).getTaksafods() != null) {
                    d.addAll(zoDoc.getFakturaopstidokuments().get(i).getTaksafods());
                }
            }

            PzDataSourceExtended dse = new PzDataSourceExtended(s, d);
            // The same bean adapter is set on the main source in both report paths.
            dse.setAdapter(new PzBeanDataSourceAdapter());

            PzReportManager.createAndShowReport(parent, dse, fname, params, title, PzReportManager.REPORT_TYPE_JASPER);
        } catch (Exception e) {
            PzMysqlExceptionHandler.handle(parent, e);
        } finally {
            em.close();
        }

    }

    /**
     * No header lookup happens here: the document is cast and used directly. The only database
     * access is in findKalkulacija, which opens and closes its own entity manager.
     */
    public static void showReportDobavljaci(PzDokument dokument, PzDialog parent) {
        try {

            ZaduzenjeOdobrenje zoDoc = (ZaduzenjeOdobrenje) dokument;

            Vector<PzEntity> data = new Vector<PzEntity>();
            data.add(PzFirma.getFirma());

            //Kreiranje parametarske kolekcije
            Map<String, Object> params = new HashMap<String, Object>();

            String title = null;
            String podokumentu = null;
            String title2 = null;
            String fname = null;

            Vector<Taksaopstidokument> porezi = new Vector<Taksaopstidokument>();
            // Taxes are included only when the list exists and getPdv is not "OSLOBODJENO".
            // Otherwise ulPorez wraps an empty list. A null getPdv throws, and the catch reports
            // it.
            if (zoDoc.getTaksaopstidokuments() != null && !zoDoc.getPdv().equals("OSLOBODJENO")) {
                porezi.addAll(zoDoc.getTaksaopstidokuments());
            }
            PzSingleListDataSource ulPorez = new PzSingleListDataSource(porezi);
            params.put("ulPorez", ulPorez);

            //Mesto
            if (PzParameter.getParameterValue("MESTO") == null) {
                mesto = PzFirma.getFirma().getGrad();
            } else {
                mesto = PzParameter.getParameterValue("MESTO");
            }

            params.put("mesto", mesto);


            // title2 is the amount label that matches the title: ZADUŽENJE for the supplier debit
            // type and ODOBRENJE for every other type that reaches here.
            if (zoDoc.getTip().equals(TipDokumentConfig.get().KNJIZNO_ZADUZENJE_DOBAVLJACA)) {
                title = "KNJIŽNO ZADUŽENJE BR. " + zoDoc.getrBrDokumenta();
                title2 = "Iznos zaduženja:";
            } else {
                title = "KNJIŽNO ODOBRENJE BR. " + zoDoc.getrBrDokumenta();
                title2 = "Iznos odobrenja:";
            }
            params.put("title", title);
            params.put("title2", title2);


            // This throws if no calculation is found. The exception is reported below and no report
            // is shown.
            Kalkulacija kalk = findKalkulacija(zoDoc);
            podokumentu = "Rađeno po dokumentu: " + kalk.getOznDokumenta();


            params.put("porezSubreport", JRLoader.loadObject(PzFileUtility.getReportFileAsInputStream("rs/evvinor/reports/compiled/subreport.porez.jasper", new PzReportManager().getClass().getClassLoader())));

            params.put("porezTblSubreport", JRLoader.loadObject(PzFileUtility.getReportFileAsInputStream("rs/evvinor/reports/compiled/subreport.porez.tbl.bigdecimal.jasper", new PzReportManager().getClass().getClassLoader())));

            // Unlike the customer path, this path uses the supplier header layout.
            params.put("headerZaduzenjeOdobrenjeSubreport", JRLoader.loadObject(PzFileUtility.getReportFileAsInputStream("rs/evvinor/reports/compiled/header.zaduzenje_odobrenje_dobavljaci.jasper", new PzReportManager().getClass().getClassLoader())));

            // This repeats the customer path's rule: copy the first default account, otherwise use
            // the first account object itself.
            tekuciRacun = null;
            for (int i = 0; i < PzFirma.getFirma().getTekuciracuns().size(); i++) {
                if (PzFirma.getFirma().getTekuciracuns().get(i).getPodrazumevani() == 1) {
                    tekuciRacun = new Tekuciracun();
                    tekuciRacun.setBanka(PzFirma.getFirma().getTekuciracuns().get(i).getBanka());
                    tekuciRacun.setBrRacuna(PzFirma.getFirma().getTekuciracuns().get(i).getBrRacuna());
                    break;
                }
            }

            String logoStr = PzParameter.getParameterValue("LOGOTIP");
            if (logoStr != null && !logoStr.equals("")) {
                params.put("logo", new URL(logoStr));
            }

            params.put("podokumentu", podokumentu);

            //Ukoliko nijedan racun firme nije podrazumevan uzmi prvi koji postoji
            if (tekuciRacun == null) {
                tekuciRacun = PzFirma.getFirma().getTekuciracuns().get(0);
            }

            // This header holds the document, its komitent and the account, with no title entry,
            // and it gets the bean adapter.
            List<Object> stat = new Vector<Object>();
            List<PzEntity> din = new Vector<PzEntity>();
            stat.add(dokument);
            stat.add(dokument.getKomitent());//komitent
            stat.add(tekuciRacun);
            din.add(PzFirma.getFirma()); //pzfirma
            PzDataSourceExtended dsHeader = new PzDataSourceExtended(stat, din);
            dsHeader.setAdapter(new PzBeanDataSourceAdapter());
            params.put("headerData", dsHeader);
            params.put("reklama", "");



            fname = "rs/evvinor/reports/compiled/zaduzenjeodobrenje.dobavljaci.jasper";




            // The main source holds only the document and the firm, and its dynamic list stays
            // empty.
            List<Object> s = new Vector<Object>();
            s.add(dokument);
            s.add(data.get(0)); //ovo je linija firme
            List<PzEntity> d = new Vector<PzEntity>();



            PzDataSourceExtended dse = new PzDataSourceExtended(s, d);
            dse.setAdapter(new PzBeanDataSourceAdapter());

            PzReportManager.createAndShowReport(parent, dse, fname, params, title, PzReportManager.REPORT_TYPE_JASPER);
        } catch (Exception e) {
            PzMysqlExceptionHandler.handle(parent, e);
        }

    }

    /**
     * The lookup is by kalkulacijaId in a separate entity manager that is cleared and closed
     * before returning, so the caller gets a detached entity. If no row matches, find returns
     * null.
     */
    private static Kalkulacija findKalkulacija(ZaduzenjeOdobrenje dokument) {
        EntityManager em = PzEntityManager.getEm();
        Kalkulacija k = em.find(Kalkulacija.class, dokument.getKalkulacijaId());
        em.clear();
        em.close();
        return k;
    }
}
