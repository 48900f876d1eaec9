// Stand-in for the host ERP (rs.evvinor.db.management): only what the reports module calls.
package rs.evvinor.db.management;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.beanutils.NestedNullException;
import org.apache.commons.beanutils.PropertyUtils;

import rs.evvinor.db.PzDokument;

/**
 * Conditions on documents.
 */
public class PzPorukeManager {

    private static final Pattern TOKEN =
        Pattern.compile("\\s*('[^']*'|-?\\d+(?:\\.\\d+)?|==|!=|<=|>=|<|>|&&|\\|\\||[A-Za-z_][\\w.]*)\\s*");

    /**
     * Evaluates comparisons of the document's properties joined with && and || (&& binds first), e.g.
     * {@code podTip == 'IZVOZ' && iznos > 1000 || komitent.tip != 2}. A property is read with
     * PropertyUtils (nested names allowed, a null on the way reads as null); literals are 'text',
     * numbers and null. Numbers compare numerically, other values as text; an ordering with null is
     * false.
     *
     * @throws IllegalArgumentException when the expression cannot be parsed or a property read
     */
    public static boolean parseBooleanExpression(String expression, PzDokument dok) {
        if (expression == null) {
            throw new IllegalArgumentException("Nema uslova");
        }
        List<String> t = new ArrayList<>();
        Matcher m = TOKEN.matcher(expression);
        for (int pos = 0; pos < expression.length(); pos = m.end()) {
            if (!m.region(pos, expression.length()).lookingAt()) {
                throw new IllegalArgumentException("Neispravan uslov: " + expression);
            }
            t.add(m.group(1));
        }
        boolean ili = false;
        int i = 0;
        while (true) {
            boolean i1 = true;
            while (true) {
                if (i + 3 > t.size()) {
                    throw new IllegalArgumentException("Nepotpun uslov: " + expression);
                }
                i1 &= uporedi(vrednost(t.get(i), dok), t.get(i + 1), vrednost(t.get(i + 2), dok));
                i += 3;
                if (i == t.size() || !t.get(i).equals("&&")) {
                    break;
                }
                i++;
            }
            ili |= i1;
            if (i == t.size()) {
                return ili;
            }
            if (!t.get(i++).equals("||")) {
                throw new IllegalArgumentException("Očekivano && ili ||: " + expression);
            }
        }
    }

    private static Object vrednost(String t, PzDokument dok) {
        if (t.startsWith("'")) {
            return t.substring(1, t.length() - 1);
        }
        if (t.matches("-?\\d.*")) {
            return new BigDecimal(t);
        }
        if (!Character.isLetter(t.charAt(0)) && t.charAt(0) != '_') {
            throw new IllegalArgumentException("Očekivana vrednost umesto " + t);
        }
        if (t.equals("null")) {
            return null;
        }
        try {
            return PropertyUtils.getProperty(dok, t);
        } catch (NestedNullException e) {
            return null;
        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            throw new IllegalArgumentException("Nepoznato svojstvo " + t, e);
        }
    }

    private static boolean uporedi(Object a, String op, Object b) {
        if (op.equals("==") || op.equals("!=")) {
            boolean jednako = a == null || b == null ? a == b : poredak(a, b) == 0;
            return jednako == op.equals("==");
        }
        if (!op.equals("<") && !op.equals("<=") && !op.equals(">") && !op.equals(">=")) {
            throw new IllegalArgumentException("Očekivan operator poređenja umesto " + op);
        }
        if (a == null || b == null) {
            return false;
        }
        int c = poredak(a, b);
        return op.equals("<") ? c < 0 : op.equals("<=") ? c <= 0 : op.equals(">") ? c > 0 : c >= 0;
    }

    private static int poredak(Object a, Object b) {
        if (a instanceof Number || b instanceof Number) {
            return new BigDecimal(a.toString()).compareTo(new BigDecimal(b.toString()));
        }
        return a.toString().compareTo(b.toString());
    }
}
