/*
 * Builds report rows for a record document held as a Kalkulacija, one row per Kalkulacijazapisnik
 * link. getDynamicContent returns those links, taken from getKalkulacijazapisniks2, as the single
 * list in place of the inherited item list.
 */
package rs.evvinor.reports.dokumentResolver;

import java.math.BigDecimal;
import java.util.List;
import java.util.Vector;

import rs.evvinor.db.PzDokument;
import rs.evvinor.db.PzEntity;
import rs.evvinor.db.entity.Kalkulacija;
import rs.evvinor.db.entity.Kalkulacijazapisnik;
import rs.evvinor.reports.engine.dokument.PzDokumentResolver;

public class ZapisnikResolver extends PzDokumentResolver {
	private Kalkulacija zapisnik;

	@Override
	public Object[] getValues(PzEntity entity) {
		Kalkulacijazapisnik kz = ((Kalkulacijazapisnik)entity);
		BigDecimal zapPDV=kz.getZapisnik().getPdvIznos();
        // Indexes 5 and 7 both hold the amount left after storno and invoicing, e.g. 1000 − 100 −
        // 600 = 300; index 8 is the PDV amount of the link's zapisnik side.
        return new Object[]{kz.getKalkulacija().getOznDokumenta(),
        		kz.getKalkulacija().getIznos(), kz.getKalkulacija().getStornoIznos(),
        		kz.getFakturisano(), kz.getKalkulacija().getUkupnoFakturisano(),
        		kz.getKalkulacija().getIznos().subtract(kz.getKalkulacija().getStornoIznos()).
        		subtract(kz.getKalkulacija().getUkupnoFakturisano()), kz.getStornirano(),
        		kz.getKalkulacija().getIznos().subtract(kz.getKalkulacija().getStornoIznos()).
        		subtract(kz.getKalkulacija().getUkupnoFakturisano()), zapPDV};
		     
	}

	@Override
	public void setDokument(PzDokument dokument) {
		this.zapisnik=(Kalkulacija)dokument;
		
	}

	@Override
	public PzDokument getDokument() {
		return zapisnik;
	}

	@Override
	public Vector<List<? extends PzEntity>> getDynamicContent() throws Exception {
		Vector<List<? extends PzEntity>> dync = new Vector<List<? extends PzEntity>>();
		// getDokument is cast again, so it must return the Kalkulacija stored by setDokument.
		dync.addElement(((Kalkulacija)getDokument()).getKalkulacijazapisniks2());
		return dync;
	}

	
}
