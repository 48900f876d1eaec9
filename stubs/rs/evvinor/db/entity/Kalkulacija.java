// Stand-in for the host ERP (rs.evvinor.db.entity): only what the reports module calls.
package rs.evvinor.db.entity;

import java.math.BigDecimal;
import java.util.List;

import javax.persistence.*;

/**
 * A calculation of a goods receipt (also a record of dispatch notes covered by an invoice).
 */
@Entity
public class Kalkulacija extends AbstractDokument {

    /** The dependent costs without tax, spread over the lines. */
    BigDecimal trosakBezPdv;
    BigDecimal stornoIznos;
    BigDecimal ukupnoFakturisano;
    BigDecimal pdvIznos;
    @OneToMany(mappedBy = "kalkulacija")
    List<Artikalkalkulacija> artikalkalkulacijas;
    @OneToMany
    @JoinColumn(name = "idDok", insertable = false, updatable = false)
    List<Taksakalkulacija> taksakalkulacijas;
    @OneToMany
    @JoinColumn(name = "idKalkulacija", insertable = false, updatable = false)
    List<Trosak> trosaks;
    @OneToMany(mappedBy = "zapisnik")
    List<Kalkulacijazapisnik> kalkulacijazapisniks2;

    public BigDecimal getTrosakBezPdv() { return trosakBezPdv == null ? BigDecimal.ZERO : trosakBezPdv; }
    public BigDecimal getStornoIznos() { return stornoIznos; }
    public BigDecimal getUkupnoFakturisano() { return ukupnoFakturisano; }
    public BigDecimal getPdvIznos() { return pdvIznos; }
    public List<Artikalkalkulacija> getArtikalkalkulacijas() { return artikalkalkulacijas; }
    public List<Artikalkalkulacija> getArtikalDocuments() { return artikalkalkulacijas; }
    public List<Taksakalkulacija> getTaksakalkulacijas() { return taksakalkulacijas; }
    public List<Trosak> getTrosaks() { return trosaks; }
    public List<Kalkulacijazapisnik> getKalkulacijazapisniks2() { return kalkulacijazapisniks2; }

    /** The costs left over after each line took its rounded share; the last line takes them. */
    public BigDecimal calculateRazlikaTroskova() {
        BigDecimal r = getTrosakBezPdv();
        for (Artikalkalkulacija a : artikalkalkulacijas) {
            r = r.subtract(a.calculateZavTrosak());
        }
        return r;
    }
}
