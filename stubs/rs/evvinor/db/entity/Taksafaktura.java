// Stand-in for the host ERP (rs.evvinor.db.entity): only what the reports module calls.
package rs.evvinor.db.entity;

import java.math.BigDecimal;

import javax.persistence.*;

/**
 * A tax row of an invoice, per tariff group.
 */
@Entity
public class Taksafaktura extends Zapis {

    @EmbeddedId
    TaksaPK id;
    String vrsta;
    BigDecimal stopa;
    BigDecimal osnovica;
    BigDecimal iznos;
}
