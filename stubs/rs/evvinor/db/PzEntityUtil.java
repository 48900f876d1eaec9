// Stand-in for the host ERP (rs.evvinor.db): only what the reports module calls.
package rs.evvinor.db;

/**
 * Formatting of entity values for printing.
 */
public class PzEntityUtil {

    /** An article code as printed: trimmed, a numeric code without its leading zeros ("00042" gives "42"). */
    public static String formatirajSifru(String sifra) {
        if (sifra == null) {
            return "";
        }
        String s = sifra.trim();
        return s.matches("\\d+") ? s.replaceFirst("^0+(?=\\d)", "") : s;
    }
}
