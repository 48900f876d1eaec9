// Stand-in for the host ERP (rs.evvinor.db.entity): only what the reports module calls.
package rs.evvinor.db.entity;

import java.math.BigDecimal;

import javax.persistence.*;

/**
 * A dispatch-note calculation covered by a record (zapisnik, itself a Kalkulacija).
 */
@Entity
public class Kalkulacijazapisnik extends Zapis {

    @EmbeddedId
    KalkulacijazapisnikPK id;
    @ManyToOne
    @JoinColumn(name = "idZapisnik", insertable = false, updatable = false)
    Kalkulacija zapisnik;
    @ManyToOne
    @JoinColumn(name = "idKalkulacija", insertable = false, updatable = false)
    Kalkulacija kalkulacija;
    BigDecimal fakturisano;
    BigDecimal stornirano;

    public Kalkulacija getZapisnik() { return zapisnik; }
    public Kalkulacija getKalkulacija() { return kalkulacija; }
    public BigDecimal getFakturisano() { return fakturisano; }
    public BigDecimal getStornirano() { return stornirano; }
}
