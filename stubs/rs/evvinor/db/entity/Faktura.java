// Stand-in for the host ERP (rs.evvinor.db.entity): only what the reports module calls.
package rs.evvinor.db.entity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.persistence.*;

/**
 * An invoice (and the other documents kept as invoices). oznDokumenta, datum and iznos are mapped from
 * the Dokument row as well, so reports that read declared fields see them. Subclasses are told apart
 * by the dtype column.
 */
@Entity
@SecondaryTable(name = "Dokument")
@Inheritance
@DiscriminatorColumn(columnDefinition = "varchar(31) default 'Faktura'")
public class Faktura extends AbstractDokument {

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
    /** The accounts printed on the invoice, set before printing. */
    @Transient
    String tekuciRacun;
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
    public void setTekuciRacun(String tekuciRacun) { this.tekuciRacun = tekuciRacun; }
    public Radninalog getRadninalog() { return radninalog; }
    public Fizickolice getFizickolice() { return fizickolice; }
    public List<Taksafaktura> getTaksafakturas() { return taksafakturas; }
    public List<Artikalfaktura> getArtikalDocuments() { return artikalfakturas; }
}
