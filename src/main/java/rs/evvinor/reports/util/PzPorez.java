/*
 * Base for one tax kind: adds items into TaksaReport rows, one per tariff group, using the
 * subclass's izracunajOsnovicu and izracunajIznos. Subclass constructors set tip and an empty
 * taksas list. addTaksa looks up the item's tax by vrsta, so setVrsta has to come first. getDS
 * wraps the rows as a report data source.
 */
package rs.evvinor.reports.util;

import java.util.Iterator;
import java.util.Vector;

import rs.evvinor.db.PzADTaksa;
import rs.evvinor.db.PzArtikalDokument;
import rs.evvinor.reports.PzSingleListDataSource;

public abstract class PzPorez {
    private String vrsta;
    private Vector<TaksaReport> taksas;
     protected String tip;

    public PzPorez() {
    }
    public String getTip() {
        return tip;
    }

    public Vector<TaksaReport> getTaksas() {
        return taksas;
    }

    public void setTaksas(Vector<TaksaReport> taksas) {
        this.taksas = taksas;
    }

    public void setVrsta(String vrsta) {
        this.vrsta = vrsta;
    }

    public String getVrsta() {
        return vrsta;
    }

    public void addTaksa(PzArtikalDokument ad) {
        PzADTaksa pztaksa = ad.getTaksa(this.getVrsta());

        // Items without a tax of this kind add nothing.
        if (pztaksa == null) return;

        boolean found = false;
        for (Iterator i = this.getTaksas().iterator(); i.hasNext() ; ) {

            TaksaReport t = (TaksaReport)i.next();
            // Rows are keyed by tariff group: a second item in the same group adds its base and
            // amount to the existing row.
            if (t.getOznTarGr().equals(pztaksa.getOznTarGr())) {
                found = true;
                t.setOsnovica(t.getOsnovica() + this.izracunajOsnovicu(ad));
                t.setIznos(t.getIznos() + this.izracunajIznos(ad));

            }
        }
        if (!found) {
            TaksaReport t = new TaksaReport();
            t.setOznTarGr(ad.getTaksa(this.getVrsta()).getOznTarGr());
            t.setOsnovica(this.izracunajOsnovicu(ad));
            t.setIznos(this.izracunajIznos(ad));
            // The rate is taken only from the first item of the group.
            t.setStopa(ad.getTaksa(this.getVrsta()).getStopa());
            this.getTaksas().addElement(t);

        }
    }

    public PzSingleListDataSource getDS() {
        return new PzSingleListDataSource(taksas);
    }

    abstract public double izracunajIznos(PzArtikalDokument ad) ;
    abstract public double izracunajOsnovicu(PzArtikalDokument ad);
}
