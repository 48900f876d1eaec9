// Stand-in for the host ERP (rs.evvinor.db.entity): only what the reports module calls.
package rs.evvinor.db.entity;

import javax.persistence.*;

/**
 * A tariff group: the rate of one kind of tax (oznVrstaTG, e.g. PDV).
 */
@Entity
public class Tarifnagrupa extends Zapis {

    @Id
    String oznTarGr;
    String oznVrstaTG;
    double stopa;

    public double getStopa() { return stopa; }
}
