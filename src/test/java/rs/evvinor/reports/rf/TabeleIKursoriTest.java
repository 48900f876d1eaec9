/*
 * Covers the reports other modules call with a table, a cursor or a document, and the document
 * print path for inventory lists, levellings and credit and debit notes. One class setup seeds
 * every document the tests read: inventory lists 10 to 12, levellings 20 and 21, a customer note
 * 30 with its item 31 and invoices 40 and 41, and a supplier note 50 tied to calculation 60. Each
 * test prints and reads back the captured text, and none of them changes the seed.
 */
package rs.evvinor.reports.rf;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.util.Arrays;
import java.util.Vector;

import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.table.DefaultTableModel;

import org.eclipse.persistence.queries.ScrollableCursor;
import org.junit.BeforeClass;
import org.junit.Test;

import rs.evvinor.db.PzDokumentManager;
import rs.evvinor.db.PzEntityManager;
import rs.evvinor.db.entity.Dokument;
import rs.evvinor.reports.Baza;
import rs.evvinor.reports.Prozori;
import rs.evvinor.reports.PzReportManager;
import rs.evvinor.swing.PzScrollableTable;
import rs.evvinor.swing.PzStatusDialog;
import rs.evvinor.util.PzDateUtility;

/** Table, cursor and note reports as the other modules and the document print call them. */
public class TabeleIKursoriTest {

    @BeforeClass
    public static void podaci() throws Exception {
        Baza.app();
        Baza.osnovniPodaci("Opstidokument", "Artikalopstidokument", "Artikal", "AODTaksa", "Taksaopstidokument", "Tarifnagrupa",
                "Nivelacija", "Artikalnivelacija", "ANTaksa", "Taksanivelacija", "Faktura", "Fakturaopstidokument", "Taksafod", "Kalkulacija");
        // Lists 10 and 11 carry the same two lines but differ in unit (3 and 2) and in arhiviran
        // (1 and 0); list 12 has no unit. Item 31 has its own date and amount, 02.03 and 70,
        // unlike note 30.
        Baza.sql("insert into Dokument(idDok, tip, podTip, oznDokumenta, rBroj, arhiviran, sfrRJ, sfrKomitent, iznos, datum, napomena) values"
                + " (10, 'POPIS', null, 'P-4', 4, 1, 3, null, null, '2026-03-01', null), (11, 'POPIS', null, 'P-5', 5, 0, 2, null, null, '2026-03-01', null),"
                + " (12, 'POPIS', null, 'P-6', 6, 0, null, null, null, '2026-03-01', null),"
                + " (20, 'NIVELACIJA', '', 'N-7', 7, 0, 1, null, null, '2026-03-01', null), (21, 'NIVELACIJA', '', 'N-8', 8, 0, 2, null, null, '2026-03-01', null),"
                + " (30, 'KNJIZNO_ODOBRENJE_KUPCA', null, 'KO-3', 3, 0, 1, 7, 120, '2026-03-01', 'Popust'),"
                + " (31, 'KNJIZNO_ODOBRENJE_KUPCA_STAVKA', null, 'KO-3/1', 3, 0, 1, 7, 70, '2026-03-02', null),"
                + " (40, 'FAKTURA', null, 'F-40', 40, 0, 1, 7, 0, null, null), (41, 'FAKTURA', null, 'F-41', 41, 0, 1, 7, 0, null, null),"
                + " (50, 'KNJIZNO_ZADUZENJE_DOBAVLJACA', null, 'KZ-5', 5, 0, 1, 7, 50, '2026-03-01', null), (60, 'KALKULACIJA', null, 'KAL-60', 6, 0, 1, 7, 0, null, null)",
                "insert into Opstidokument(idDok, dtype, rBrDokumenta, pdv, kalkulacijaId) values (10, 'Popis', 0, null, null), (11, 'Popis', 0, null, null), (12, 'Popis', 0, null, null),"
                + " (30, 'ZaduzenjeOdobrenje', 3, null, null), (31, 'ZaduzenjeOdobrenje', 3, null, null), (50, 'ZaduzenjeOdobrenje', 5, 'OSLOBODJENO', 60)",
                "insert into Artikal(sfrProizvod, sfrSort) values ('A1', 2), ('B2', 1)",
                "insert into Artikalopstidokument(idDok, rBroj, sfrProizvod, naziv, jm, cenaSaPorezom, kolicina, kolicinaBaza) values"
                + " (10, 1, 'A1', 'Šraf', 'kom', 1.23456, 12, 10), (10, 2, 'B2', 'Matica', 'kom', 2.5, 3, 5),"
                + " (11, 1, 'A1', 'Šraf', 'kom', 1.23456, 12, 10), (11, 2, 'B2', 'Matica', 'kom', 2.5, 3, 5)",
                "insert into AODTaksa(idDok, rBroj, sfrProizvod, oznVrstaTG, oznTarGr, stopa) values (11, 1, 'A1', 'PDV', 'T20', 20)",
                "insert into Tarifnagrupa values ('T20', 'PDV', 20)",
                "insert into Taksaopstidokument(idDok, oznTarGr, vrsta, osnovica, iznos) values (10, 'T20', 'PDV', 31.5, 6.3), (50, 'T20', 'PDV', 41.7, 8.34)",
                "insert into Nivelacija values (20), (21)",
                "insert into Artikalnivelacija(idDok, rBroj, sfrProizvod, naziv, jm, kolicina, cenaStara, cenaNova) values"
                + " (20, 2, 'B2', 'Matica', 'kom', 2, 5, 4), (20, 1, 'A1', 'Šraf', 'kom', 4, 10, 12.5), (21, 1, 'A1', 'Šraf', 'kom', 4, 10, 12.5)",
                "insert into ANTaksa(idDok, rBroj, sfrProizvod, oznVrstaTG, oznTarGr, stopa) values (21, 1, 'A1', 'PDV', 'T20', 20)",
                "insert into Taksanivelacija(idDok, oznTarGr, vrsta, stopa, osnovica, iznos) values (21, 'T20', 'PDV', 20, 8.33, 1.67)",
                "insert into Faktura(idDok, dtype) values (40, 'Faktura'), (41, 'Faktura')",
                "insert into Fakturaopstidokument(idFod, idDok, idFaktura) values (1, 30, 40), (2, 30, 41)",
                "insert into Taksafod(opstiDokument, idFod, oznTarGr, vrsta, osnovica, iznos) values"
                + " ('30', 1, 'T20', 'PDV', 60, 12), ('30', 2, 'T20', 'PDV', 40, 8)",
                "insert into Kalkulacija(idDok) values (60)");
    }

    private static String stampa(int idDok) throws Exception {
        // Prints a stored document through the call the application uses and returns the text of
        // the captured print.
        PzReportManager.createAndShowReport(null, PzEntityManager.find(Dokument.class, idDok));
        return Baza.tekst(Prozori.uhvati());
    }

    /** Rows of a scrollable table go to the XLS viewer with the title and today's date. */
    @Test
    public void lagerListaIzTabele() throws Exception {
        // The six columns have no names; the last one is summed into the total, 12.5 + 10.0 =
        // 22.50.
        DefaultTableModel m = new DefaultTableModel(new Object[][] {{"A1", "Šraf", "kom", 5, 2.5, 12.5},
            {"B2", "Matica", "kom", 10, 1, 10.0}}, new Object[6]);
        LagerListaRF.showReport(new PzScrollableTable(m), new Vector(), "Lager lista", null);
        String t = Baza.tekst(Prozori.uhvati());
        assertTrue(t, t.startsWith("Lager lista\nDatum: " + PzDateUtility.formatDate(PzDateUtility.getCurrentDate())));
        assertTrue(t, t.contains("A1\nŠraf\nkom\n5\n2.5\n12.5\nB2\nMatica\nkom\n10\n1\n10.0\nUkupno\n22.50"));
    }

    /** Object[] rows of a cursor; the cursor is closed and the status hidden at the end. */
    @Test
    public void inventurnaListaIzKursora() throws Exception {
        EntityManager em = PzEntityManager.getEm();
        // The last column multiplies quantity by price in the query, so row A1 is 12 x 1.23456 =
        // 14.81472.
        Query q = em.createQuery("SELECT a.id.sfrProizvod, a.naziv, a.jm, a.kolicina, a.cenaSaPorezom, a.kolicina * a.cenaSaPorezom"
                + " FROM Artikalopstidokument a WHERE a.id.idDok = 10 ORDER BY a.id.rBroj");
        // This EclipseLink hint makes getSingleResult return a ScrollableCursor instead of a list.
        q.setHint("eclipselink.cursor.scrollable", "True");
        ScrollableCursor c = (ScrollableCursor) q.getSingleResult();
        JProgressBar p = PzStatusDialog.showStatus("Inventura");
        InventurnaListaRF.showReport(c, new Vector(), null, "Inventurna lista", null, p);
        String t = Baza.tekst(Prozori.uhvati());
        assertTrue(t, t.contains("A1\nŠraf\nkom\n12.0\n1.23456\n"));
        // 22.31 is 14.81472 + 7.5 shown to two places.
        assertTrue(t, t.contains("B2\nMatica\nkom\n3.0\n2.5\n7.5\nUkupno\n22.31"));
        // Closing the cursor and hiding the status may finish after the print is captured, so the
        // test polls up to 50 times every 100 ms, about five seconds.
        for (int i = 0; i < 50 && (!c.isClosed() || p.isShowing()); i++) {
            Thread.sleep(100);
        }
        assertTrue(c.isClosed());
        assertFalse(p.isShowing());
        // The entity manager was obtained here, so the test closes it.
        em.close();
    }

    /** A non-E PRNC unit: prices to 4 decimals, surplus and shortage apart, the header and the tax table. */
    @Test
    public void popisnaListaMagacina() throws Exception {
        String t = stampa(10);
        // Document 10, archived, prints as number 4.
        assertTrue(t, t.startsWith("POPISNA LISTA broj 4\nEvvinor doo"));
        assertTrue(t, t.contains("P-4\n01.03.2026\nMagacin"));
        // B2 precedes A1 in sfrSort order. B2 counts 3 against 5: a shortage of 2 worth 2 x 2.5 =
        // 5.00. A1 counts 12 against 10: a surplus of 2 worth 2 x 1.23456 = 2.47, its price shown
        // as 1.2346; the totals are 2.47, 5.00 and 22.31.
        assertTrue(t, t.contains("B2\nMatica\nkom\n2.5000\n3.000\n5.000\n0\n0\n2.000\n5.00\n7.50\n"
                + "A1\nŠraf\nkom\n1.2346\n12.000\n10.000\n2.000\n2.47\n0\n0\n14.81\nUkupno\n2.47\n5.00\n22.31"));
        assertTrue(t, t.contains("T20\nPDV\n20.0\n31.50\n6.30"));
    }

    /** An E unit: the signed difference and the PDV rate; lines without a PDV tax are left out. */
    @Test
    public void popisnaListaProdavnice() throws Exception {
        String t = stampa(11);
        // Document 11, with arhiviran 0, prints as a trial list.
        assertTrue(t, t.startsWith("POPISNA LISTA broj: PROBNA LISTA"));
        // Only A1 has an AODTaksa row, so Matica is absent; the rate 20.0 comes from that row.
        assertTrue(t, t.contains("A1\nŠraf\nkom\n1.23\n12.000\n10.000\n2.000\n2.47\n0\n20.0\n14.81\nUkupno"));
        assertFalse(t, t.contains("Matica"));
    }

    /** A list that cannot be read (no work unit) reports the error and hides the status. */
    @Test
    public void popisnaListaSGreskom() throws Exception {
        // Document 12 has no work unit, so reading its list fails and a message is shown.
        PzReportManager.createAndShowReport(null, PzEntityManager.find(Dokument.class, 12));
        Prozori.poruka();
        Prozori.edt(() -> { }); // the status is hidden on the event thread
        // No showing window may still hold a label starting with "Dobavljanje".
        assertFalse(Arrays.stream(Window.getWindows()).anyMatch(w -> w.isShowing()
                && Prozori.nadji(w, JLabel.class, l -> l.getText().startsWith("Dobavljanje")) != null));
    }

    /** The stock list of a Popis from its tax rows, the rate read through the tariff group. */
    @Test
    public void popisZalihaIzPoreza() throws Exception {
        // Calls PopisRF directly with the document's wrapper and a compiled report path, not
        // through the document print.
        PopisRF.showReport(null, PzDokumentManager.getInstance().getPzDokument(PzEntityManager.find(Dokument.class, 10)),
                "rs/evvinor/reports/compiled/popis.stampa.jasper");
        String t = Baza.tekst(Prozori.uhvati());
        assertTrue(t, t.startsWith("POPIS ZALIHA broj 4\nEvvinor doo, Magacin"));
        // The Taksaopstidokument row holds no rate; 20.0 is read from the T20 tariff group.
        assertTrue(t, t.contains("T20\nPDV\n20.0\n31.50\n6.30"));
    }

    /** A V unit prints the Artikalnivelacija entities of a cursor in line order. */
    @Test
    public void nivelacijaVeleprodaje() throws Exception {
        String t = stampa(20);
        assertTrue(t, t.startsWith("Nivelacija broj 7\nEvvinor doo"));
        // A1: 4 x 10 = 40 to 4 x 12.5 = 50, up 10; B2: 2 x 5 = 10 to 2 x 4 = 8, down 2; totals 50,
        // 58 and 8.
        assertTrue(t, t.contains("A1\nŠraf\nkom\n4\n10.00\n12.50\n40.00\n50.00\n10.00\n"
                + "B2\nMatica\nkom\n2\n5.00\n4.00\n10.00\n8.00\n-2.00\nUkupno\n50.00\n58.00\n8.00"));
    }

    /** Other units print scalar rows joined to the PDV tax, with the tax table. */
    @Test
    public void nivelacijaProdavnice() throws Exception {
        String t = stampa(21);
        assertTrue(t, t.contains("N-8\n01.03.2026\nProdavnica"));
        assertTrue(t, t.contains("A1\nŠraf\n20.0\n4\n10.00\n12.50\n40.00\n50.00\n10.00\nUkupno"));
        // The tax table shows the Taksanivelacija row's 8.33 and 1.67.
        assertTrue(t, t.contains("T20\nPDV\n20\n8.33\n1.67"));
    }

    /** An item prints its customer note: the linked invoices, taxes summed per group and the firm's default account. */
    @Test
    public void odobrenjeKupcaIzStavke() throws Exception {
        // Document 31 is the item; the number KO-3, date 01.03, amount 120 and remark Popust
        // printed below all come from note 30.
        String t = stampa(31);
        assertTrue(t, t.contains("Tekući račun: 160-1-11 Banka\nKupac:\nKupac doo"));
        assertTrue(t, t.contains("KNJIŽNO ODOBRENJE BR. 3\nBroj: KO-3\nDatum: 01.03.2026"));
        assertTrue(t, t.contains("F-40\nT20\nPDV\n60.00\n12.00\nF-41\nT20\nPDV\n40.00\n8.00\nIznos:\n120.00\nPopust"));
        // 60 + 40 = 100 and 12 + 8 = 20, the two invoice rows summed for T20.
        assertTrue(t, t.contains("T20\nPDV\n\n100.00\n20.00"));
    }

    /** A supplier note names its calculation and prints no taxes when it is tax-free. */
    @Test
    public void zaduzenjeDobavljaca() throws Exception {
        String t = stampa(50);
        assertTrue(t, t.contains("KNJIŽNO ZADUŽENJE BR. 5\nBroj: KZ-5"));
        // kalkulacijaId 60 points at KAL-60.
        assertTrue(t, t.contains("Rađeno po dokumentu: KAL-60\nIznos zaduženja:\n50.00"));
        // The note is marked OSLOBODJENO, and its 41.7 and 8.34 tax row for T20 is not printed.
        assertFalse(t, t.contains("T20"));
    }
}
