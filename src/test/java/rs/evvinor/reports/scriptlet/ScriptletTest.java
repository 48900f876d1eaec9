package rs.evvinor.reports.scriptlet;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.Locale;

import org.junit.Test;

/** The total in words and the payment reference. */
public class ScriptletTest {

    /** Words run together with the right endings, the amount rounded to cents; the reference is 97, the mod-97 control number and the mark. */
    @Test
    public void slovimaIPozivNaBroj() {
        assertEquals("jednahiljadadevetstotinadevedesetdevet dinara i 50/100", Scriptlet.slovima(1999.5));
        assertEquals("dvehiljadetristotinečetrdeset dinara i 2/100", Scriptlet.slovima(2340.02));
        assertEquals("jedanaesthiljada dinara i 0/100", Scriptlet.slovima(11000));
        assertEquals("jedanmiliondvadesetjedan dinara i 0/100", Scriptlet.slovima(1000021));
        assertEquals("četiristotinešesnaest dinara i 0/100", Scriptlet.slovima(416));
        assertEquals("petmilionašesnaesthiljadadevetnaest dinara i 19/100", Scriptlet.slovima(5016019.19));
        assertEquals("dvehiljade dinara i 0/100", Scriptlet.slovima(1999.996));
        assertEquals("dvanaest dinara i 35/100", Scriptlet.slovima(new BigDecimal("12.35")));
        assertEquals("97 33-F-1024", Scriptlet.getPB("F-10/24"));
        assertEquals("05", Scriptlet.getKBR("31"));
        assertEquals("98", Scriptlet.getKBR("97"));
    }

    /** Rounds to decimal places, also where the default locale writes a decimal comma. */
    @Test
    public void zaokruzivanje() {
        Locale l = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals(123.46, Scriptlet.round(123.456, 2), 0);
        } finally {
            Locale.setDefault(l);
        }
    }
}
