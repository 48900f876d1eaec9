// Stand-in for the host ERP (rs.evvinor.db.management): only what the reports module calls.
package rs.evvinor.db.management;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.beanutils.PropertyUtils;

import rs.evvinor.db.PzDokument;

/**
 * Conditions on documents.
 */
public class PzPorukeManager {

    private static final Pattern USLOV = Pattern.compile("\\s*(\\w+)\\s*==\\s*'([^']*)'\\s*");

    /**
     * Whether the document's property equals the text, e.g. {@code podTip == 'IZVOZ'}; the property is
     * read with PropertyUtils, and a null never equals.
     *
     * @throws IllegalArgumentException when the condition has another form or the property cannot be read
     */
    public static boolean parseBooleanExpression(String expression, PzDokument dok) {
        Matcher m = USLOV.matcher(expression == null ? "" : expression);
        if (!m.matches()) {
            throw new IllegalArgumentException("Neispravan uslov: " + expression);
        }
        try {
            return m.group(2).equals(PropertyUtils.getProperty(dok, m.group(1)));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Nepoznato svojstvo " + m.group(1), e);
        }
    }
}
