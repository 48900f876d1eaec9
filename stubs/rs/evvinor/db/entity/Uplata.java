// Stand-in for the host ERP (rs.evvinor.db.entity): only what the reports module calls.
package rs.evvinor.db.entity;

import java.math.BigDecimal;
import java.util.List;

import javax.persistence.*;

/**
 * An advance payment towards the document poDokumentu, with its tax rows.
 */
@Entity
public class Uplata {

    @Id
    int idDok;
    int poDokumentu;
    BigDecimal iznos;
    @OneToMany
    @JoinColumn(name = "idDok", insertable = false, updatable = false)
    List<Taksaopstidokument> taksaopstidokuments;

    public BigDecimal getIznos() { return iznos; }
    public List<Taksaopstidokument> getTaksaopstidokuments() { return taksaopstidokuments; }
}
