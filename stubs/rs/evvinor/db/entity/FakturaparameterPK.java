// Stand-in for the host ERP (rs.evvinor.db.entity): only what the reports module calls.
package rs.evvinor.db.entity;

import javax.persistence.Embeddable;

@Embeddable
public class FakturaparameterPK extends Kljuc {

    int idDok;
    String name;

    public FakturaparameterPK() {
    }

    public FakturaparameterPK(int idDok, String name) {
        this.idDok = idDok;
        this.name = name;
    }
}
