// Stand-in for the host ERP (rs.evvinor.db.entity): only what the reports module calls.
package rs.evvinor.db.entity;

import java.util.List;

import javax.persistence.*;

/**
 * A work order and the invoices issued on it.
 */
@Entity
public class Radninalog {

    @Id
    int idRadniNalog;
    @OneToMany(mappedBy = "radninalog")
    List<Faktura> fakturas;

    public List<Faktura> getFakturas() { return fakturas; }
}
