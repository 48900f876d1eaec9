/*
 * Builds the title and parameter map for printing an invoice-type document, then hands both to
 * PzReportManager.createAndShowReport. showReport casts the document to Faktura and may first
 * rewrite its bank-account text. It then branches on getTip, and for FAKTURA also on getPodTip, to
 * choose a title, tax data sources, precompiled Jasper subreports and extra values read from
 * per-invoice Fakturaparameter rows. The static AVANS list is shared state: a caller may fill it
 * before printing, and the first print that reaches an advance-closing block uses it and resets it
 * to null. Every exception raised inside the try goes to PzMysqlExceptionHandler, and an exception
 * raised before the last call means no report is created.
 */
package rs.evvinor.reports.rf;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.util.JRLoader;

import rs.evvinor.core.format.BDConverter;
import rs.evvinor.db.PzDokument;
import rs.evvinor.db.PzEntityManager;
import rs.evvinor.db.commons.PzFirma;
import rs.evvinor.db.commons.PzParameter;
import rs.evvinor.db.entity.Faktura;
import rs.evvinor.db.entity.Fakturaparameter;
import rs.evvinor.db.entity.FakturaparameterPK;
import rs.evvinor.db.entity.Fakturaservisa;
import rs.evvinor.db.entity.Komitentparameter;
import rs.evvinor.db.entity.KomitentparameterPK;
import rs.evvinor.db.entity.Tekuciracun;
import rs.evvinor.db.entity.Uplata;
import rs.evvinor.globals.TipDokumentConfig;
import rs.evvinor.reports.PzReportManager;
import rs.evvinor.reports.PzSingleListDataSource;
import rs.evvinor.reports.engine.standard.PzBeanDataSourceAdapter;
import rs.evvinor.reports.engine.standard.PzDataSourceExtended;
import rs.evvinor.swing.PzDialog;
import rs.evvinor.swing.exceptionhandlers.PzMysqlExceptionHandler;
import rs.evvinor.util.PzFileUtility;

/**
 * Report builder for Faktura documents; showReport is its only method, and everything else is
 * constants and the shared AVANS list.
 */
public class FakturaRF extends PzDokumentRF {
	
	/**
	 * Name of the per-invoice parameter that marks an invoice as closed by an advance. The lookup
	 * only tests whether the row exists; its value is never read.
	 */
	private static String ZATVARANJE_FAKTURE_AVANSOM_DISCRIMINATOR = "ZFA";
	/**
	 * Privremeno zadate uplate avansa; ako postoje, koriste se umesto upita pri sledecoj stampi
	 * i zatim se brisu.
	 * */
	public static List<Uplata>AVANS = null;	
	
	/**
	 * Parameter names looked up by invoice id only in the car-invoice subtype branch. Each one is
	 * published under a different report key, for example OBLIK_KAROSERIJE becomes "karoserija"
	 * and BROJ_MOTORA becomes "brojM".
	 */
	private final String MARKA_VOZILA = "MARKA_VOZILA";
	private final String TIP_VOZILA = "TIP_VOZILA";
	private final String TRGOVACKI_NAZIV = "TRGOVACKI_NAZIV";
	private final String MODEL_VOZILA = "MODEL_VOZILA";
	private final String VRSTA_VOZILA = "VRSTA_VOZILA";
	private final String FABRICKI_BROJ = "FABRICKI_BROJ";
	private final String STANDARD = "STANDARD";
	private final String OBLIK_KAROSERIJE = "OBLIK_KAROSERIJE";// karoserija
	private final String BROJ_SEDISTA = "BROJ_SEDISTA";
	private final String BROJ_VRATA = "BROJ_VRATA";
	private final String BOJA_KAROSERIJE = "BOJA_KAROSERIJE";
	private final String BROJ_SASIJE = "BROJ_SASIJE";
	private final String GODINA_PROIZVODNJE = "GODINA_PROIZVODNJE";
	private final String PROIZVODJAC = "PROIZVODJAC";
	private final String DRZAVA_PROIZVODNJE = "DRZAVA_PROIZVODNJE";
	private final String SERVISNA_KNJIZICA = "SERVISNA_KNJIZICA";
	private final String DUZINA_VOZILA = "DUZINA_VOZILA";// duzina
	private final String SIRINA_VOZILA = "SIRINA_VOZILA";// sirina
	private final String VISINA_VOZILA = "VISINA_VOZILA";// visina
	private final String TEZINA_VOZILA = "TEZINA_VOZILA";
	private final String NOSIVOST = "NOSIVOST";
	private final String BROJ_MOTORA = "BROJ_MOTORA";
	private final String VRSTA_MOTORA = "VRSTA_MOTORA";
	private final String ZAPREMINA_MOTORA = "ZAPREMINA_MOTORA";
	private final String SNAGA_MOTORA = "SNAGA_MOTORA";

	/**
	 * Fills params and title according to the document type and shows the report. Types with no
	 * matching branch still reach createAndShowReport, with a null title and only "ulPorez" set.
	 */
	@Override
	public void showReport(PzDialog parent, PzDokument dokument) {
		// This cast runs before the try, so a PzDokument that is not a Faktura throws
		// ClassCastException to the caller instead of going to the exception handler.
		Faktura faktura = (Faktura) dokument;
		
		// Data source over the invoice's tax lines, published as "ulPorez" for every type. The
		// branches build their own separate instances for "porezDS" instead of reusing this one.
		PzSingleListDataSource ds = new PzSingleListDataSource(faktura.getTaksafakturas());
		HashMap<String, Object> params = new HashMap<String, Object>();
		
		params.put("ulPorez", ds);
		// Stays null unless a branch assigns it.
		String title = null;
		// Only the AVANSNI_RACUN branch assigns and publishes it.
		String mesto=null;
		
		try {
			
			//stampa svih tekucih racuna
			if(PzParameter.getParameterValue("STAMPA_SVE_RACUNE", "false").equals("true")){

				// Lists every bank account of the firm. This runs only when STAMPA_SVE_RACUNE is
				// exactly "true"; the default "false" and any other value skip the block.
				List<Tekuciracun>data=PzFirma.getFirma().getTekuciracuns();
				
				// Sorts the firm's list in place by getPodrazumevani, highest first. For values 1
				// and 0, compare(0,1) returns 1, so the account with 1 comes first.
				// Collections.sort is stable, so equal values keep their order, and a
				// NumberFormatException from the getter counts as equal.
				Collections.sort(data, new Comparator<Tekuciracun>() {
					@Override
					public int compare(Tekuciracun arg0, Tekuciracun arg1) {
						try{
							if(arg0.getPodrazumevani()<arg1.getPodrazumevani())return 1;
							else if(arg0.getPodrazumevani()<=arg1.getPodrazumevani())return 0;
							else return -1;
						}
						catch(NumberFormatException e){
							return 0;
						}
					}
					
				});
				
				// Joins the accounts as "number, bank" pairs separated by "; ". Two accounts A at
				// bank X and B at bank Y give "A, X; B, Y", and an empty list gives "".
				String racun="";
				for (int i = 0; i < data.size();i++){
					racun+=(i==0?"":"; ")+(data.get(i)).getBrRacuna() + ", " + (data.get(i)).getBanka();
				}
				// Written onto the invoice so the report prints the joined list in place of the
				// invoice's own account text.
				faktura.setTekuciRacun(racun);
			}
			
			// A null type throws NullPointerException here, which is handled by the catch at the
			// end.
			if (faktura.getTip().equals("FAKTURA")) {
				// Default title. Only the car subtype keeps it; the situation subtype and the
				// generic sub-branch below both replace it.
				title = "Račun broj:" + faktura.getOznDokumenta();
				
				
				params.put("porezDS",new PzSingleListDataSource(faktura.getTaksafakturas()));
				
				// Compiled subreports are loaded from the classpath through PzReportManager's
				// class loader and passed to the main report as objects.
				params.put("potvrdaSubreport", JRLoader.loadObject(PzFileUtility.getReportFileAsInputStream("rs/evvinor/reports/compiled/subreport.potvrda.jasper", new PzReportManager().getClass().getClassLoader())));
				params.put("otpremnicaSubreport",JRLoader.loadObject(PzFileUtility.getReportFileAsInputStream("rs/evvinor/reports/compiled/subreport.otpremnica.jasper", new PzReportManager().getClass().getClassLoader())));
			

			// Car invoices read each vehicle parameter for this invoice id. A missing row leaves
			// its key out of params, so the report sees that field as absent.
			if(faktura.getPodTip() != null && faktura.getPodTip().equals(TipDokumentConfig.get().PODTIP_FAKTURA_AUTOMOBILA)){
					Fakturaparameter parameter = PzEntityManager.getEm().find(Fakturaparameter.class,
							new FakturaparameterPK(faktura.getIdDok(),MARKA_VOZILA ));

					if (parameter != null)
						params.put("markaV", parameter.getValue());

					 parameter = PzEntityManager.getEm().find(Fakturaparameter.class,
							new FakturaparameterPK(faktura.getIdDok(),TIP_VOZILA ));

					if (parameter != null)
						params.put("tipV", parameter.getValue());

					 parameter = PzEntityManager.getEm().find(Fakturaparameter.class,
							new FakturaparameterPK(faktura.getIdDok(),TRGOVACKI_NAZIV ));

					if (parameter != null)
						params.put("trgovackiNaziv", parameter.getValue());

					parameter = PzEntityManager.getEm().find(Fakturaparameter.class,
							new FakturaparameterPK(faktura.getIdDok(),MODEL_VOZILA ));

					if (parameter != null)
						params.put("modelV", parameter.getValue());
					
					 parameter = PzEntityManager.getEm().find(Fakturaparameter.class,
								new FakturaparameterPK(faktura.getIdDok(),MARKA_VOZILA ));

						if (parameter != null)
							params.put("markaV", parameter.getValue());
						
					 parameter = PzEntityManager.getEm().find(Fakturaparameter.class,
							new FakturaparameterPK(faktura.getIdDok(),VRSTA_VOZILA ));

					if (parameter != null)
						params.put("vrstaV", parameter.getValue());
					
					parameter = PzEntityManager.getEm().find(Fakturaparameter.class,
						new FakturaparameterPK(faktura.getIdDok(),FABRICKI_BROJ ));

					if (parameter != null)
	    				params.put("fabrickiBroj",parameter.getValue());
					
					parameter = PzEntityManager.getEm().find(Fakturaparameter.class,
						new FakturaparameterPK(faktura.getIdDok(),STANDARD ));

					if (parameter != null)
	    				params.put("standard",parameter.getValue());
					
					parameter = PzEntityManager.getEm().find(Fakturaparameter.class,
						new FakturaparameterPK(faktura.getIdDok(),MARKA_VOZILA ));

					if (parameter != null)
	    				params.put("markaV",parameter.getValue());
					
					parameter = PzEntityManager.getEm().find(Fakturaparameter.class,
						new FakturaparameterPK(faktura.getIdDok(),OBLIK_KAROSERIJE ));

					if (parameter != null)
	    				params.put("karoserija",parameter.getValue());
					parameter = PzEntityManager.getEm().find(Fakturaparameter.class,
						new FakturaparameterPK(faktura.getIdDok(),BROJ_SEDISTA ));

					if (parameter != null)
	    				params.put("brojSedista",parameter.getValue());
					
					parameter = PzEntityManager.getEm().find(Fakturaparameter.class,
						new FakturaparameterPK(faktura.getIdDok(),BROJ_VRATA ));

					if (parameter != null)
	    				params.put("brojVrata",parameter.getValue());
					
					parameter = PzEntityManager.getEm().find(Fakturaparameter.class,
						new FakturaparameterPK(faktura.getIdDok(),BOJA_KAROSERIJE ));

					if (parameter != null)
	    				params.put("bojaKaroserije",parameter.getValue());
					
					parameter = PzEntityManager.getEm().find(Fakturaparameter.class,
						new FakturaparameterPK(faktura.getIdDok(),BROJ_SASIJE ));

					if (parameter != null)
	    				params.put("brojSasije",parameter.getValue());
					
					parameter = PzEntityManager.getEm().find(Fakturaparameter.class,
						new FakturaparameterPK(faktura.getIdDok(),GODINA_PROIZVODNJE ));

					if (parameter != null)
	    				params.put("godProizvodnje",parameter.getValue());
					
					parameter = PzEntityManager.getEm().find(Fakturaparameter.class,
						new FakturaparameterPK(faktura.getIdDok(),PROIZVODJAC ));

					if (parameter != null)
	    				params.put("proizvodjac",parameter.getValue());
					
					parameter = PzEntityManager.getEm().find(Fakturaparameter.class,
						new FakturaparameterPK(faktura.getIdDok(),DRZAVA_PROIZVODNJE ));

					if (parameter != null)
	    				params.put("drzavaProizvodnje",parameter.getValue());
					
					parameter = PzEntityManager.getEm().find(Fakturaparameter.class,
						new FakturaparameterPK(faktura.getIdDok(),SERVISNA_KNJIZICA ));

					if (parameter != null)
	    				params.put("knjizica",parameter.getValue());
					
					// The three dimension parameters, plus weight and load capacity after them,
					// follow the same pattern: the value is copied as stored, without conversion.
					parameter = PzEntityManager.getEm().find(Fakturaparameter.class,
						new FakturaparameterPK(faktura.getIdDok(),DUZINA_VOZILA ));

					if (parameter != null)
	    				params.put("duzina",parameter.getValue());
					
					parameter = PzEntityManager.getEm().find(Fakturaparameter.class,
						new FakturaparameterPK(faktura.getIdDok(),SIRINA_VOZILA ));

					if (parameter != null)
	    				params.put("sirina",parameter.getValue());
					
					parameter = PzEntityManager.getEm().find(Fakturaparameter.class,
						new FakturaparameterPK(faktura.getIdDok(),VISINA_VOZILA ));

					if (parameter != null)
	    				params.put("visina",parameter.getValue());
					
					parameter = PzEntityManager.getEm().find(Fakturaparameter.class,
						new FakturaparameterPK(faktura.getIdDok(),TEZINA_VOZILA ));

					if (parameter != null)
	    				params.put("tezina",parameter.getValue());
					
					parameter = PzEntityManager.getEm().find(Fakturaparameter.class,
						new FakturaparameterPK(faktura.getIdDok(),NOSIVOST ));

					if (parameter != null)
	    				params.put("nosivost",parameter.getValue());
					
					parameter = PzEntityManager.getEm().find(Fakturaparameter.class,
						new FakturaparameterPK(faktura.getIdDok(),BROJ_MOTORA ));

					if (parameter != null)
	    				params.put("brojM",parameter.getValue());
					
					parameter = PzEntityManager.getEm().find(Fakturaparameter.class,
						new FakturaparameterPK(faktura.getIdDok(),VRSTA_MOTORA ));

					if (parameter != null)
	    				params.put("vrstaM",parameter.getValue());
					
					parameter = PzEntityManager.getEm().find(Fakturaparameter.class,
						new FakturaparameterPK(faktura.getIdDok(),ZAPREMINA_MOTORA ));

					if (parameter != null)
	    				params.put("zapreminaM",parameter.getValue());
					
					parameter = PzEntityManager.getEm().find(Fakturaparameter.class,
						new FakturaparameterPK(faktura.getIdDok(),SNAGA_MOTORA ));

					if (parameter != null)
	    				params.put("snagaM",parameter.getValue());
					
					}
				else if (faktura.getPodTip()!=null 
						&& faktura.getPodTip().equals("TRENUTNA_SITUACIJA")){
					// Situation subtype. A storno flag of 0 gives the normal situation title, and
					// any other value gives the storno title.
					if (faktura.getStorno() == 0)
						title = "Račun - situacija broj : " +faktura.getOznDokumenta();
					else
						title = "Storno situacije broj:" + faktura.getOznDokumenta();
					
					params.put("porezDS",new PzSingleListDataSource(faktura.getTaksafakturas()));
					
					// Wraps the invoices of this invoice's work order (getRadninalog) for the
					// situation subreports, passing an empty Vector as the first argument. A null
					// work order throws here and is handled by the catch.
					List<Object>data=new Vector<Object>();
				 	PzDataSourceExtended dsFakture=new PzDataSourceExtended(data,faktura.getRadninalog().getFakturas()); 
					params.put("dsFakture",dsFakture );
					
					// Domestic and foreign ("ino") variants of the situation subreport and the
					// service tax subreport; the report itself decides which one to use.
					params.put("subreportRacuni",JRLoader.loadObject(PzFileUtility.getReportFileAsInputStream("rs/evvinor/reports/compiled/subreport.faktura.privremena.situacija.jasper", new PzReportManager().getClass().getClassLoader())));
					params.put("subreportRacuniE",JRLoader.loadObject(PzFileUtility.getReportFileAsInputStream("rs/evvinor/reports/compiled/subreport.faktura.privremena.situacija.ino.jasper", new PzReportManager().getClass().getClassLoader())));
				    params.put("porezServisaSubreportE", JRLoader.loadObject(PzFileUtility.getReportFileAsInputStream("rs/evvinor/reports/compiled/subreport.porez.servisa.ino.jasper", new PzReportManager().getClass().getClassLoader())));
				   
					/**
					 * Zatvaranje fakture avansima
					 */
					Fakturaparameter parameter = PzEntityManager.getEm().find(Fakturaparameter.class,
							new FakturaparameterPK(faktura.getIdDok(),ZATVARANJE_FAKTURE_AVANSOM_DISCRIMINATOR ));

					// Runs when the advance-closing marker row exists or a caller preset AVANS.
					// AVANS is cleared before use, so a preset list serves exactly one print, and
					// it is reset even if the marker row is missing.
					if(parameter != null || AVANS != null){
						List<Uplata> uplate = AVANS;
						AVANS = null;
						if(uplate == null){
							// With no preset list, loads the payments whose poDokumentu equals
							// this invoice id; the id is concatenated into the JPQL text.
							uplate = PzEntityManager.getEm().createQuery("Select u from Uplata u where u.poDokumentu = " + faktura.getIdDok()).getResultList();
						}
						// Only the first payment is used. For example, a preset list holding one
						// payment of 1000 with no tax lines gives bezTaksi TRUE and iznosAvansa
						// 1000. An empty list adds nothing.
						if(uplate.size() != 0){
					
							if(uplate.get(0).getTaksaopstidokuments().size() == 0)
								params.put("bezTaksi", Boolean.TRUE);
							else
								params.put("bezTaksi", Boolean.FALSE);
	
							params.put("iznosAvansa", uplate.get(0).getIznos());
							params.put("avansDS", new PzSingleListDataSource(uplate.get(0).getTaksaopstidokuments()));
							params.put("avansiSubreport", JRLoader.loadObject(PzFileUtility.getReportFileAsInputStream("rs/evvinor/reports/compiled/subreport.zatvaranje.avansom.jasper", new PzReportManager().getClass().getClassLoader())));
							params.put("avansiSubreportE", JRLoader.loadObject(PzFileUtility.getReportFileAsInputStream("rs/evvinor/reports/compiled/subreport.zatvaranje.avansom.ino.jasper", new PzReportManager().getClass().getClassLoader())));
							
						}
					}
						
				}
				else {
					// Generic FAKTURA title. When not storno and arhiviran is 1, the title depends
					// on the subtype: RACUN, OTPREMNICA_RACUN, or anything else including null
					// gives "Faktura". When not archived the title is "Faktura u pripremi", and
					// any storno gives the storno title.
					if (faktura.getStorno() == 0){
						if(faktura.getArhiviran() == 1){
							if("RACUN".equals(faktura.getPodTip()))title = "Račun br. " + faktura.getOznDokumenta();
							else if("OTPREMNICA_RACUN".equals(faktura.getPodTip()))title = "Račun-otpremnica br. " + faktura.getOznDokumenta();
							else title = "Faktura br. " + faktura.getOznDokumenta();
						}
						else title = "Faktura u pripremi";
					}
					else{
						title = "Storno računa br. " + faktura.getOznDokumenta();
					}

					// These keys repeat the ones set at the top of the FAKTURA branch and replace
					// those values with new instances.
					params.put("porezDS",new PzSingleListDataSource(faktura.getTaksafakturas()));
					
					params.put("potvrdaSubreport", JRLoader.loadObject(PzFileUtility.getReportFileAsInputStream("rs/evvinor/reports/compiled/subreport.potvrda.jasper", new PzReportManager().getClass().getClassLoader())));
					params.put("otpremnicaSubreport",JRLoader.loadObject(PzFileUtility.getReportFileAsInputStream("rs/evvinor/reports/compiled/subreport.otpremnica.jasper", new PzReportManager().getClass().getClassLoader())));

					//mesto isporuke
					Fakturaparameter lokacija = PzEntityManager.getEm().find(Fakturaparameter.class,
							new FakturaparameterPK(faktura.getIdDok(),"LOKACIJA_KOMITENTA"));
					if (lokacija != null)
						params.put("mestoIsporuke", lokacija.getValue());

					// dodatni troskovi
					Fakturaparameter trosakOpis = PzEntityManager.getEm().find(Fakturaparameter.class,
							new FakturaparameterPK(faktura.getIdDok(),"DOD_TROS_NAZIV"));
					Fakturaparameter trosakIznos = PzEntityManager.getEm().find(Fakturaparameter.class,
							new FakturaparameterPK(faktura.getIdDok(),"DOD_TROS_IZNOS"));
					Fakturaparameter trosakPdv = PzEntityManager.getEm().find(Fakturaparameter.class,
							new FakturaparameterPK(faktura.getIdDok(),"DOD_TROS_TG_IZNOS"));
					
					/**
					 * PFR broj
					 * */
					Fakturaparameter pfrBroj = PzEntityManager.getEm().find(Fakturaparameter.class,
							new FakturaparameterPK(faktura.getIdDok(),"LPFR_BROJ"));
					
					// The cost is printed only when both the amount and the description exist. A
					// unit whose gTip is "E" prints the net amount. Other units print the net
					// amount plus tax when saPorezom is 1, which also needs the DOD_TROS_TG_IZNOS
					// row, so 100 and 20 print as 120. A non-numeric value throws
					// NumberFormatException and is handled by the catch.
					if (trosakIznos != null && trosakOpis != null) {

						if(faktura.getRadnajedinica().getgTip().equalsIgnoreCase("E"))
							//If Export firma
							params.put("trosakIznos", new BigDecimal(trosakIznos.getValue()));
						else
							//If Domaci Komitent
							params.put("trosakIznos", (faktura.getSaPorezom() == 1)?new BigDecimal(trosakIznos.getValue()).add(new BigDecimal(trosakPdv.getValue())):new BigDecimal(trosakIznos.getValue()));
						
						params.put("trosakOpis", trosakOpis.getValue());
					}
					
					// The fiscal number is both a parameter and a second title line after CRLF, so
					// "Račun br. 15" becomes two lines.
					if(pfrBroj != null){
						params.put("pfrBroj", pfrBroj.getValue());
						title += "\r\nPFR Broj: " + pfrBroj.getValue();
					}
					
					/**
					 * PAK PARAMETAR
					 */
					Komitentparameter paramPak = PzEntityManager.getEm().find(Komitentparameter.class,
							new KomitentparameterPK(faktura.getKomitent().getSfrKomitent(), "PAK"));
					if(paramPak != null)
						params.put("pak", paramPak.getValue());
					
					/**
					 * Zatvaranje fakture avansima
					 */
					Fakturaparameter parameter = PzEntityManager.getEm().find(Fakturaparameter.class,
							new FakturaparameterPK(faktura.getIdDok(),ZATVARANJE_FAKTURE_AVANSOM_DISCRIMINATOR ));

					// Same one-shot use of AVANS and fallback query as in the situation branch.
					if(parameter != null || AVANS != null){
						List<Uplata> uplate = AVANS;
						AVANS = null;
						if(uplate == null){
							uplate = PzEntityManager.getEm().createQuery("Select u from Uplata u where u.poDokumentu = " + faktura.getIdDok()).getResultList();
						}
						if(uplate.size() != 0){
					
							if(uplate.get(0).getTaksaopstidokuments().size() == 0)
								params.put("bezTaksi", Boolean.TRUE);
							else
								params.put("bezTaksi", Boolean.FALSE);
	
							params.put("iznosAvansa", uplate.get(0).getIznos());
							params.put("avansDS", new PzSingleListDataSource(uplate.get(0).getTaksaopstidokuments()));
							params.put("avansiSubreport", JRLoader.loadObject(PzFileUtility.getReportFileAsInputStream("rs/evvinor/reports/compiled/subreport.zatvaranje.avansom.jasper", new PzReportManager().getClass().getClassLoader())));
							// This branch publishes the foreign variant as "avansiSubreportIno",
							// while the situation branch uses "avansiSubreportE", so each template
							// must read its own key.
							params.put("avansiSubreportIno", JRLoader.loadObject(PzFileUtility.getReportFileAsInputStream("rs/evvinor/reports/compiled/subreport.zatvaranje.avansom.ino.jasper", new PzReportManager().getClass().getClassLoader())));
						}
					}
				}

			}
			else if (faktura.getTip().equals("FAKTURA_TRANZITA")) {
				// Transit invoices get only a title and the tax data source.
				title = "Račun br. " + faktura.getOznDokumenta();
				
				params.put("porezDS",new PzSingleListDataSource(faktura.getTaksafakturas()));

			}
			else if (faktura.getTip().equals("OTPREMNICA")
					|| faktura.getTip().equals("PRENOSNICA_SA_KONSIGNACIJE")){
				
				// Here any arhiviran value other than 0 counts as archived, while the FAKTURA
				// branch needs exactly 1.
				if (faktura.getTip().equals("OTPREMNICA")){
					if (faktura.getStorno() == 0){
						if(faktura.getArhiviran() == 0)title = "Otpremnica u pripremi";
						else title = "Otpremnica br. " + faktura.getOznDokumenta();
					}
					else
						title = "Storno otpremnice br. " + faktura.getOznDokumenta();
				}
				else{
					// The transfer document title ignores the archive flag and depends only on
					// storno.
					if (faktura.getStorno() == 0)
						title = "Prenosnica br. " + faktura.getOznDokumenta();
					else
						title = "Storno prenosnice br. " + faktura.getOznDokumenta();
				}
				
				// Delivery and transfer documents load the same two subreports as invoices, but no
				// tax data source.
				params.put("potvrdaSubreport", JRLoader.loadObject(PzFileUtility.getReportFileAsInputStream("rs/evvinor/reports/compiled/subreport.potvrda.jasper", new PzReportManager().getClass().getClassLoader())));
				params.put("otpremnicaSubreport",JRLoader.loadObject(PzFileUtility.getReportFileAsInputStream("rs/evvinor/reports/compiled/subreport.otpremnica.jasper", new PzReportManager().getClass().getClassLoader())));

			}
			else if (faktura.getTip().equals("AVANSNI_RACUN")) {
				if (faktura.getStorno() == 0)
					title = "Avansni račun br. " + faktura.getOznDokumenta();
				else{
					title = "Storno avansni račun br. " + faktura.getOznDokumenta();
					
				}
				
				// The MESTO system parameter wins; when it is null, the firm's city is used
				// instead.
				if (PzParameter.getParameterValue("MESTO") == null)
		            mesto = PzFirma.getFirma().getGrad();
		        else
		            mesto = PzParameter.getParameterValue("MESTO");
		        
				params.put("mesto", mesto);
				// Only the AVANSNI_RACUN_IZNOS subtype of advance invoice gets tax lines.
				if("AVANSNI_RACUN_IZNOS".equals(faktura.getPodTip()))
					params.put("porezDS",new PzSingleListDataSource(faktura.getTaksafakturas()));
			}
			else if (faktura.getTip().equals("FAKTURA_INTERNI_RACUN")) {
				// Internal invoices always get the tax data source, storno or not.
				params.put("porezDS",new PzSingleListDataSource(faktura.getTaksafakturas()));
				if (faktura.getStorno() == 0)
					title = "Interni račun br. " + faktura.getOznDokumenta();
				else{
					title = "Storno Interni račun br. " + faktura.getOznDokumenta();
					
				}
			}
			else if (faktura.getTip().equals("PROFAKTURA")) {
				if (faktura.getStorno() == 0)
					title = "Predračun br. " + faktura.getOznDokumenta();
				else{
					title = "Storno predračun br. " + faktura.getOznDokumenta();
					
				}
				// Pro-forma invoices use the same extra-cost rule as the generic invoice branch,
				// with no fiscal number or advance handling.
				Fakturaparameter trosakOpis = PzEntityManager.getEm().find(Fakturaparameter.class,
						new FakturaparameterPK(faktura.getIdDok(),"DOD_TROS_NAZIV"));
				Fakturaparameter trosakIznos = PzEntityManager.getEm().find(Fakturaparameter.class,
						new FakturaparameterPK(faktura.getIdDok(),"DOD_TROS_IZNOS"));
				Fakturaparameter trosakPdv = PzEntityManager.getEm().find(Fakturaparameter.class,
						new FakturaparameterPK(faktura.getIdDok(),"DOD_TROS_TG_IZNOS"));
				
				if (trosakIznos != null && trosakOpis != null) {

					if(faktura.getRadnajedinica().getgTip().equalsIgnoreCase("E"))
						//If Export firma
						params.put("trosakIznos", new BigDecimal(trosakIznos.getValue()));
					else
						//If Domaci Komitent
						params.put("trosakIznos", (faktura.getSaPorezom() == 1)?new BigDecimal(trosakIznos.getValue()).add(new BigDecimal(trosakPdv.getValue())):new BigDecimal(trosakIznos.getValue()));
					
					params.put("trosakOpis", trosakOpis.getValue());
				}
			}
			else if(faktura.getTip().equals("SLIKA_MALOPRODAJNOG_RACUNA")){
				// Receipt copy. poruka is split on ";" into an array, so "a;b;" gives ["a","b"],
				// because String.split drops trailing empty strings. A null poruka throws and is
				// handled by the catch.
				title = "Račun maloprodaje broj: " + faktura.getOznDokumenta();
				String[]niz = faktura.getPoruka().split(";");
				params.put("poruka", niz);
			}		
			else if (faktura.getTip().equals("FAKTURA_IZ_SERVISA")) {
				
				// Service invoices must be Fakturaservisa instances; otherwise the casts below
				// throw ClassCastException, which is handled by the catch.
				if(faktura.getStorno() == 0)title = "Račun broj: " + faktura.getOznDokumenta();
				else title = "Storno račun broj: " + faktura.getOznDokumenta();
				
				// Both extended data sources receive this same empty Vector.
				List<Object> data = new Vector<Object>();
				
				PzDataSourceExtended dsArtikli = new PzDataSourceExtended(data, ((Fakturaservisa)faktura).getArtikalfakturas());
				PzDataSourceExtended dsUsluge = new PzDataSourceExtended(data, ((Fakturaservisa)faktura).getUslugafakturas());
				
				// Adapter that computes article line values from raw Double fields. Each
				// intermediate value is rounded by BDConverter before the next step, so vrednost
				// adds an already rounded base and an already rounded tax. For example, price 10
				// and quantity 3 give a base of 30 before the tax step. Other field names fall
				// back to the bean lookup.
				dsArtikli.setAdapter (new PzBeanDataSourceAdapter()
				{
					@Override
					public Object getDynamicValue(String fieldName, Object obj) throws JRException
					{
						if (fieldName.equals("Artikalfaktura.cena"))
						{
							// The raw value must be a non-null Double; anything else throws from
							// this cast or from doubleValue.
							BigDecimal cena = BDConverter.getIznos(((Double) super.getDynamicValue("Artikalfaktura.cena", obj)).doubleValue());
							return cena;
						}
						if (fieldName.equals("Artikalfaktura.kolicina"))
						{
							BigDecimal kolicina = BDConverter.getKolicina( ((Double) super.getDynamicValue("Artikalfaktura.kolicina", obj)));
							return kolicina;
						}
						if (fieldName.equals("osnovica"))
						{
							BigDecimal cena = BDConverter.getIznos(((Double) super.getDynamicValue("Artikalfaktura.cena", obj)).doubleValue());
							BigDecimal kolicina = BDConverter.getKolicina( ((Double) super.getDynamicValue("Artikalfaktura.kolicina", obj)));
							BigDecimal osnovica = BDConverter.getIznos(cena.multiply(kolicina));
							return osnovica;
						}
						if (fieldName.equals("iznosPDV"))
						{
							BigDecimal cena = BDConverter.getIznos(((Double) super.getDynamicValue("Artikalfaktura.cena", obj)).doubleValue());
							BigDecimal kolicina = BDConverter.getKolicina( ((Double) super.getDynamicValue("Artikalfaktura.kolicina", obj)));
							BigDecimal osnovica = BDConverter.getIznos(cena.multiply(kolicina));
						
							// The tax rate is read through the article's PDV tax and converted by
							// getStopaPDVProc before it multiplies the base.
							BigDecimal stopaPDV100 = BDConverter.getStopaPDVProc(((Double)super.getDynamicValue("artikalfaktura.taksa(PDV).stopa", obj)));
							BigDecimal iznosPDVa =  BDConverter.getIznos(osnovica.multiply(stopaPDV100));
							return iznosPDVa; 
						}
						if (fieldName.equals("vrednost"))
						{
							BigDecimal cena = BDConverter.getIznos(((Double) super.getDynamicValue("Artikalfaktura.cena", obj)).doubleValue());
							BigDecimal kolicina = BDConverter.getKolicina( ((Double) super.getDynamicValue("Artikalfaktura.kolicina", obj)));
							BigDecimal osnovica =  BDConverter.getIznos(cena.multiply(kolicina));
							BigDecimal stopaPDV100 = BDConverter.getStopaPDVProc(((Double)super.getDynamicValue("artikalfaktura.taksa(PDV).stopa", obj)));	
							BigDecimal iznosPDVa =  BDConverter.getIznos(osnovica.multiply(stopaPDV100));
							BigDecimal iznosSaPDVom = BDConverter.getIznos(osnovica.add(iznosPDVa));	
							return iznosSaPDVom; 	
						}
						return super.getDynamicValue(fieldName, obj);
					}
				});
				
				// Same computed fields for service lines, with every lookup prefixed by
				// Uslugafaktura.
				dsUsluge.setAdapter(new PzBeanDataSourceAdapter()
				{
					@Override
					public Object getDynamicValue(String fieldName, Object obj) throws JRException
					{
						if (fieldName.equals("Uslugafaktura.cena"))
						{
							BigDecimal cena = BDConverter.getIznos(((Double) super.getDynamicValue("Uslugafaktura.cena", obj)).doubleValue());
							return cena;
						}
						if (fieldName.equals("Uslugafaktura.kolicina"))
						{
							BigDecimal kolicina = BDConverter.getKolicina( ((Double) super.getDynamicValue("Uslugafaktura.kolicina", obj)));
							return kolicina;
						}
						if (fieldName.equals("osnovica"))
						{
							BigDecimal cena = BDConverter.getIznos(((Double) super.getDynamicValue("Uslugafaktura.cena", obj)).doubleValue());
							BigDecimal kolicina = BDConverter.getKolicina( ((Double) super.getDynamicValue("Uslugafaktura.kolicina", obj)));
							BigDecimal osnovica = BDConverter.getIznos(cena.multiply(kolicina));
							return osnovica;
						}
						if (fieldName.equals("iznosPDV"))
						{
							BigDecimal cena = BDConverter.getIznos(((Double) super.getDynamicValue("Uslugafaktura.cena", obj)).doubleValue());
							BigDecimal kolicina = BDConverter.getKolicina( ((Double) super.getDynamicValue("Uslugafaktura.kolicina", obj)));
							BigDecimal osnovica = BDConverter.getIznos(cena.multiply(kolicina));
						
							// Service tax rate read through the service line's PDV tax, then
							// rounded like the article tax.
							BigDecimal stopaPDV100 = BDConverter.getStopaPDVProc(((Double)super.getDynamicValue("Uslugafaktura.taksa(PDV).stopa", obj)));
							BigDecimal iznosPDVa =  BDConverter.getIznos(osnovica.multiply(stopaPDV100));
							return iznosPDVa; 
						}
						if (fieldName.equals("vrednost"))
						{
							BigDecimal cena = BDConverter.getIznos(((Double) super.getDynamicValue("Uslugafaktura.cena", obj)).doubleValue());
							BigDecimal kolicina = BDConverter.getKolicina( ((Double) super.getDynamicValue("Uslugafaktura.kolicina", obj)));
							BigDecimal osnovica =  BDConverter.getIznos(cena.multiply(kolicina));
							
							BigDecimal stopaPDV100 = BDConverter.getStopaPDVProc(((Double)super.getDynamicValue("Uslugafaktura.taksa(PDV).stopa", obj)));	
							BigDecimal iznosPDVa =  BDConverter.getIznos(osnovica.multiply(stopaPDV100));
							BigDecimal iznosSaPDVom = BDConverter.getIznos(osnovica.add(iznosPDVa));	
							return iznosSaPDVom; 	
						}
						return super.getDynamicValue(fieldName, obj);
					}
				});				

				// Article and service lines are published as two separate data sources, so the
				// report can list them in separate sections.
				params.put("dataSourceArtikli", dsArtikli);
				params.put("dataSourceUsluge", dsUsluge);
				
				params.put("porezDS",new PzSingleListDataSource(faktura.getTaksafakturas()));
			}
			
			// Reached for every type, including types no branch matched.
			PzReportManager.createAndShowReport(parent, faktura, title, params);
			
		} catch (Exception e) {
			// Every exception from the parameter lookups, queries, subreport loading or report
			// creation ends here with the parent dialog.
			PzMysqlExceptionHandler.handle(parent, e);
		}

	}

	
}
