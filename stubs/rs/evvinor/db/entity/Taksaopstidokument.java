// Stand-in for the host ERP (rs.evvinor.db.entity): only what the reports module calls.
package rs.evvinor.db.entity;

import java.math.BigDecimal;

import javax.persistence.*;

/**
 * A tax row of a general document (or of an advance payment); its rate is its tariff group's.
 */
@Entity
public class Taksaopstidokument extends Zapis {

    @EmbeddedId
    TaksaPK id;
    String vrsta;
    BigDecimal osnovica;
    BigDecimal iznos;
    @ManyToOne
    @JoinColumn(name = "oznTarGr", insertable = false, updatable = false)
    Tarifnagrupa tarifnagrupa;

    public void setId(int idDok, String oznTarGr) { id = new TaksaPK(idDok, oznTarGr); }
    public void setVrsta(String vrsta) { this.vrsta = vrsta; }
    public void setOsnovica(BigDecimal osnovica) { this.osnovica = osnovica; }
    public void setIznos(BigDecimal iznos) { this.iznos = iznos; }
    public Tarifnagrupa getTarifnagrupa() { return tarifnagrupa; }
}
