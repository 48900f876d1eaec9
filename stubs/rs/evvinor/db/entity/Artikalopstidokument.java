// Stand-in for the host ERP (rs.evvinor.db.entity): only what the reports module calls.
package rs.evvinor.db.entity;

import java.math.BigDecimal;
import java.util.List;

import javax.persistence.*;

/**
 * A line of a general document (cena is the price without tax); a transfer line links the line it
 * became (veza* columns). Taxes are in AODTaksa; subclasses are told apart by the dtype column.
 */
@Entity
@Inheritance
@DiscriminatorColumn(columnDefinition = "varchar(31) default 'Artikalopstidokument'")
public class Artikalopstidokument extends Stavka {

    @ManyToOne
    @JoinColumn(name = "idDok", insertable = false, updatable = false)
    Opstidokument opstidokument;
    double cenaBezPoreza;
    double cenaSaPorezom;
    /** The book quantity of an inventory line. */
    double kolicinaBaza;
    BigDecimal prosNabCena;
    BigDecimal prodCena;
    String pdv;
    @ManyToOne
    @JoinColumns({@JoinColumn(name = "vezaIdDok", referencedColumnName = "idDok"),
        @JoinColumn(name = "vezaRBroj", referencedColumnName = "rBroj"),
        @JoinColumn(name = "vezaSfrProizvod", referencedColumnName = "sfrProizvod")})
    Artikalopstidokument artikalopstidokument;
    @ElementCollection
    @CollectionTable(name = "AODTaksa", joinColumns = {@JoinColumn(name = "idDok", referencedColumnName = "idDok"),
        @JoinColumn(name = "rBroj", referencedColumnName = "rBroj"),
        @JoinColumn(name = "sfrProizvod", referencedColumnName = "sfrProizvod")})
    List<ADTaksa> taksas;

    public Opstidokument getOpstidokument() { return opstidokument; }
    public Opstidokument getDokument() { return opstidokument; }
    public double getCena() { return cenaBezPoreza; }
    public double getCenaBezPoreza() { return cenaBezPoreza; }
    public double getCenaSaPorezom() { return cenaSaPorezom; }
    public BigDecimal getProsNabCena() { return prosNabCena; }
    public BigDecimal getProdCena() { return prodCena; }
    public String getPdv() { return pdv; }
    public Artikalopstidokument getArtikalopstidokument() { return artikalopstidokument; }
    public List<ADTaksa> getTaksas() { return taksas; }
}
