// Stand-in for the host ERP (rs.evvinor.db.entity): only what the reports module calls.
package rs.evvinor.db.entity;

import javax.persistence.Embeddable;

import rs.evvinor.db.PzADTaksa;

/**
 * A tax of an article line: a row of the line's tax table.
 */
@Embeddable
public class ADTaksa implements PzADTaksa {

    String oznVrstaTG;
    String oznTarGr;
    double stopa;

    public String getOznVrstaTG() { return oznVrstaTG; }
    public String getOznTarGr() { return oznTarGr; }
    public double getStopa() { return stopa; }
}
