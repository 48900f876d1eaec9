// Stand-in for the host ERP (rs.evvinor.db): only what the reports module calls.
package rs.evvinor.db;

import java.util.HashMap;
import java.util.Map;

import rs.evvinor.db.entity.*;

/**
 * Turns a Dokument header into its typed document, chosen by the header's tip.
 */
public class PzDokumentManager {

    private static final PzDokumentManager INSTANCE = new PzDokumentManager();
    private final Map<String, Class<? extends PzDokument>> klase = new HashMap<>();

    private PzDokumentManager() {
        dodaj(Faktura.class, "FAKTURA", "FAKTURA_TRANZITA", "OTPREMNICA", "PRENOSNICA_SA_KONSIGNACIJE", "AVANSNI_RACUN",
            "FAKTURA_INTERNI_RACUN", "PROFAKTURA", "SLIKA_MALOPRODAJNOG_RACUNA", "FAKTURA_IZ_SERVISA", "PROIZVODNJA");
        dodaj(Fakturausluga.class, "FAKTURA_USLUGA", "FAKTURA_SPEDICIJE");
        dodaj(Fiskalniracun.class, "FISKALNI_RACUN");
        dodaj(Interniracun.class, "INTERNI_NALOG", "POVRATNICA", "PRIMO_PREDAJNICA", "ZADUZENJE_NASE_KONSIGNACIJE",
            "POVRATNICA_SA_NASE_KONS", "DOSTAVNICA");
        dodaj(Kalkulacija.class, "KALKULACIJA", "PRIJEMNICA_REPRO", "ZAPISNIK");
        dodaj(Konsignacija.class, "KONSIGNACIJA_PRIJEM_V", "KONSIGNACIJA_POVRATNICA_V", "KONSIGNACIJA_PRIJEM_M",
            "KONSIGNACIJA_POVRATNICA_M");
        dodaj(Nivelacija.class, "NIVELACIJA", "VREDONOSNA_NIVELACIJA");
        dodaj(Opstidokument.class, "OTPIS", "UVECANJE_LAGERA", "UMANJENJE_LAGERA", "TRANSFER", "POPIS", "GARNITURA",
            "OTPIS_POTRAZIVANJA", "NEISPRAVNA_ISPORUKA", "CARINA_PRIJEM", "TREBOVANJE", "TREBOVANJE_U_GARANTNOM_ROKU",
            "PREDAJNICA", "PROMENA_STOPE", "PRIJEMNICA_RESTORAN", "FISKALNI_IZVESTAJ", "KNJIZNO_ODOBRENJE_DOBAVLJACA",
            "KNJIZNO_ZADUZENJE_DOBAVLJACA", "KNJIZNO_ODOBRENJE_KUPCA", "KNJIZNO_ZADUZENJE_KUPCA",
            "KNJIZNO_ODOBRENJE_KUPCA_STAVKA", "KNJIZNO_ZADUZENJE_KUPCA_STAVKA");
    }

    private void dodaj(Class<? extends PzDokument> c, String... tipovi) {
        for (String t : tipovi) {
            klase.put(t, c);
        }
    }

    public static PzDokumentManager getInstance() {
        return INSTANCE;
    }

    /**
     * The typed document (Faktura, Kalkulacija, ...) of the header's tip with the header's idDok; the
     * header itself when the tip is not a typed document's or no such row exists.
     */
    public PzDokument getPzDokument(Dokument d) {
        Class<? extends PzDokument> c = klase.get(d.getTip());
        if (c == null) {
            return d;
        }
        PzDokument t = PzEntityManager.find(c, d.getIdDok());
        return t == null ? d : t;
    }
}
