// Stand-in for the host ERP (rs.evvinor.db.entity): only what the reports module calls.
package rs.evvinor.db.entity;

import java.util.List;

import javax.persistence.*;

/**
 * A daily report of a cash register.
 */
@Entity
public class FiskalniIzvestaj extends Opstidokument {

    public List<Artikalopstidokument> getArtikalopstidokuments() { return artikalopstidokuments; }
}
