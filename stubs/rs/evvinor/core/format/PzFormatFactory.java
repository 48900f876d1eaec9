// Stand-in for the host ERP (rs.evvinor.core.format): only what the reports module calls.
package rs.evvinor.core.format;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;

/**
 * New formats in the Serbian style (grouping '.', decimal ','); formats are not thread-safe, so
 * each call returns a new one.
 */
public class PzFormatFactory {

    /** Dates as dd.MM.yyyy. */
    public static DateFormat getDateFormat() {
        return new SimpleDateFormat("dd.MM.yyyy");
    }

    /** Exchange rates with 4 decimals: 117.5 gives 117,5000. */
    public static NumberFormat getKursFormat() {
        return number("#,##0.0000");
    }

    /** Amounts with 2 decimals: 11750 gives 11.750,00. */
    public static NumberFormat getIznosFormat() {
        return number("#,##0.00");
    }

    private static NumberFormat number(String pattern) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setGroupingSeparator('.');
        symbols.setDecimalSeparator(',');
        return new DecimalFormat(pattern, symbols);
    }
}
