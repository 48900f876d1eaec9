// Stand-in for the host ERP (rs.evvinor.db.entity): only what the reports module calls.
package rs.evvinor.db.entity;

import javax.persistence.*;

/**
 * A named value of a partner.
 */
@Entity
public class Komitentparameter {

    @EmbeddedId
    KomitentparameterPK id;
    String value;

    public String getValue() { return value; }
}
