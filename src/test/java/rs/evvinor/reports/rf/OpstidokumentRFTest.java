/*
 * Seeds fourteen general documents, ids 70 to 83, from one template with two lines and two line
 * taxes, then prints each and checks its title and a line's columns. The loop index picks the
 * type, the line discriminator and the work unit, so the expectations further down depend on the
 * order of the type array.
 */
package rs.evvinor.reports.rf;

import static rs.evvinor.reports.Baza.*;
import static rs.evvinor.reports.Prozori.stampa;

import org.junit.Test;

import rs.evvinor.reports.Baza;

/** OpstidokumentRF through the host's print call. */
public class OpstidokumentRFTest {

    /** Each of its thirteen types (POPIS goes to PopisRF), a write-off also in a shop, with its title and columns. */
    @Test
    public void stampaOpstihDokumenata() throws Exception {
        osnova("Opstidokument", "Artikalopstidokument", "AODTaksa");
        // OTPIS appears twice: index 0 in unit 1 and index 13 in unit 2.
        String[] tipovi = {"OTPIS", "UVECANJE_LAGERA", "UMANJENJE_LAGERA", "TRANSFER", "GARNITURA", "OTPIS_POTRAZIVANJA", "NEISPRAVNA_ISPORUKA",
            "CARINA_PRIJEM", "TREBOVANJE", "TREBOVANJE_U_GARANTNOM_ROKU", "PREDAJNICA", "PROMENA_STOPE", "PRIJEMNICA_RESTORAN", "OTPIS"};
        for (int i = 0; i < 14; i++) {
            int id = 70 + i;
            // Index 4 (GARNITURA), 6 (NEISPRAVNA_ISPORUKA) and 7 (CARINA_PRIJEM) store their lines
            // under their own discriminator; the rest use Artikalopstidokument.
            String s = i == 4 ? "'Stavkagarniture'" : i == 6 ? "'Artikalneispravnaisporuka'" : i == 7 ? "'Artikalcarinadokument'" : "'Artikalopstidokument'";
            // Unit 2 for index 13, unit 3 for index 2, unit 1 for every other document.
            Baza.sql(dok(id, tipovi[i], null, i == 13 ? 2 : i == 2 ? 3 : 1),
                    "insert into Opstidokument(idDok, dtype, brojGarniture, cvProdajna) values (" + id + ", '" + (i == 4 ? "Garnitura" : "Opstidokument") + "', 5, 0)",
                    "insert into Artikalopstidokument(idDok, rBroj, sfrProizvod, naziv, jm, kolicina, cenaBezPoreza, cenaSaPorezom, prosNabCena, prodCena, pdv,"
                            + " bliziOpis, dtype, celina, koeficijent, napomena, kolicinaI, kolicinaF, cenaD, cenaV, vezaIdDok, vezaRBroj, vezaSfrProizvod) values ("
                            + id + ", 1, '001', 'Hleb', 'kom', 2, 100, 120, 80, 120, 'DA', 'opis', " + s + ", 0, 3, 'ostecen', 10, 7, 1.5, 175.5, " + id
                            + ", 2, '002'), (" + id + ", 2, '002', 'Mleko', 'l', 1, 50, 55, 40, 55, 'NE', null, " + s + ", 1, 1, null, 1, 1, 1, 117, null, null, null)",
                    "insert into AODTaksa values ('P20', 'PDV', 20, " + id + ", 1, '001'), ('P10', 'PDV', 10, " + id + ", 2, '002')");
        }
        ima(stampa(70), "OTPIS broj 70", "Redni broj u KEPU: 1", "001|Hleb|kom|2|100.00|200.00", "P20|20.0|200.00|40.00|P10|10.0|50.00|5.00");
        ima(stampa(71), "UVEČANJE ZALIHA broj 71", "002|Mleko|l|1|50.00|50.00");
        ima(stampa(72), "UMANJENJE ZALIHA broj 72", "001|Hleb|kom|2|100.00|200.00");
        ima(stampa(73), "ZAPISNIK O TRANSFERU KOLIČINA broj 73", "001|Hleb|kom|120.00|002|Mleko|l|2");
        // The garniture title takes brojGarniture 5, not the document id 74.
        ima(stampa(74), "ZAPISNIK O FORMIRANJU GARNITURE broj 5", "001|Hleb|kom|3|2|80.00|120.00");
        ima(stampa(75), "OTPIS POTRAŽIVANJA broj 75", "1,200.00");
        // Only document 76 is changed, after the earlier prints have been checked.
        Baza.sql("update Artikalopstidokument set prodCena = 55.17, kolicina = 1.5 where idDok = 76 and rBroj = 1");
        // 55.17 x 1.5 = 82.755, printed as 82.76.
        ima(stampa(76), "ZAPISNIK O NEISPRAVNOJ ISPORUCI BROJ: 76", "001|Hleb|ostecen|kom|10|7|3|82.76");
        // 1.50 and 175.50 come from cenaD and cenaV; 3.00 and 351.00 are those times the quantity
        // 2.
        ima(stampa(77), "PRIJEMNICA BROJ: 77", "001|Hleb|2|1.50|175.50|3.00|351.00");
        ima(stampa(78), "TREBOVANJE POLUPROIZVODA broj: 78", "001|Hleb|kom|2|100.00|200.00|5", "002|Mleko|l|1|50.00|50.00|6");
        ima(stampa(79), "TREBOVANJE broj: 79", "001|Hleb|kom|2|100.00|200.00|5");
        ima(stampa(80), "PREDAJNICA broj: 80", "001|Hleb|kom|2|100.00|200.00|5");
        ima(stampa(81), "ZAPISNIK O PROMENI TARIFNE STOPE broj: 81", "001|Hleb|kom|2|100.00|120.00|20.00");
        ima(stampa(82), "INTERNA PRIJEMNICA HRANE broj: 82", "001|Hleb|kom|2|120.00|20|DA|240.00|opis|5", "P20|20.0|200.00|40.00");
        // In the shop the write-off line shows 2 x 120 = 240 with 40 of PDV, leaving 200 without
        // it.
        ima(stampa(83), "OTPIS broj 83", "001|Hleb|kom|2|120.00|240.00|40.00|200.00", "P20|20.0|200.00|40.00|P10|10.0|50.00|5.00");
    }
}
