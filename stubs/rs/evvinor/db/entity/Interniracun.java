// Stand-in for the host ERP (rs.evvinor.db.entity): only what the reports module calls.
package rs.evvinor.db.entity;

import java.util.List;
import java.util.stream.Collectors;

import javax.persistence.*;

/**
 * An internal transfer between work units. Its tax rows are split by id.tip: UK (calculated in the
 * prices), I (outgoing side) and U (incoming side).
 */
@Entity
public class Interniracun extends AbstractDokument {

    int cvProdajna;
    @ManyToOne
    @JoinColumn(name = "sfrIzlaznaRJ")
    Radnajedinica izlaznaRJ;
    @OneToMany(mappedBy = "interniracun")
    List<Artikalinterniracun> artikalinterniracuns;
    @OneToMany
    @JoinColumn(name = "idDok", insertable = false, updatable = false)
    List<Taksainterniracun> taksainterniracuns;

    public int getCvProdajna() { return cvProdajna; }
    public Radnajedinica getIzlaznaRJ() { return izlaznaRJ; }
    public List<Artikalinterniracun> getArtikalDocuments() { return artikalinterniracuns; }
    public List<Taksainterniracun> getTaksainterniracunsUK() { return takse("UK"); }
    public List<Taksainterniracun> getTaksainterniracunsI() { return takse("I"); }
    public List<Taksainterniracun> getTaksainterniracunsU() { return takse("U"); }

    private List<Taksainterniracun> takse(String tip) {
        return taksainterniracuns.stream().filter(t -> tip.equals(t.id.tip)).collect(Collectors.toList());
    }
}
