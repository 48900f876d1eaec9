/*
 * Groups an item's taxes into PzPorez totals keyed by kind (vrsta) and calculation type (tip). For
 * each tax on an item, addPorez(ad) finds or creates one UkalkulisaniPorez and one NaracunatiPorez
 * for that kind. Each of these then adds the item to its per-tariff-group rows. getPorezi returns
 * the collected list.
 */
package rs.evvinor.reports.util;

import java.util.Iterator;
import java.util.Vector;

import rs.evvinor.db.PzADTaksa;
import rs.evvinor.db.PzArtikalDokument;

public class Porezi {
    private Vector<PzPorez> porezi;
    private Class tipoviPoreza[] = {UkalkulisaniPorez.class, NaracunatiPorez.class};

    public Vector<PzPorez> getPorezi() {
        return porezi;
    }

    public Porezi() {
        porezi = new Vector();
    }

    public PzPorez getPorez(String vrsta, String tip) {
        PzPorez res = null;
        PzPorez p;
        for (Iterator i = porezi.iterator(); i.hasNext(); ) {
            p = (PzPorez) i.next();
            // Prints every comparison to standard output while searching; the first match wins.
            System.out.println(tip + " : " + p.getTip() + " , " + vrsta + " : " + p.getVrsta());
            if (p.getVrsta().equals(vrsta) && p.getTip().equals(tip)) {
                res = p;
                break;
            }
        }

        return res;
    }

    public void addPorez(PzPorez p) {
        porezi.addElement(p);
    }

    public void addPorez(PzArtikalDokument ad) throws InstantiationException, IllegalAccessException {
        if (ad.getTaksas() == null) {
            return;
        }
        if (ad.getTaksas().size() == 0) {
            return;
        }

        PzADTaksa adtaksa;
        PzPorez p, postojeci;
        for (Iterator i = ad.getTaksas().iterator(); i.hasNext();) {
            adtaksa = (PzADTaksa) i.next();
            for (int j = 0; j < tipoviPoreza.length; j++) {
                // A fresh instance is built only to read its tip, and it is kept only when no
                // PzPorez of that kind and tip exists yet; newInstance needs a public no-argument
                // constructor.
                p = (PzPorez) tipoviPoreza[j].newInstance();
                postojeci = getPorez(adtaksa.getOznVrstaTG(), p.getTip());
                if (postojeci == null) {
                    p.setVrsta(adtaksa.getOznVrstaTG());
                    this.addPorez(p);
                } else {
                    p = postojeci;
                }
                p.addTaksa(ad);
            }
        }
    }
}
