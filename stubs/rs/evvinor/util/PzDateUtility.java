// Stand-in for the host ERP (rs.evvinor.util): only what the reports module calls.
package rs.evvinor.util;

import java.time.Year;
import java.util.Date;

import rs.evvinor.core.format.PzFormatFactory;

/**
 * Today's date and year.
 */
public class PzDateUtility {

    /** The current year as text, e.g. "2026". */
    public static String getCurrentYear() {
        return Year.now().toString();
    }

    public static Date getCurrentDate() {
        return new Date();
    }

    /** The date as dd.MM.yyyy. */
    public static String formatDate(Date date) {
        return PzFormatFactory.getDateFormat().format(date);
    }
}
