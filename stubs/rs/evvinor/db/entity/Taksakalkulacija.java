// Stand-in for the host ERP (rs.evvinor.db.entity): only what the reports module calls.
package rs.evvinor.db.entity;

import java.math.BigDecimal;

import javax.persistence.*;

import rs.evvinor.db.PzTaksaDokument;

/**
 * A tax row of a calculation (or of a cost, whose idDok is then the cost's). id.tip is e.g.
 * UKALKULISANI, IZRACUNATI or ULAZNI.
 */
@Entity
public class Taksakalkulacija extends Zapis implements PzTaksaDokument {

    @EmbeddedId
    TaksaTipPK id;
    String vrsta;
    BigDecimal stopa;
    BigDecimal osnovica;
    BigDecimal iznos;
    @Transient
    Kalkulacija kalkulacija;

    public String getTip() { return id.tip; }
    public String getOznTarGr() { return id.oznTarGr; }
    public String getVrsta() { return vrsta; }
    public BigDecimal getStopa() { return stopa; }
    public BigDecimal getOsnovica() { return osnovica; }
    public BigDecimal getIznos() { return iznos; }
    public void setKalkulacija(Kalkulacija kalkulacija) { this.kalkulacija = kalkulacija; }
}
