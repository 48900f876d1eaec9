// Stand-in for the host ERP (rs.evvinor.db.entity): only what the reports module calls.
package rs.evvinor.db.entity;

import javax.persistence.*;

/**
 * A user of the ERP.
 */
@Entity
public class Pzuser extends Zapis {

    @Id
    int sfrUser;
    String ime;
    String prezime;

    public String getIme() { return ime; }
    public String getPrezime() { return prezime; }
}
