// Stand-in for the host ERP (rs.evvinor.db.entity): only what the reports module calls.
package rs.evvinor.db.entity;

import javax.persistence.*;

/**
 * A line of a customs receipt: the price in the foreign currency (cenaD) and in dinars (cenaV).
 */
@Entity
public class Artikalcarinadokument extends Artikalopstidokument {

    double cenaD;
    double cenaV;

    public double getCenaD() { return cenaD; }
    public double getCenaV() { return cenaV; }
}
