// Stand-in for the host ERP (rs.evvinor.db.entity): only what the reports module calls.
package rs.evvinor.db.entity;

import javax.persistence.Embeddable;

@Embeddable
public class KomitentparameterPK extends Kljuc {

    int sfrKomitent;
    String name;

    public KomitentparameterPK() {
    }

    public KomitentparameterPK(int sfrKomitent, String name) {
        this.sfrKomitent = sfrKomitent;
        this.name = name;
    }
}
