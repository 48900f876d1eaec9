// Stand-in for the host ERP (rs.evvinor.db.entity): only what the reports module calls.
package rs.evvinor.db.entity;

import javax.persistence.*;

/**
 * A line of a set: celina 1 marks the set itself, koeficijent the pieces per set.
 */
@Entity
public class Stavkagarniture extends Artikalopstidokument {

    int celina;
    double koeficijent;

    public int getCelina() { return celina; }
    public double getKoeficijent() { return koeficijent; }
}
