// Stand-in for the host ERP (rs.evvinor.db.entity): only what the reports module calls.
package rs.evvinor.db.entity;

import java.math.BigDecimal;

import javax.persistence.*;

/**
 * The middle exchange rate of a currency on a day, for jedinica units of it.
 */
@Entity
public class Kurs {

    @EmbeddedId
    KursPK id;
    BigDecimal srednji;
    int jedinica;

    public KursPK getId() { return id; }
    public BigDecimal getSrednji() { return srednji; }
    public int getJedinica() { return jedinica; }
}
