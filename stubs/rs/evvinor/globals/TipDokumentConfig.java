// Stand-in for the host ERP (rs.evvinor.globals): only what the reports module calls.
package rs.evvinor.globals;

import java.util.Map;

/**
 * The document type (tip) and subtype (podTip) codes, and the display names of the types.
 */
public class TipDokumentConfig {

    private static final TipDokumentConfig INSTANCE = new TipDokumentConfig();

    private static final Map<String, String> NAZIVI = Map.ofEntries(
        Map.entry("FAKTURA", "Faktura"),
        Map.entry("FAKTURA_TRANZITA", "Faktura tranzita"),
        Map.entry("OTPREMNICA", "Otpremnica"),
        Map.entry("PRENOSNICA_SA_KONSIGNACIJE", "Prenosnica sa konsignacije"),
        Map.entry("AVANSNI_RACUN", "Avansni račun"),
        Map.entry("FAKTURA_INTERNI_RACUN", "Interni račun"),
        Map.entry("PROFAKTURA", "Predračun"),
        Map.entry("SLIKA_MALOPRODAJNOG_RACUNA", "Slika maloprodajnog računa"),
        Map.entry("FAKTURA_IZ_SERVISA", "Faktura iz servisa"),
        Map.entry("PROIZVODNJA", "Proizvodnja"),
        Map.entry("FAKTURA_USLUGA", "Faktura usluga"),
        Map.entry("FAKTURA_SPEDICIJE", "Faktura špedicije"),
        Map.entry("FISKALNI_RACUN", "Fiskalni račun"),
        Map.entry("FISKALNI_IZVESTAJ", "Fiskalni izveštaj"),
        Map.entry("INTERNI_NALOG", "Interni nalog"),
        Map.entry("POVRATNICA", "Povratnica"),
        Map.entry("PRIMO_PREDAJNICA", "Primopredajnica"),
        Map.entry("ZADUZENJE_NASE_KONSIGNACIJE", "Zaduženje naše konsignacije"),
        Map.entry("POVRATNICA_SA_NASE_KONS", "Povratnica sa naše konsignacije"),
        Map.entry("DOSTAVNICA", "Dostavnica"),
        Map.entry("KALKULACIJA", "Kalkulacija"),
        Map.entry("PRIJEMNICA_REPRO", "Prijemnica materijala"),
        Map.entry("ZAPISNIK", "Zapisnik o pokrivanju otpremnica"),
        Map.entry("KONSIGNACIJA_PRIJEM_V", "Prijem u konsignaciju (V)"),
        Map.entry("KONSIGNACIJA_POVRATNICA_V", "Povratnica iz konsignacije (V)"),
        Map.entry("KONSIGNACIJA_PRIJEM_M", "Prijem u konsignaciju (M)"),
        Map.entry("KONSIGNACIJA_POVRATNICA_M", "Povratnica iz konsignacije (M)"),
        Map.entry("NIVELACIJA", "Nivelacija"),
        Map.entry("VREDONOSNA_NIVELACIJA", "Vrednosna nivelacija"),
        Map.entry("OTPIS", "Otpis"),
        Map.entry("UVECANJE_LAGERA", "Uvećanje zaliha"),
        Map.entry("UMANJENJE_LAGERA", "Umanjenje zaliha"),
        Map.entry("TRANSFER", "Transfer količina"),
        Map.entry("POPIS", "Popis"),
        Map.entry("GARNITURA", "Garnitura"),
        Map.entry("OTPIS_POTRAZIVANJA", "Otpis potraživanja"),
        Map.entry("NEISPRAVNA_ISPORUKA", "Neispravna isporuka"),
        Map.entry("CARINA_PRIJEM", "Carinska prijemnica"),
        Map.entry("TREBOVANJE", "Trebovanje"),
        Map.entry("TREBOVANJE_U_GARANTNOM_ROKU", "Trebovanje u garantnom roku"),
        Map.entry("PREDAJNICA", "Predajnica"),
        Map.entry("PROMENA_STOPE", "Promena poreske stope"),
        Map.entry("PRIJEMNICA_RESTORAN", "Interna prijemnica hrane"),
        Map.entry("KNJIZNO_ODOBRENJE_DOBAVLJACA", "Knjižno odobrenje dobavljača"),
        Map.entry("KNJIZNO_ZADUZENJE_DOBAVLJACA", "Knjižno zaduženje dobavljača"),
        Map.entry("KNJIZNO_ODOBRENJE_KUPCA", "Knjižno odobrenje kupca"),
        Map.entry("KNJIZNO_ZADUZENJE_KUPCA", "Knjižno zaduženje kupca"),
        Map.entry("KNJIZNO_ODOBRENJE_KUPCA_STAVKA", "Stavka knjižnog odobrenja kupca"),
        Map.entry("KNJIZNO_ZADUZENJE_KUPCA_STAVKA", "Stavka knjižnog zaduženja kupca"));

    public final String PODTIP_FAKTURA_AUTOMOBILA = "AUTOMOBIL";
    public final String PODTIP_NIVELACIJA_VREDNOSNA = "VREDNOSNA";
    public final String PRIJEMNICA_REPRO = "PRIJEMNICA_REPRO";
    public final String NEISPRAVNA_ISPORUKA = "NEISPRAVNA_ISPORUKA";
    public final String CARINA_PRIJEM = "CARINA_PRIJEM";
    public final String TREBOVANJE_U_GARANTNOM_ROKU = "TREBOVANJE_U_GARANTNOM_ROKU";
    public final String PROMENA_STOPE = "PROMENA_STOPE";
    public final String PRIJEMNICA_RESTORAN = "PRIJEMNICA_RESTORAN";
    public final String KNJIZNO_ODOBRENJE_DOBAVLJACA = "KNJIZNO_ODOBRENJE_DOBAVLJACA";
    public final String KNJIZNO_ZADUZENJE_DOBAVLJACA = "KNJIZNO_ZADUZENJE_DOBAVLJACA";
    public final String KNJIZNO_ODOBRENJE_KUPCA = "KNJIZNO_ODOBRENJE_KUPCA";
    public final String KNJIZNO_ZADUZENJE_KUPCA = "KNJIZNO_ZADUZENJE_KUPCA";
    public final String KNJIZNO_ODOBRENJE_KUPCA_STAVKA = "KNJIZNO_ODOBRENJE_KUPCA_STAVKA";
    public final String KNJIZNO_ZADUZENJE_KUPCA_STAVKA = "KNJIZNO_ZADUZENJE_KUPCA_STAVKA";

    public static TipDokumentConfig get() {
        return INSTANCE;
    }

    /** The display name of a document type; defaultName (or the value itself when null) for others. */
    public static String getNameByValue(String value, String defaultName) {
        String naziv = value == null ? null : NAZIVI.get(value);
        return naziv != null ? naziv : defaultName != null ? defaultName : value;
    }
}
