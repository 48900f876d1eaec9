/*
 * Maps each Faktura item of a production report into a four-value row: document label, date,
 * amount without tax rounded by BDConverter.getIznos, and ordinal number. The document itself is
 * kept as a Faktura for the inherited content methods.
 */
package rs.evvinor.reports.dokumentResolver;

import java.math.BigDecimal;

import rs.evvinor.core.format.BDConverter;
import rs.evvinor.db.PzDokument;
import rs.evvinor.db.PzEntity;
import rs.evvinor.db.entity.Faktura;
import rs.evvinor.reports.engine.dokument.PzDokumentResolver;

public class ProizvodnjaResolver extends PzDokumentResolver {
	private Faktura faktura;

	@Override
	public Object[] getValues(PzEntity ad) {
		Faktura sf=(Faktura)ad;		
		BigDecimal iznos= BDConverter.getIznos(sf.getIznosBezPoreza());
        return new Object[]{sf.getOznDokumenta(), sf.getDatum(), iznos,sf.getrBroj()};
		     
	}

	@Override
	public void setDokument(PzDokument dokument) {
		this.faktura=(Faktura)dokument;
		
	}

	@Override
	public PzDokument getDokument() {
		return faktura;
	}

	
}
