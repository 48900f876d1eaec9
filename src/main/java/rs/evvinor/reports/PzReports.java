/*
 * Holds, as public static final string constants, the resource paths of compiled JasperReports
 * .jasper files, one constant per report, subreport or header, all inside the one directory that
 * PATH also names. Nothing here loads, checks or builds a path at run time; the class only
 * supplies strings, so a path that names no existing file goes unnoticed until a caller tries to
 * open it. Every value is a compile-time constant built from literals, which the compiler copies
 * into each class that reads it, so changing a value means recompiling those readers too.
 * BILANS_STANJA joins two paths with a comma, and PROFAKTURA_V_STAMPA and PROFAKTURA_M_STAMPA hold
 * the same value.
 */
package rs.evvinor.reports;

/**
 * A plain holder of constants: it declares no constructor, so Java supplies a public no-argument
 * one, yet an instance carries no state because every field is static.
 */
public class PzReports {
	
	/**
	 * The shared directory prefix, ending in a slash so a bare file name can be appended directly,
	 * e.g. PATH + "kep.jasper" gives the same string as KEP_KNJIGA. The constants below repeat
	 * this prefix as a literal instead of concatenating PATH, so editing PATH alone moves none of
	 * them. With no leading slash the form suits ClassLoader.getResource, whereas
	 * Class.getResource would resolve it against the package of the Class it is called on.
	 */
	public static final String PATH = "rs/evvinor/reports/compiled/";
	
	/**
	 * Holds two paths rather than one, the aktiva file first and the pasiva file second, joined by
	 * a single comma with no spaces; splitting the value at the comma recovers both in that order.
	 * Because the + joins two literals, the compiler folds them into one constant string, so the
	 * value still counts as a constant expression like the others.
	 */
	public static final String BILANS_STANJA = "rs/evvinor/reports/compiled/bilans.stanja.aktiva.jasper,"+"rs/evvinor/reports/compiled/bilans.stanja.pasiva.jasper";
	/**
	 * As on most lines in this class, the trailing note names the .jrxml source that JasperReports
	 * compiles into the .jasper file given here; the note has no effect at run time.
	 */
	public static final String BILANS_USPEHA = "rs/evvinor/reports/compiled/bilans.uspeha.jasper"; 	//"bilans.uspeha.jrxml"
	public static final String FINANSIJSKI_REZULTAT = "rs/evvinor/reports/compiled/finansijski.rezultat.jasper"; 	//"finansijski.rezultat.jrxml"
	
	public static final String ZAPISNIK_PROMENE_STOPE_STAMPA = "rs/evvinor/reports/compiled/zapisnik.promena.stope.stampa.jasper";
	
	/*Reports for partner
	 */
	public static final String SIFARNIK_KOMITENATA_STAMPA = "rs/evvinor/reports/compiled/komitenti.stampa.jasper"; //komitenti.stampa.jrxml
	/**
	 * Paired with SIFARNIK_KOMITENATA_STAMPA: the two differ only by the .red segment before the
	 * extension, so they name separate compiled files and each must be present on the classpath on
	 * its own.
	 */
	public static final String SIFARNIK_KOMITENATA_STAMPA_RED = "rs/evvinor/reports/compiled/komitenti.stampa.red.jasper"; //"komitenti.stampa.red.jrxml" 
	
	/*Reports for kalkulacije
	 */
	public static final String V_KALKULACIJA = "rs/evvinor/reports/compiled/kalkulacija_v.jasper"; 	    //kalkulacija_v.jrxml
	/**
	 * The single letter moves to the end of the file name: V_KALKULACIJA resolves to
	 * kalkulacija_v.jasper and M_KALKULACIJA to kalkulacija_m.jasper.
	 */
	public static final String M_KALKULACIJA = "rs/evvinor/reports/compiled/kalkulacija_m.jasper"; 		//kalkulacija_m.jrxml
	/**
	 * The ARHIVA pair points to the dotted .stampa files, not to the underscore kalkulacija_v and
	 * kalkulacija_m files above, so each is a distinct template even though the names overlap.
	 */
	public static final String KALKULACIJA_V_ARHIVA = "rs/evvinor/reports/compiled/kalkulacija.v.stampa.jasper"; //"kalkulacija.v.stampa.jrxml"
	public static final String KALKULACIJA_M_ARHIVA = "rs/evvinor/reports/compiled/kalkulacija.m.stampa.jasper"; // "kalkulacija.m.stampa.jrxml"
	/**
	 * Adds a .prnc segment to the V stampa file name; it resolves to a different file than
	 * KALKULACIJA_V_ARHIVA despite the similar constant name.
	 */
	public static final String KALKULACIJA_V_PRNC_ARHIVA = "rs/evvinor/reports/compiled/kalkulacija.v.prnc.stampa.jasper";//"kalkulacija.v.prnc.stampa.jrxml"
	public static final String PRIJEMNICA_MATERIJALA_STAMPA = "rs/evvinor/reports/compiled/prijemnica.materijala.stampa.jasper";
	public static final String SANK_LISTA = "rs/evvinor/reports/compiled/sank.lista.jasper";
	public static final String DNEVNI_PROMET = "rs/evvinor/reports/compiled/dnevni.promet.jasper";
	
	/*Report for interni nalog 
	 */
	public static final String INTERNI_NALOG = "rs/evvinor/reports/compiled/interni_nalog.jasper"; 	//interni_nalog.jrxml
	/**
	 * The constant name carries an INT_NAL prefix, but the file name, dopuna_po_prodaji.jasper,
	 * has no such prefix, so searching the directory for the constant's wording will not find it.
	 */
	public static final String INT_NAL_DOPUNA_PO_PRODAJI = "rs/evvinor/reports/compiled/dopuna_po_prodaji.jasper";	// "dopuna_po_prodaji.jrxml"
	/**
	 * Differs from POVRATNICA_STAMPA further down, which resolves to povratnica.stampa.jasper; the
	 * underscore and dotted spellings are separate files.
	 */
	public static final String POVRATNICA = "rs/evvinor/reports/compiled/povratnica.jasper"; 		// "povratnica.jrxml"
	/**
	 * The value ends in .stampa.jasper although the constant name has no STAMPA suffix; it is the
	 * only dostavnica file named in the class.
	 */
	public static final String DOSTAVNICA = "rs/evvinor/reports/compiled/dostavnica.stampa.jasper";
	public static final String TREBOVANJE_STAMPA = "rs/evvinor/reports/compiled/trebovanje.stampa.jasper";
	/**
	 * The file name uses garanciji where the constant says GARANTNOM_ROKU, so constant and file
	 * have to be matched by value, not by wording.
	 */
	public static final String TREBOVANJE_U_GARANTNOM_ROKU_STAMPA = "rs/evvinor/reports/compiled/trebovanje.u.garanciji.stampa.jasper"; //"trebovanje.u.garanciji.stampa.jrxml"
	
	
	/* Report for Reel Builders
	 */
	public static final String IN_REKAP_PROD_VRED = "rs/evvinor/reports/compiled/inRekapProdVred.jasper"; //"inRekapProdVred.jrxml"
	/**
	 * The file name shortens the constant's first word to ppredajnica and uses camel case, unlike
	 * the dotted names around it; resource names are matched exactly, so this spelling and case
	 * must stay as written.
	 */
	public static final String PRIMOPREDAJNICA_REKAP_PROD_VRED = "rs/evvinor/reports/compiled/ppredajnicaRekapProdVred.jasper";//"ppredajnicaRekapProdVred.jrxml"
	
	
	
	/*Report for konsignacija 
	 */
	public static final String KONS_NASAROBA_REKAP_PROD_VRED = "rs/evvinor/reports/compiled/kons_nasaroba_RekapProdVred.jasper"; // "kons_nasaroba_RekapProdVred.jrxml"
	/**
	 * This and the next constant differ only in the last word of the file name, prodajna versus
	 * prosecna, while the constant names say PRODAJNACENA and PROSNABCENA.
	 */
	public static final String PRIMOPREDAJNICA_VELEPRODAJA_PRODAJNACENA = "rs/evvinor/reports/compiled/primopredajnica_veleprodaja_prodajna.jasper"; // "primopredajnica_veleprodaja_prodajna.jrxml"
	public static final String PRIMOPREDAJNICA_VELEPRODAJA_PROSNABCENA = "rs/evvinor/reports/compiled/primopredajnica_veleprodaja_prosecna.jasper"; // "primopredajnica_veleprodaja_prosecna.jrxml"
	public static final String PRIMOPREDAJNICA_MALOPRODAJA = "rs/evvinor/reports/compiled/primopredajnica_maloprodaja.jasper";//   "primopredajnica_maloprodaja.jrxml"
	/**
	 * The underscore-named kons_nasaroba files here and the dotted kons.nasaroba...stampa files at
	 * KONS_NASAROBA_ZADUZENJE_STAMPA and KONS_NASAROBA_POVRATNICA_STAMPA are four separate
	 * templates.
	 */
	public static final String KONS_NASAROBA_ZADUZENJE = "rs/evvinor/reports/compiled/kons_nasaroba_zaduzenje.jasper";//"kons_nasaroba_zaduzenje.jrxml"
	public static final String KONS_NASAROBA_POVRATNICA = "rs/evvinor/reports/compiled/kons_nasaroba_povratnica.jasper";//"kons_nasaroba_povratnica.jrxml"
	
	
	/*Report for print interne kalkulacije 
	 */

	public static final String INTERNI_NALOG_STAMPA = "rs/evvinor/reports/compiled/interni.nalog.stampa.jasper";  //"interni.nalog.stampa.jrxml"
	
	public static final String POVRATNICA_STAMPA = "rs/evvinor/reports/compiled/povratnica.stampa.jasper";
	
	/**
	 * This prodajna and prosecna pair is told apart by a .prnc segment in the file name, not by a
	 * trailing word as in the underscore-named primopredajnica constants above.
	 */
	public static final String PRIMOPREDAJNICA_PRODAJNA_STAMPA = "rs/evvinor/reports/compiled/primopredajnica.v.stampa.jasper";//"primopredajnica.v.stampa.jrxml"
	public static final String PRIMOPREDAJNICA_PROSECNA_STAMPA = "rs/evvinor/reports/compiled/primopredajnica.prnc.v.stampa.jasper"; //"primopredajnica.prnc.v.stampa.jrxml"
	public static final String PRIMOPREDAJNICA_MALOPRODAJA_STAMPA = "rs/evvinor/reports/compiled/primopredajnica.m.stampa.jasper";// "primopredajnica.m.stampa.jrxml"
					                                                                                               
	public static final String KONS_NASAROBA_ZADUZENJE_STAMPA = "rs/evvinor/reports/compiled/kons.nasaroba.zaduzenje.stampa.jasper";	//"kons.nasaroba.zaduzenje.stampa.jrxml"
	public static final String KONS_NASAROBA_POVRATNICA_STAMPA= "rs/evvinor/reports/compiled/kons.nasaroba.povratnica.stampa.jasper";	//"kons.nasaroba.povratnica.stampa.jrxml"
	
	/*Report for otpis
	 */
	public static final String OTPIS_UVECANJE_UMANJENJE = "rs/evvinor/reports/compiled/otpis.uvecanje.umanjenje.stampa.jasper";//"otpis.uvecanje.umanjenje.stampa.jrxml"
	/**
	 * The M variant differs from the line above only by the .m segment before .stampa.
	 */
	public static final String OTPIS_UVECANJE_UMANJENJE_M = "rs/evvinor/reports/compiled/otpis.uvecanje.umanjenje.m.stampa.jasper";//"otpis.uvecanje.umanjenje.m.stampa.jrxml"
	
	/*Report for konsignacija
	 */
	public static final String KONS_TUDJAROBA_PRIJEM_VELIKOPRODAJA = "rs/evvinor/reports/compiled/kons_tudjaroba_prijem_VP.jasper";
	/**
	 * The four KONS_TUDJAROBA pairs follow one pattern: a short underscore file name ending in _VP
	 * or _MP, and a STAMPA partner spelled out as konsignacija.tudjaroba with dots, so the base
	 * and STAMPA values of a pair never name the same file.
	 */
	public static final String KONS_TUDJAROBA_PRIJEM_VELIKOPRODAJA_STAMPA = "rs/evvinor/reports/compiled/konsignacija.tudjaroba.prijem.VP.stampa.jasper";
	
	public static final String KONS_TUDJAROBA_POVRATNICA_VELIKOPRODAJA = "rs/evvinor/reports/compiled/kons_tudjaroba_povratnica_VP.jasper";
	public static final String KONS_TUDJAROBA_POVRATNICA_VELIKOPRODAJA_STAMPA = "rs/evvinor/reports/compiled/konsignacija.tudjaroba.povratnica.VP.stampa.jasper";
	
	public static final String KONS_TUDJAROBA_PRIJEM_MALOPRODAJA = "rs/evvinor/reports/compiled/kons_tudjaroba_prijem_MP.jasper";
	/**
	 * Same shape as the VP pair above, with MP in place of VP in both file names.
	 */
	public static final String KONS_TUDJAROBA_PRIJEM_MALOPRODAJA_STAMPA = "rs/evvinor/reports/compiled/konsignacija.tudjaroba.prijem.MP.stampa.jasper";
	
	public static final String KONS_TUDJAROBA_POVRATNICA_MALOPRODAJA = "rs/evvinor/reports/compiled/kons_tudjaroba_povratnica_MP.jasper";
	public static final String KONS_TUDJAROBA_POVRATNICA_MALOPRODAJA_STAMPA = "rs/evvinor/reports/compiled/konsignacija.tudjaroba.povratnica.MP.stampa.jasper";
	
	public static final String OBRACUN_KONS_TUDJA_STAMPA = "rs/evvinor/reports/compiled/obracun.kons.tudja.stampa.jasper";//"obracun.kons.tudja.stampa.jrxml"
	
	public static final String ZAPISNIK_NEISPRAVNA_ISPORUKA_STAMPA = "rs/evvinor/reports/compiled/zapisnik.neispravna.isporuka.stampa.jasper"; //"zapisnik.neispravna.isporuka.stampa.jrxml"
	
	public static final String CARINSKA_ROBA_PRIJEM_STAMPA = "rs/evvinor/reports/compiled/carinska.roba.prijem.stampa.jasper";//"carinska.roba.prijem.stampa.jrxml"
		
	/**
	 * The files in this block use two naming forms, underscore names such as faktura_arhiva and
	 * dotted .stampa names such as faktura.v.stampa; each constant here names its own file, apart
	 * from the PROFAKTURA pair.
	 */
	public static final String FAKTURA_TEZINA = "rs/evvinor/reports/compiled/faktura.tezina.jasper"; //	"faktura.tezina.jrxml"
	/**
	 * Resolves to the izvoz file that also carries tranzita_arhiva in its name, while
	 * FAKTURA_TRANZITA_V_STAMPA further down points to a separate dotted file.
	 */
	public static final String FAKTURA_ZA_IZVOZ = "rs/evvinor/reports/compiled/fakturaIzvoz_tranzita_arhiva.jasper";	//  "fakturaIzvoz_tranzita_arhiva.jrxml"
	public static final String FAKTURA_V_ARHIVA = "rs/evvinor/reports/compiled/faktura_arhiva.jasper";	// 	"faktura_arhiva.jrxml"
	/**
	 * The capital M in faktura_M_arhiva is part of the file name; entries inside a jar are looked
	 * up case-sensitively, so it must keep its case.
	 */
	public static final String FAKTURA_M_ARHIVA = "rs/evvinor/reports/compiled/faktura_M_arhiva.jasper";	//		"faktura_M_arhiva.jrxml"
	public static final String FAKTURA_V_PRNC_STAMPA = "rs/evvinor/reports/compiled/faktura.v.prnc.stampa.jasper";	//		"faktura.v.prnc.stampa.jrxml"
	public static final String FAKTURA_V_STAMPA = "rs/evvinor/reports/compiled/faktura.v.stampa.jasper";	//		"faktura.v.stampa.jrxml"
	public static final String FAKTURA_PRIVREMENE_SITUACIJE_STAMPA = "rs/evvinor/reports/compiled/faktura.privremene.situacije.stampa.jasper";	//		"faktura.privremene.situacije.stampa.jrxml"
	public static final String FAKTURA_M_STAMPA = "rs/evvinor/reports/compiled/faktura.m.stampa.jasper";	//		"faktura.m.stampa.jrxml"
	public static final String FAKTURA_USLUGA_STAMPA = "rs/evvinor/reports/compiled/faktura.usluga.stampa.jasper"; //"faktura.usluga.stampa.jrxml"
	public static final String FAKTURA_TRANZITA_V_STAMPA = "rs/evvinor/reports/compiled/faktura.tranzita.v.stampa.jasper"; //	"faktura.tranzita.v.stampa.jrxml"
	public static final String PROFAKTURA_V_STAMPA = "rs/evvinor/reports/compiled/profaktura.v.stampa.jasper"; //		"profaktura.v.stampa.jrxml"
	/**
	 * Because this value and PROFAKTURA_V_STAMPA are equal compile-time constant strings, the JVM
	 * interns them to the same String object, so neither equals nor == can tell the two constants
	 * apart; code that must treat them differently has to branch on something other than the path.
	 */
	public static final String PROFAKTURA_M_STAMPA = "rs/evvinor/reports/compiled/profaktura.v.stampa.jasper"; //shares the "profaktura.v.stampa.jrxml" template
	public static final String FAKTURA_OTPREMNICA_STAMPA = "rs/evvinor/reports/compiled/otpremnica.stampa.jasper"; //		"otpremnica.stampa.jrxml"
	public static final String FAKTURA_PRENOSNICA_STAMPA = "rs/evvinor/reports/compiled/prenosnica.stampa.jasper"; //	"prenosnica.stampa.jrxml"
	/**
	 * This and FAKTURA_AVANSNI_RACUN on the next line name different files, the dotted stampa one
	 * and the underscore arhiva one.
	 */
	public static final String AVANSNI_RACUN_STAMPA = "rs/evvinor/reports/compiled/avansni.racun.stampa.jasper"; //		"avansni.racun.stampa.jrxml"
	public static final String FAKTURA_AVANSNI_RACUN = "rs/evvinor/reports/compiled/avansni_racun_arhiva.jasper"; //	"avansni_racun_arhiva.jrxml"
	
	public static final String FAKTURA_INTERNI_RACUN = "rs/evvinor/reports/compiled/interni_racun.jasper"; //			"interni_racun.jrxml"
	public static final String INTERNI_RACUN_V_PRNC_STAMPA = "rs/evvinor/reports/compiled/interni.racun.v.prnc.stampa.jasper";//"interni.racun.v.prnc.stampa.jrxml"
	/**
	 * The constant name has a V that the file name lacks: the value is
	 * interni.racun.stampa.jasper, while the V_PRNC constant above it does include .v.
	 */
	public static final String INTERNI_RACUN_V_STAMPA = "rs/evvinor/reports/compiled/interni.racun.stampa.jasper";//"interni.racun.stampa.jrxml"
	/**
	 * KARTICA_ARTIKLA_PRNC inserts .prnc before the extension of this same capitalised base name,
	 * so the two files sit side by side.
	 */
	public static final String KARTICA_ARTIKLA = "rs/evvinor/reports/compiled/KarticaArtikla.jasper"; //		"KarticaArtikla.jrxml"
	public static final String KARTICA_ARTIKLA_PRNC = "rs/evvinor/reports/compiled/KarticaArtikla.prnc.jasper"; //		"KarticaArtikla.prnc.jrxml"
	
	public static final String KARTICA_KOMITENTA = "rs/evvinor/reports/compiled/KarticaKomitenta.jasper"; //		"KarticaKomitenta.jrxml"
	public static final String KARTICA_FAKTURA_I_UPLATA = "rs/evvinor/reports/compiled/karticaFakturaIUplata.jasper"; //		"karticaFakturaIUplata.jrxml"
	public static final String KARTICA_ALOCIRANIH_KOLICINA = "rs/evvinor/reports/compiled/KarticaAlociranihKolicina.jasper";//"KarticaAlociranihKolicina.jrxml"
	public static final String PREGLED_DUGOVANJA = "rs/evvinor/reports/compiled/pregledDugovanja.jasper"; //			"pregledDugovanja.jrxml"
	/**
	 * Resolves to pregledPotrazivanjaIObaveza.jasper, whose wording differs from the constant's,
	 * so the value rather than the name identifies the file.
	 */
	public static final String PREGLED_PARALELNO_DUGOVANJA = "rs/evvinor/reports/compiled/pregledPotrazivanjaIObaveza.jasper"; //	"pregledPotrazivanjaIObaveza.jrxml"

	
	
	public static final String KARTICA_NEFAKTURISANE_ROBE = "rs/evvinor/reports/compiled/KarticaNefakturisaneRobe.jasper";	//"KarticaNefakturisaneRobe.jrxml"
	/**
	 * The PoOtpr variant is a separate file from the one above, differing only by that suffix.
	 */
	public static final String KARTICA_NEFAKTURISANE_ROBE_PO_OTPR ="rs/evvinor/reports/compiled/KarticaNefakturisaneRobePoOtpr.jasper";	//"KarticaNefakturisaneRobePoOtpr.jrxml"
	
	public static final String IZJAVA_O_PREBIJANJU = "rs/evvinor/reports/compiled/izjava.o.prebijanju.jasper";		//"izjava.o.prebijanju.jrxml"
		
	public static final String NIVELACIJA_V_ARHIVA = "rs/evvinor/reports/compiled/nivelacija_V_arhiva.jasper"; 	//"nivelacija_V_arhiva.jrxml"
	public static final String NIVELACIJA_M_ARHIVA = "rs/evvinor/reports/compiled/nivelacija_M_arhiva.jasper"; 	//"nivelacija_M_arhiva.jrxml"
	/**
	 * The constant name has no underscores and the file is magacin_stampa.jasper; nothing in the
	 * value echoes the NALOG part of the name.
	 */
	public static final String NALOGMAGACINU = "rs/evvinor/reports/compiled/magacin_stampa.jasper";

	public static final String NIVELACIJA_M_STAMPA = "rs/evvinor/reports/compiled/nivelacija.m.stampa.jasper"; 	//"nivelacija.m.stampa.jrxml"
	public static final String NIVELACIJA_V_STAMPA = "rs/evvinor/reports/compiled/nivelacija.v.stampa.jasper"; 	//"nivelacija.v.stampa.jrxml"
	/**
	 * Resolves to vredonosna.nivelacija.jasper, spelled exactly as here, while the STAMPA partner
	 * on the next line resolves to izgubljene.vrednosti.stampa.jasper; both spellings must match
	 * the files.
	 */
	public static final String IZGUBLJENA_VREDNOST = "rs/evvinor/reports/compiled/vredonosna.nivelacija.jasper"; 	// "vredonosna.nivelacija.jrxml"
	public static final String IZGUBLJENA_VREDNOST_STAMPA = "rs/evvinor/reports/compiled/izgubljene.vrednosti.stampa.jasper"; // "izgubljene.vrednosti.stampa.jrxml"	
				                                         
	
	public static final String OBRACUN_KAMATE = "rs/evvinor/reports/compiled/obracun.kamate.jasper";     //	"obracun.kamate.jrxml"
	
	public static final String FISKALNI_IZVESTAJ_STAMPA = "rs/evvinor/reports/compiled/fiskalni.izvestaj.stampa.jasper"; //"fiskalni.izvestaj.stampa.jrxml"
	
	public static final String SLIKA_MALOPRODAJNOG_RACUNA_STAMPA = "rs/evvinor/reports/compiled/slikaMaloprodajnogRacuna.stampa.jasper"; //"slikaMaloprodajnogRacuna.stampa.jrxml"
	
	/**
	 * The kupci and dobavljaci pairs here and in PRIHOD_RASHOD below differ only in that last word
	 * of the file name; each pair names two files.
	 */
	public static final String ZADUZENJEODOBRENJE_KUPCI = "rs/evvinor/reports/compiled/zaduzenjeodobrenje.kupci.jasper"; //"zaduzenjeodobrenje.kupci.jrxml"
	public static final String ZADUZENJEODOBRENJE_DOBAVLJACI = "rs/evvinor/reports/compiled/zaduzenjeodobrenje.dobavljaci.jasper"; //"zaduzenjeodobrenje.dobavljaci.jrxml"
	
	public static final String PRIHOD_RASHOD_KUPCI = "rs/evvinor/reports/compiled/prihodrashod.kupci.jasper"; //"prihodrashod.kupci.jrxml"
	public static final String PRIHOD_RASHOD_DOBAVLJACI = "rs/evvinor/reports/compiled/prihodrashod.dobavljaci.jasper"; // "prihodrashod.dobavljaci.jrxml"
	
	/**
	 * Declared final static rather than static final; modifier order has no effect, so these three
	 * are constants exactly like the others.
	 */
	public final static String KARTICA_AVANSA = "rs/evvinor/reports/compiled/kartica.avansa.jasper";  //"kartica.avansa.jrxml"
	public final static String PROMET_AVANSA="rs/evvinor/reports/compiled/promet.avansa.jasper";  //"promet.avansa.jrxml"
	public final static String UPOREDNI_PROMET_AVANSA="rs/evvinor/reports/compiled/uporedni.promet.avansa.jasper";  //"uporedni.promet.avansa.jrxml"
	public static final String KNJIZNO_ZADUZENJE_ODOBRENJE_STAMPA = "rs/evvinor/reports/compiled/knjizno.zaduzenje.odobrenje.stampa.jasper";  //"knjizno.zaduzenje.odobrenje.stampa.jrxml"
	
	/**
	 * LAGER_LISTA uses an underscore file name, while LAGER_LISTA_PO_RJ and every analiza constant
	 * below use dotted names.
	 */
	public static final String LAGER_LISTA = "rs/evvinor/reports/compiled/lager_lista.jasper";	//"lager_lista.jrxml"
	public static final String LAGER_LISTA_PO_RJ = "rs/evvinor/reports/compiled/lager.lista.po.rj.jasper";	//"lager.lista.po.rj.jrxml"
	
	/**
	 * The constant names in this group do not follow the file names: this one resolves to the
	 * cena.i.kolicina file, while the file named sa.lokacijom is reached through
	 * LAGER_LISTA_ANALIZA_SA_LOKACIJOM_PALI_NA_0. Pick a constant by its value when adding a
	 * caller.
	 */
	public static final String LAGER_LISTA_ANALIZA_SA_LOKACIJOM = "rs/evvinor/reports/compiled/lager.lista.analiza.cena.i.kolicina.jasper"; // "lager.lista.analiza.cena.i.kolicina.jrxml"
	public static final String LAGER_LISTA_ANALIZA_BEZ_CENE_KOLICINE= "rs/evvinor/reports/compiled/lager.lista.analiza.bez.cene.kolicine.jasper";  //"lager.lista.analiza.bez.cene.kolicine.jrxml"
	/**
	 * The KUMULATIV constant appends .kumulativ to the file name of the one above it.
	 */
	public static final String LAGER_LISTA_ANALIZA_BEZ_CENE_KOLICINE_KUMULATIV = "rs/evvinor/reports/compiled/lager.lista.analiza.bez.cene.kolicine.kumulativ.jasper"; // "lager.lista.analiza.bez.cene.kolicine.kumulativ.jrxml"
	/**
	 * Resolves to the pocetno.stanje file; the file named bez.lokacija belongs to the _PALI_NA_0
	 * constant on the next line.
	 */
	public static final String LAGER_LISTA_ANALIZA_BEZ_LOKACIJE= "rs/evvinor/reports/compiled/lager.lista.analiza.pocetno.stanje.jasper"; //"lager.lista.analiza.pocetno.stanje.jrxml"
	public static final String LAGER_LISTA_ANALIZA_BEZ_LOKACIJE_PALI_NA_0= "rs/evvinor/reports/compiled/lager.lista.analiza.bez.lokacija.jasper";	 //"lager.lista.analiza.bez.lokacija.jrxml"
	public static final String LAGER_LISTA_ANALIZA_SA_LOKACIJOM_PALI_NA_0= "rs/evvinor/reports/compiled/lager.lista.analiza.sa.lokacijom.jasper"; 	//"lager.lista.analiza.sa.lokacijom.jrxml"

	public static final String LAGER_LISTA_ANALIZA_NABAVKA_PRODAJA= "rs/evvinor/reports/compiled/lager.lista.analiza.nabavka.prodaja.jasper"; // "lager.lista.analiza.nabavka.prodaja.jrxml"
	/**
	 * The SA_LOKACIJOM variant shortens that suffix to .sa.lok in the file name.
	 */
	public static final String LAGER_LISTA_ANALIZA_NABAVKA_PRODAJA_SA_LOKACIJOM= "rs/evvinor/reports/compiled/lager.lista.analiza.nabavka.prodaja.sa.lok.jasper"; //"lager.lista.analiza.nabavka.prodaja.sa.lok.jrxml"

	public static final String LAGER_LISTA_ANALIZA_PROMET= "rs/evvinor/reports/compiled/lager.lista.analiza.promet.jasper"; //"lager.lista.analiza.promet.jrxml"
	public static final String LAGER_LISTA_ANALIZA_PROMET_LOKACIJA = "rs/evvinor/reports/compiled/lager.lista.analiza.promet.lokacija.jasper";//  "lager.lista.analiza.promet.lokacija.jrxml"
	/**
	 * The constant says LOKACIJA_BEZ_CENE_KOLICINA, but the file name,
	 * lager.lista.analiza.promet.bez.cene.kolicine, contains no lokacija segment.
	 */
	public static final String LAGER_LISTA_ANALIZA_PROMET_LOKACIJA_BEZ_CENE_KOLICINA = "rs/evvinor/reports/compiled/lager.lista.analiza.promet.bez.cene.kolicine.jasper"; //"lager.lista.analiza.promet.bez.cene.kolicine.jrxml"
	
	public static final String INVENTURNA_LISTA= "rs/evvinor/reports/compiled/inventurna_lista.jasper"; // "inventurna_lista.jrxml"
	public static final String POPISNA_LISTA= "rs/evvinor/reports/compiled/popisna_lista.jasper"; // "popisna_lista.jrxml"
	public static final String POPISNA_LISTA_VREDNOSNA_MALOPRODAJA = "rs/evvinor/reports/compiled/popisna_lista_vred_maloprodaja.jasper";//"popisna_lista_vred_maloprodaja.jrxml"
	/**
	 * Resolves to popisna_lista_maloprodaja.jasper; the LAGER word of the constant does not appear
	 * in the file name.
	 */
	public static final String POPISNA_LISTA_MALOPRODAJA_LAGER = "rs/evvinor/reports/compiled/popisna_lista_maloprodaja.jasper";//"popisna_lista_maloprodaja.jrxml"
	public static final String POPIS_STAMPA= "rs/evvinor/reports/compiled/popis.stampa.jasper";	//"popis.stampa.jrxml"
	 
	/**
	 * Resolves to otpremnice.nepokrivene.stampa.jasper, a file name carrying an extra word the
	 * constant lacks.
	 */
	public static final String OTPREMNICE_STAMPA= "rs/evvinor/reports/compiled/otpremnice.nepokrivene.stampa.jasper";	//"otpremnice.nepokrivene.stampa.jrxml"

	/**
	 * This and its _STORNO partner use the underscore files zapisnik and zapisnik_storno, while
	 * ZAPISNIK_STAMPA uses the dotted zapisnik.stampa; the three are separate files.
	 */
	public static final String ZAPISNIK_OTPREMNICE= "rs/evvinor/reports/compiled/zapisnik.jasper";	//"zapisnik.jrxml"
	public static final String ZAPISNIK_STAMPA= "rs/evvinor/reports/compiled/zapisnik.stampa.jasper";
	public static final String ZAPISNIK_OTPREMNICE_STORNO= "rs/evvinor/reports/compiled/zapisnik_storno.jasper"; // "zapisnik_storno.jrxml"
	

	/**
	 * KEPU_KNJIGA and KEP_KNJIGA differ by one letter in both name and file, kepu.jasper versus
	 * kep.jasper, so a one-letter slip between them selects the other template without any error.
	 */
	public static final String KEPU_KNJIGA= "rs/evvinor/reports/compiled/kepu.jasper"; // "kepu.jrxml"
	public static final String KEP_KNJIGA= "rs/evvinor/reports/compiled/kep.jasper"; 	 //"kep.jrxml"
	public static final String KNJIGA_PRIHODA_I_RASHODA ="rs/evvinor/reports/compiled/knjigaPrihodaiRashoda.jasper";	//"knjigaPrihodaiRashoda.jrxml"
	/**
	 * Maps to knjigaPrihodaiRashoda1.jasper, the same base name as the line above with a trailing
	 * 1.
	 */
	public static final String KNJIGA_PRIHODA_I_RASHODA_1 ="rs/evvinor/reports/compiled/knjigaPrihodaiRashoda1.jasper";   //"knjigaPrihodaiRashoda1.jrxml"


	public static final String PDV_PREGLED_IZLAZ= "rs/evvinor/reports/compiled/pregled.pdv.izlazne.fakture.jasper";	// "pregled.pdv.izlazne.fakture.jrxml"
	public static final String PDV_PRIJAVA= "rs/evvinor/reports/compiled/pdv.prijava.jasper";		//"pdv.prijava.jrxml"
	/**
	 * Resolves to the .filter file, while the plain pregled.pdv.ulaz file is reached through
	 * PDV_PREGLED_ULAZ_STARI on the next line.
	 */
	public static final String PDV_PREGLED_ULAZ= "rs/evvinor/reports/compiled/pregled.pdv.ulaz.filter.jasper"; 	//"pregled.pdv.ulaz.filter.jrxml"
	public static final String PDV_PREGLED_ULAZ_STARI= "rs/evvinor/reports/compiled/pregled.pdv.ulaz.jasper";		// "pregled.pdv.ulaz.jrxml"
	public static final String PDV_PREGLED_ULAZ_UVOZ= "rs/evvinor/reports/compiled/pregled.pdv.ulaz.uvoz.jasper";	// "pregled.pdv.ulaz.uvoz.jrxml"
	/**
	 * Despite IZLAZ in the constant name, the file is pregled.pdv.zbirni.rj; the detaljno per-rj
	 * file belongs to PDV_PREGLED_IZLAZNE_FAK_PO_RJ on the next line.
	 */
	public static final String PDV_PREGLED_IZLAZ_PO_RJ= "rs/evvinor/reports/compiled/pregled.pdv.zbirni.rj.jasper";	//"pregled.pdv.zbirni.rj.jrxml"
	public static final String PDV_PREGLED_IZLAZNE_FAK_PO_RJ= "rs/evvinor/reports/compiled/pregled.pdv.izlazne.fakture.detaljno.rj.jasper";	//"pregled.pdv.izlazne.fakture.detaljno.rj.jrxml"

	/**
	 * The file names shorten the constant's words to kir here and kpr on the next line.
	 */
	public static final String PDV_PREGLED_KNJIGA_IZDATIH_RACUNA= "rs/evvinor/reports/compiled/pregled.kir.jasper";	//"pregled.kir.jrxml"
	public static final String PDV_PREGLED_KNJIGA_PRIMLJENIH_RACUNA= "rs/evvinor/reports/compiled/pregled.kpr.jasper";	//"pregled.kpr.jrxml"
	public static final String PDV_PREGLED_UKALKULISANI_PDV= "rs/evvinor/reports/compiled/pregled.pdv.ukalkulisaniPDV.jasper";	//"pregled.pdv.ukalkulisaniPDV.jrxml"
	
	/**
	 * This resolves to preracun.uplata.jasper and OBRACUN_UPLATA to preracun.uplata1.jasper, so
	 * the longer constant name gets the shorter file name.
	 */
	public static final String OBRACUN_UPLATA_I_KONTA= "rs/evvinor/reports/compiled/preracun.uplata.jasper";		//"preracun.uplata.jrxml"
	public static final String OBRACUN_UPLATA= "rs/evvinor/reports/compiled/preracun.uplata1.jasper";				//"preracun.uplata1.jrxml"

	public static final String PUTNICKI_RADNI_NALOG ="rs/evvinor/reports/compiled/putnicki.radni.nalog.jasper";		//"putnicki.radni.nalog.jrxml"
	public static final String TERETNI_RADNI_NALOG ="rs/evvinor/reports/compiled/teretni.radni.nalog.jasper";

	/**
	 * Constants from here to the end carry a SUBREPORT_ prefix, but their file names start either
	 * with subreport, in dotted or underscore form, or with header, as
	 * SUBREPORT_HEADER_RADNI_NALOG shows; search by value, not by prefix.
	 */
	public static final String SUBREPORT_POREZ_TBL_BIGDECIMAL = "rs/evvinor/reports/compiled/subreport.porez.tbl.bigdecimal.jasper";	//"subreport.porez.tbl.bigdecimal.jrxml"
	public static final String SUBREPORT_PUTNICKI_NALOG_ARTIKLI ="rs/evvinor/reports/compiled/subreport.putnicki.nalog.artikli.jasper";	//"subreport.putnicki.nalog.artikli.jrxml"
	public static final String SUBREPORT_HEADER_RADNI_NALOG= "rs/evvinor/reports/compiled/header.radninalog.jasper"; //"header.radninalog.jrxml"
	public static final String SUBREPORT_POREZ_TBL_INTERNI_NALOG= "rs/evvinor/reports/compiled/subreport.porez.tbl.interni.nalog.jasper";// "subreport.porez.tbl.interni.nalog.jrxml"
	public static final String SUBREPORT_POREZ_TBL_KONS= "rs/evvinor/reports/compiled/subreport.porez.tbl.kons.jasper";	//"subreport.porez.tbl.kons.jrxml"
	/**
	 * SUBREPORT_POREZ_TBL and SUBREPORT_POREZ differ in file name only by the .tbl segment; the
	 * .tbl entries above add bigdecimal, interni.nalog or kons before the extension.
	 */
	public static final String SUBREPORT_POREZ_TBL= "rs/evvinor/reports/compiled/subreport.porez.tbl.jasper";	//"subreport.porez.tbl.jrxml"
	public static final String SUBREPORT_POREZ= "rs/evvinor/reports/compiled/subreport.porez.jasper";	//"subreport.porez.jrxml"
	/**
	 * Each _INO constant in this class appends .ino to the file name of its non-INO partner, e.g.
	 * subreport.porez.ino.jasper beside subreport.porez.jasper.
	 */
	public static final String SUBREPORT_POREZ_INO="rs/evvinor/reports/compiled/subreport.porez.ino.jasper";
	
	public static final String SUBREPORT_ZATVARANJE_AVANSOM="rs/evvinor/reports/compiled/subreport.zatvaranje.avansom.jasper";
	public static final String SUBREPORT_ZATVARANJE_AVANSOM_INO="rs/evvinor/reports/compiled/subreport.zatvaranje.avansom.ino.jasper";
	public static final String SUBREPORT_POREZ_SERVISA= "rs/evvinor/reports/compiled/subreport.porez.servisa.jasper";
	public static final String SUBREPORT_POREZ_AVANSNI_RACUN= "rs/evvinor/reports/compiled/subreport.porez.avansni.jasper";
	/**
	 * Resolves to subreport.porez.m.jasper, shortening MP to a single m in the file name.
	 */
	public static final String SUBREPORT_POREZ_MP= "rs/evvinor/reports/compiled/subreport.porez.m.jasper";
	public static final String SUBREPORT_POREZ_AVANSNI_RACUN_INO= "rs/evvinor/reports/compiled/subreport.porez.avansni.ino.jasper";

	/**
	 * The four constants from here use underscore file names, unlike the dotted subreport files
	 * around them.
	 */
	public static final String SUBREPORT_PDV_TRANZIT= "rs/evvinor/reports/compiled/subreport_tranzit_pdv.jasper";//"subreport_tranzit_pdv.jrxml"
	/**
	 * The file name ends in pdv, not porez; the two constants below extend that same base with
	 * _primopredajnica and _nivelacija.
	 */
	public static final String SUBREPORT_UKALK_POREZ= "rs/evvinor/reports/compiled/subreport_ukalkulisani_pdv.jasper";// "subreport_ukalkulisani_pdv.jrxml"
	public static final String SUBREPORT_UKALK_PDV_PRIMOPREDAJNICA= "rs/evvinor/reports/compiled/subreport_ukalkulisani_pdv_primopredajnica.jasper";// "subreport_ukalkulisani_pdv_primopredajnica.jrxml"
	public static final String SUBREPORT_UKALK_PDV_NIVELACIJA= "rs/evvinor/reports/compiled/subreport_ukalkulisani_pdv_nivelacija.jasper";//"subreport_ukalkulisani_pdv_nivelacija.jrxml"

	public static final String SUBREPORT_HEADER_RACUN = "rs/evvinor/reports/compiled/header.racun.jasper";	//"header.racun.jrxml"
	/**
	 * The levo variant adds .levo to the header.racun file name.
	 */
	public static final String SUBREPORT_HEADER_RACUN_LEVO = "rs/evvinor/reports/compiled/header.racun.levo.jasper";		// "header.racun.levo.jrxml"
	/**
	 * These two header files mix a dot after header with underscores in the rest of the name,
	 * header.zaduzenje_odobrenje and its _dobavljaci extension.
	 */
	public static final String SUBREPORT_HEADER_ZADUZENJE_ODOBRENJE = "rs/evvinor/reports/compiled/header.zaduzenje_odobrenje.jasper"; 		//"header.zaduzenje_odobrenje.jrxml"
	public static final String SUBREPORT_HEADER_ZADUZENJE_ODOBRENJE_DOBAVLJACI = "rs/evvinor/reports/compiled/header.zaduzenje_odobrenje_dobavljaci.jasper";		// "header.zaduzenje_odobrenje_dobavljaci.jrxml"
	public static final String SUBREPORT_HEADER_STANDARD = "rs/evvinor/reports/compiled/header.standard.jasper";	//"header.standard.jrxml"

	public static final String SUBREPORT_TROSKOVI = "rs/evvinor/reports/compiled/subreport.troskovi.jasper";	//"subreport.troskovi.jrxml"
	/**
	 * Resolves to subreport.kalkulacija.jasper, with no m segment in the file name.
	 */
	public static final String SUBREPORT_KALKULACIJA_M = "rs/evvinor/reports/compiled/subreport.kalkulacija.jasper";	//"subreport.kalkulacija.jrxml"

	public static final String SUBREPORT_FAKTURA_SERVISA_ARTIKLI ="rs/evvinor/reports/compiled/subreport.servisa.artikal.jasper";	//"subreport.servisa.artikal.jrxml"
	public static final String SUBREPORT_FAKTURA_SERVISA_USLUGE = "rs/evvinor/reports/compiled/subreport.servisa.usluga.jasper";	//"subreport.servisa.usluga.jrxml"
	/**
	 * Resolves to subreport.putnitrosak, a single joined word in the file name, and the INO
	 * constant below adds .ino to it.
	 */
	public static final String SUBREPORT_PUTNI_TROSKOVI = "rs/evvinor/reports/compiled/subreport.putnitrosak.jasper";
	public static final String SUBREPORT_PUTNI_TROSKOVI_INO = "rs/evvinor/reports/compiled/subreport.putnitrosak.ino.jasper";
	
	public static final String SUBREPORT_POTVRDA = "rs/evvinor/reports/compiled/subreport.potvrda.jasper";	//"subreport.potvrda.jrxml"
	public static final String SUBREPORT_OTPREMNICA = "rs/evvinor/reports/compiled/subreport.otpremnica.jasper"; 	//"subreport.otpremnica.jrxml"
	public static final String SUBREPORT_OBRACUN_V_RBR1 = "rs/evvinor/reports/compiled/subreport.obracun.v.rbr1.jasper"; 	//"subreport.obracun.v.rbr1.jrxml"

	/**
	 * The file name uses the singular privremena.situacija where the constant says
	 * PRIVREMENE_SITUACIJE, and FAKTURA_PRIVREMENE_SITUACIJE_STAMPA earlier uses
	 * privremene.situacije; each spelling must stay as written.
	 */
	public static final String SUBREPORT_FAKTURA_PRIVREMENE_SITUACIJE = "rs/evvinor/reports/compiled/subreport.faktura.privremena.situacija.jasper";
	public static final String SUBREPORT_FAKTURA_PRIVREMENE_SITUACIJE_INO = "rs/evvinor/reports/compiled/subreport.faktura.privremena.situacija.ino.jasper";
	public static final String SUBREPORT_POREZ_SERVISA_INO = "rs/evvinor/reports/compiled/subreport.porez.servisa.ino.jasper";
	/**
	 * Nothing in the class iterates over or sorts its fields, so a new constant can go anywhere;
	 * only its value must match the file's exact name and case.
	 */
	public static final String SUBREPORT_RADNI_NALOG_TREBOVANJA = "rs/evvinor/reports/compiled/subreport.radni.nalog.trebovanja.jasper";
	
}
