/*
 * Exercises the generic JasperReports data sources that other modules pass to the report calls,
 * reading each field the way a filled report does, through a design field that carries only its
 * name. The first test fills two compiled reports over one hash-map source and counts what each
 * fill printed. The second test walks PzDataSource, PzSingleDataSource, PzSingleListDataSource,
 * PzTableDataSource and PzDataSourceExtended row by row, covering field naming, unknown names,
 * empty input and rewinding. Both tests start the host once through Baza.app(), and the second
 * also reloads the base rows so that units 1 to 3 and the firm exist.
 */
package rs.evvinor.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.design.JRDesignField;

import org.junit.Test;

import rs.evvinor.db.PzEntity;
import rs.evvinor.db.PzEntityManager;
import rs.evvinor.db.commons.PzFirma;
import rs.evvinor.db.entity.Radnajedinica;
import rs.evvinor.db.entity.Taksaopstidokument;
import rs.evvinor.reports.engine.standard.PzBeanDataSourceAdapter;
import rs.evvinor.reports.engine.standard.PzDataSourceExtended;
import rs.evvinor.reports.engine.standard.PzResultSetDataSourceAdapter;
import rs.evvinor.swing.PzScrollableTable;

/** The generic data sources other modules hand to the report calls. */
public class IzvoriPodatakaTest {

    /**
     * Builds a throwaway design field with only its name set and asks the source for that field in
     * its current row, so a result is only meaningful after next() has returned true.
     */
    private static Object v(JRDataSource ds, String polje) throws JRException {
        JRDesignField f = new JRDesignField();
        f.setName(polje);
        return ds.getFieldValue(f);
    }

    /** Several reports filled over one PzHashMapDataSource, reset between fills, pages appended. */
    @Test
    public void viseIzvestajaNadJednimIzvorom() throws Exception {
        Baza.app();
        HashMap<String, BigDecimal> m = new HashMap<String, BigDecimal>();
        m.put("f3", new BigDecimal("5"));
        m.put("f5", new BigDecimal("12.5"));
        HashMap<String, Object> p = new HashMap<String, Object>();
        p.put("title", "Bilans");
        // The location names two compiled reports separated by a comma, and both are filled over
        // the same map source, so the print is expected to hold one page per report.
        PzReportManager.createAndShowReport(null, new PzHashMapDataSource(new Vector<PzEntity>(), m),
                Prozori.LAGER + ", rs/evvinor/reports/compiled/inventurna_lista.jasper", "Bilans", p);
        JasperPrint jp = Prozori.uhvati();
        assertEquals(2, jp.getPages().size());
        String t = Baza.tekst(jp);
        // Splitting on the sequence gives one piece more than its occurrences, provided some text
        // follows the last one, so a count of 2 means both fills printed the values of f3 and f5
        // and the total.
        assertEquals(t, 2, t.split("5\n\n12.5\nUkupno\n12.50").length - 1);
    }

    /** Rows, naming rules and errors, empty lists, the static-only row and rewinding. */
    @Test
    public void pravilaIzvora() throws Exception {
        Baza.app();
        Baza.osnovniPodaci();
        PzFirma fi = PzFirma.getFirma();
        Radnajedinica r1 = PzEntityManager.find(Radnajedinica.class, 1), r2 = PzEntityManager.find(Radnajedinica.class, 2);

        // The lists run side by side: the first holds units 1 and 2, the second only the firm, so
        // row 2 still exists and the firm's field reads null there.
        Vector<List<? extends PzEntity>> liste = new Vector<List<? extends PzEntity>>(Arrays.asList(Arrays.asList(r1, r2), Arrays.asList(fi)));
        PzDataSource d = new PzDataSource(new Vector<PzEntity>(), liste);
        assertTrue(d.next());
        assertEquals("Veleprodaja", v(d, "radnajedinica_naziv"));
        assertEquals("Novi Sad", v(d, "PzFirma_grad"));
        assertTrue(d.next());
        assertEquals("Prodavnica", v(d, "Radnajedinica_naziv"));
        assertNull(v(d, "PzFirma_grad"));
        assertFalse(d.next());
        // After the last row, a bare name without the entity prefix and underscore fails with
        // ArrayIndexOutOfBoundsException, not with JRException.
        try {
            v(d, "naziv");
            fail();
        } catch (ArrayIndexOutOfBoundsException e) {
        }
        // With no lists, the rows come from the entity vector itself, and two next() calls land on
        // unit 2.
        d = new PzDataSource(new Vector<PzEntity>(Arrays.asList(r1, r2, PzEntityManager.find(Radnajedinica.class, 3))), null);
        assertTrue(d.next() && d.next());
        assertEquals("Prodavnica", v(d, "Radnajedinica_naziv"));

        // Each list element is one row as an Object[], and fN reads index N from 0, so f1 gives 7;
        // an unknown name gives null.
        PzSingleDataSource s = new PzSingleDataSource(Collections.<Object>singletonList(new Object[] {"A1", 7}));
        assertTrue(s.next());
        assertEquals(7, v(s, "f1"));
        assertNull(v(s, "fx"));
        assertFalse(s.next());
        assertFalse(new PzSingleDataSource(Collections.emptyList()).next());

        // moveFirst rewinds to before the first row, and the prefix "X" still resolves gTip of
        // unit 1, so here only the part after the underscore picks the field.
        PzSingleListDataSource l = new PzSingleListDataSource(Arrays.asList(r1, r2));
        assertTrue(l.next() && l.next() && !l.next());
        l.moveFirst();
        assertTrue(l.next());
        assertEquals("V", v(l, "X_gTip"));
        assertFalse(new PzSingleListDataSource(Collections.<PzEntity>emptyList()).next());
        l = new PzSingleListDataSource(Arrays.<PzEntity>asList(new Taksaopstidokument()));
        assertTrue(l.next());
        assertNull(v(l, "X_stopa")); // an unsaved row, its id not set

        // The table model has no rows and two columns, so the single row comes from the entity
        // vector, and a name the table does not supply gives null.
        PzTableDataSource t = new PzTableDataSource(new PzScrollableTable(new DefaultTableModel(0, 2)), new Vector<PzEntity>(Arrays.asList(r2)));
        assertTrue(t.next());
        assertEquals("Prodavnica", v(t, "Radnajedinica_naziv"));
        assertNull(v(t, "fx"));
        assertFalse(t.next());

        // The first list holds the static objects readable on every row and the second holds the
        // rows; names take the form Class.field, and without an adapter a bare name throws
        // JRException.
        PzDataSourceExtended e = new PzDataSourceExtended(Arrays.<Object>asList(fi), Arrays.asList(r1));
        assertTrue(e.next());
        assertEquals("Veleprodaja", v(e, "Radnajedinica.naziv"));
        assertEquals("Evvinor doo", v(e, "PzFirma.naziv"));
        assertFalse(e.next());
        e.moveFirst();
        assertTrue(e.next() && !e.next());
        try {
            v(e, "naziv");
            fail();
        } catch (JRException x) {
        }

        // With an empty row list the bean adapter still gives one row, so that the static firm can
        // be read, and a bare name gives null instead of failing.
        e = new PzDataSourceExtended(Arrays.<Object>asList(fi), Collections.emptyList());
        e.setAdapter(new PzBeanDataSourceAdapter());
        assertTrue(e.next());
        assertEquals("Novi Sad", v(e, "PzFirma.grad"));
        assertNull(v(e, "naziv"));
        assertFalse(e.next());

        // The result-set adapter reads fN from the Object[] row, gives null past its end, and
        // still serves the static firm by Class.field; when both lists are empty there is no row
        // at all.
        e = new PzDataSourceExtended(Arrays.<Object>asList(fi), Collections.singletonList(new Object[] {"A1"}));
        e.setAdapter(new PzResultSetDataSourceAdapter());
        assertTrue(e.next());
        assertEquals("A1", v(e, "f0"));
        assertNull(v(e, "f5"));
        assertEquals("Evvinor doo", v(e, "PzFirma.naziv"));
        assertFalse(new PzDataSourceExtended(Collections.emptyList(), Collections.emptyList()).next());
    }
}
