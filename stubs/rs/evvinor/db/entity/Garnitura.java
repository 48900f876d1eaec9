// Stand-in for the host ERP (rs.evvinor.db.entity): only what the reports module calls.
package rs.evvinor.db.entity;

import javax.persistence.*;

/**
 * A record of assembling (or, when reversed, taking apart) a set.
 */
@Entity
public class Garnitura extends Opstidokument {

    int brojGarniture;

    public int getBrojGarniture() { return brojGarniture; }
}
