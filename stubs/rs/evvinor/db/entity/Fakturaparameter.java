// Stand-in for the host ERP (rs.evvinor.db.entity): only what the reports module calls.
package rs.evvinor.db.entity;

import javax.persistence.*;

/**
 * A named value of an invoice.
 */
@Entity
public class Fakturaparameter {

    @EmbeddedId
    FakturaparameterPK id;
    String value;
    String opis;

    public Fakturaparameter() {
    }

    public Fakturaparameter(int idDok, String name, String value, String opis) {
        this.id = new FakturaparameterPK(idDok, name);
        this.value = value;
        this.opis = opis;
    }

    public String getValue() { return value; }
}
