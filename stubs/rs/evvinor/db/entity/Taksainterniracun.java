// Stand-in for the host ERP (rs.evvinor.db.entity): only what the reports module calls.
package rs.evvinor.db.entity;

import java.math.BigDecimal;

import javax.persistence.*;

/**
 * A tax row of an internal transfer.
 */
@Entity
public class Taksainterniracun extends Zapis {

    @EmbeddedId
    TaksaTipPK id;
    String vrsta;
    BigDecimal stopa;
    BigDecimal osnovica;
    BigDecimal iznos;
}
