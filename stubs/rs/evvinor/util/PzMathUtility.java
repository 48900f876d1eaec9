// Stand-in for the host ERP (rs.evvinor.util): only what the reports module calls.
package rs.evvinor.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Half-up rounding of doubles, taken by their shortest decimal text (1.005 gives 1.01).
 */
public class PzMathUtility {

    /** Rounds to 2 decimals. */
    public static double round(double value) {
        return round(value, 2);
    }

    /** Rounds to the given decimals; NaN and infinities are returned as they are. */
    public static double round(double value, int decimals) {
        return Double.isFinite(value) ? BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).doubleValue() : value;
    }
}
