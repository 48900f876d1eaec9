// Stand-in for the host ERP (rs.evvinor.db.entity): only what the reports module calls.
package rs.evvinor.db.entity;

import java.math.BigDecimal;

import javax.persistence.*;

/**
 * A travel cost charged on a service invoice (column idDok).
 */
@Entity
public class Putnitrosak extends Zapis {

    @Id
    int idPutniTrosak;
    String opis;
    BigDecimal iznos;
}
