// Stand-in for the host ERP (rs.evvinor.db.entity): only what the reports module calls.
package rs.evvinor.db.entity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.persistence.*;

import rs.evvinor.db.PzADTaksa;
import rs.evvinor.db.PzArtikalDokument;

/**
 * An invoice (and the other documents kept as invoices). oznDokumenta, datum and iznos are mapped from
 * the Dokument row as well, so reports that read declared fields see them. Subclasses are told apart
 * by the dtype column.
 */
@Entity
@SecondaryTable(name = "Dokument")
@Inheritance
@DiscriminatorColumn(columnDefinition = "varchar(31) default 'Faktura'")
public class Faktura extends AbstractDokument implements PzArtikalDokument {

    @Column(table = "Dokument")
    String oznDokumenta;
    @Temporal(TemporalType.DATE)
    @Column(table = "Dokument")
    Date datum;
    @Column(table = "Dokument")
    BigDecimal iznos;
    BigDecimal iznosBezPoreza;
    /** 1 when the tax is charged. */
    int saPorezom;
    /** Message lines separated by ';'. */
    String poruka;
    @ManyToOne
    @JoinColumn(name = "idRadniNalog")
    Radninalog radninalog;
    @ManyToOne
    @JoinColumn(name = "idFizickoLice")
    Fizickolice fizickolice;
    @OneToMany(mappedBy = "faktura")
    List<Artikalfaktura> artikalfakturas;
    @OneToMany
    @JoinColumn(name = "idDok", insertable = false, updatable = false)
    List<Taksafaktura> taksafakturas;

    public BigDecimal getIznosBezPoreza() { return iznosBezPoreza; }
    public int getSaPorezom() { return saPorezom; }
    public String getPoruka() { return poruka; }
    public Radninalog getRadninalog() { return radninalog; }
    public Fizickolice getFizickolice() { return fizickolice; }
    public List<Taksafaktura> getTaksafakturas() { return taksafakturas; }

    /**
     * The article lines; a production document (PROIZVODNJA) lists instead the other invoices of its
     * work order.
     */
    public List<? extends PzArtikalDokument> getArtikalDocuments() {
        if (!"PROIZVODNJA".equals(getTip())) {
            return artikalfakturas;
        }
        return radninalog == null ? List.of()
            : radninalog.getFakturas().stream().filter(f -> f.getIdDok() != idDok).collect(Collectors.toList());
    }

    /** As a line of a production document, the invoice counts once at its amount without tax. */
    public double getKolicina() { return 1; }
    public double getCena() { return iznosBezPoreza.doubleValue(); }
    public double getProcRabata() { return 0; }

    /** Its taxes stand in its Taksafaktura rows, per tariff group, not as the rates of a line. */
    public List<PzADTaksa> getTaksas() { return null; }
    public PzADTaksa getTaksa(String vrsta) { return null; }
}
