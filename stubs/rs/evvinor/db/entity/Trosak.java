// Stand-in for the host ERP (rs.evvinor.db.entity): only what the reports module calls.
package rs.evvinor.db.entity;

import java.math.BigDecimal;
import java.util.List;

import javax.persistence.*;

/**
 * A cost document of a calculation (column idKalkulacija); its tax rows are Taksakalkulacija rows
 * with the cost's idDok.
 */
@Entity
public class Trosak {

    @Id
    int idDok;
    String oznDokumenta;
    BigDecimal osnovica;
    @ManyToOne
    @JoinColumn(name = "sfrKomitent")
    Komitent komitent;
    String tip;
    /** SA_PRAVOM when its tax may be deducted. */
    String pdv;
    @OneToMany
    @JoinColumn(name = "idDok", insertable = false, updatable = false)
    List<Taksakalkulacija> taksakalkulacijas;

    public String getOznDokumenta() { return oznDokumenta; }
    public void setOznDokumenta(String oznDokumenta) { this.oznDokumenta = oznDokumenta; }
    public BigDecimal getOsnovica() { return osnovica; }
    public void setOsnovica(BigDecimal osnovica) { this.osnovica = osnovica; }
    public Komitent getKomitent() { return komitent; }
    public void setKomitent(Komitent komitent) { this.komitent = komitent; }
    public String getTip() { return tip; }
    public void setTip(String tip) { this.tip = tip; }
    public String getPdv() { return pdv; }
    public List<Taksakalkulacija> getTaksakalkulacijas() { return taksakalkulacijas; }
}
