// Stand-in for the host ERP (rs.evvinor.db.commons): only what the reports module calls.
package rs.evvinor.db.commons;

import java.util.List;

import javax.persistence.*;

import rs.evvinor.db.PzEntityManager;
import rs.evvinor.db.entity.Tekuciracun;
import rs.evvinor.db.entity.Zapis;

/**
 * The firm using the ERP (table Firma, one row) and its bank accounts (Tekuciracun.sfrFirma).
 */
@Entity
@Table(name = "Firma")
public class PzFirma extends Zapis {

    @Id
    int sfrFirma;
    String naziv;
    String adresa;
    String grad;
    String pib;
    String maticniBroj;
    @OneToMany
    @JoinColumn(name = "sfrFirma", insertable = false, updatable = false)
    List<Tekuciracun> tekuciracuns;

    /** The firm's row (the lowest sfrFirma), or null when the table is empty. */
    public static PzFirma getFirma() {
        EntityManager em = PzEntityManager.getEm();
        try {
            List<PzFirma> l = em.createQuery("SELECT f FROM PzFirma f ORDER BY f.sfrFirma", PzFirma.class).setMaxResults(1)
                .getResultList();
            return l.isEmpty() ? null : l.get(0);
        } finally {
            em.close();
        }
    }

    public String getNaziv() { return naziv; }
    public String getAdresa() { return adresa; }
    public String getGrad() { return grad; }
    public String getPib() { return pib; }
    public String getMaticniBroj() { return maticniBroj; }
    public List<Tekuciracun> getTekuciracuns() { return tekuciracuns; }
}
