// Stand-in for the host ERP (rs.evvinor.db.commons): only what the reports module calls.
package rs.evvinor.db.commons;

/**
 * The parameters kept from the old parameter table.
 */
public class PzParameterOld {

    private final int rbruKepu;

    private PzParameterOld(int rbruKepu) {
        this.rbruKepu = rbruKepu;
    }

    /** The current values: RBR_KEPU from the Parameter table, 1 when absent. */
    public static PzParameterOld getParameter() {
        return new PzParameterOld(Integer.parseInt(PzParameter.getParameterValue("RBR_KEPU", "1").trim()));
    }

    /** The running number in the KEPU book. */
    public int getRbruKepu() {
        return rbruKepu;
    }
}
