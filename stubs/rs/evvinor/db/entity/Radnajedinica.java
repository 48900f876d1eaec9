// Stand-in for the host ERP (rs.evvinor.db.entity): only what the reports module calls.
package rs.evvinor.db.entity;

import javax.persistence.*;

/**
 * A work unit (shop, warehouse, ...).
 */
@Entity
public class Radnajedinica extends Zapis {

    @Id
    int sfrRJ;
    String naziv;
    /** The kind of unit: V, E, T, K, G, S. */
    String gTip;
    String tip;
    /** How stock is kept, e.g. PRODAJNA or PRNC. */
    String nacinVodjenja;

    public String getNaziv() { return naziv; }
    public String getgTip() { return gTip; }
    public String getTip() { return tip; }
    public String getNacinVodjenja() { return nacinVodjenja; }
}
