// Stand-in for the host ERP (rs.evvinor.core.format): only what the reports module calls.
package rs.evvinor.core.format;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Rounds document figures half-up to a fixed scale: amounts and prices to 2 decimals, quantities
 * to 3, average purchase prices and exchange rates to 4. A double is taken by its shortest decimal
 * text (BigDecimal.valueOf), so 1.005 rounds to 1.01; a Double argument is unboxed. A non-finite
 * double throws NumberFormatException.
 */
public class BDConverter {

    /** A money amount, 2 decimals: 2.345 gives 2.35. */
    public static BigDecimal getIznos(double iznos) {
        return round(iznos, 2);
    }

    public static BigDecimal getIznos(BigDecimal iznos) {
        return iznos.setScale(2, RoundingMode.HALF_UP);
    }

    /** An amount in foreign currency, 2 decimals; no conversion. */
    public static BigDecimal getIznosValuta(double iznos) {
        return round(iznos, 2);
    }

    public static BigDecimal getIznosValuta(BigDecimal iznos) {
        return iznos.setScale(2, RoundingMode.HALF_UP);
    }

    /** A unit selling price, 2 decimals. */
    public static BigDecimal getProdCena(double cena) {
        return round(cena, 2);
    }

    /** A unit selling price in foreign currency, 2 decimals. */
    public static BigDecimal getProdCenaValuta(double cena) {
        return round(cena, 2);
    }

    /** A purchase (invoice) unit price, 2 decimals. */
    public static BigDecimal getFakturnaCena(double cena) {
        return round(cena, 2);
    }

    /** An average purchase price, 4 decimals. */
    public static BigDecimal getPrnc(double cena) {
        return round(cena, 4);
    }

    /** A quantity, 3 decimals. */
    public static BigDecimal getKolicina(double kolicina) {
        return round(kolicina, 3);
    }

    /** An exchange rate for one unit, 4 decimals: 117.5 gives 117.5000. */
    public static BigDecimal getKurs(double kurs) {
        return round(kurs, 4);
    }

    /** A discount in percent, 2 decimals: 12.5 gives 12.50. */
    public static BigDecimal getProcRabata(double procRabata) {
        return round(procRabata, 2);
    }

    /** A discount as a fraction, the rounded percent / 100: 12.5 gives 0.1250. */
    public static BigDecimal getProcRabata100(double procRabata) {
        return getProcRabata(procRabata).movePointLeft(2);
    }

    /** A VAT rate in percent, 2 decimals: 20 gives 20.00. */
    public static BigDecimal getStopaPDV(double stopa) {
        return round(stopa, 2);
    }

    /** A VAT rate as a fraction, the rounded percent / 100: 20 gives 0.2000. */
    public static BigDecimal getStopaPDVProc(double stopa) {
        return getStopaPDV(stopa).movePointLeft(2);
    }

    private static BigDecimal round(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP);
    }
}
