// Stand-in for the host ERP (rs.evvinor.db.entity): only what the reports module calls.
package rs.evvinor.db.entity;

import javax.persistence.*;

/**
 * A line of a faulty delivery: the invoiced (kolicinaF) and the received (kolicinaI) quantity.
 */
@Entity
public class Artikalneispravnaisporuka extends Artikalopstidokument {

    String napomena;
    double kolicinaI;
    double kolicinaF;

    public String getNapomena() { return napomena; }
    public double getKolicinaI() { return kolicinaI; }
    public double getKolicinaF() { return kolicinaF; }
}
