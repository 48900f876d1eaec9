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
    String adresa;
    String mesto;
    /** The kind of unit: V, E, T, K, G, S. */
    String gTip;
    String tip;
    /** How stock is kept, e.g. PRODAJNA or PRNC. */
    String nacinVodjenja;

    public int getSfrRJ() { return sfrRJ; }
    public String getNaziv() { return naziv; }
    public String getAdresa() { return adresa; }
    public String getMesto() { return mesto; }
    public String getgTip() { return gTip; }
    public String getTip() { return tip; }
    public String getNacinVodjenja() { return nacinVodjenja; }
}
