/*
 * Builds report rows for consignment lines, picking the layout from the parent consignment's type.
 * Each layout is shared by a receipt type and its matching return type. Unknown types give null.
 * The stored document is only kept for getDokument.
 */
package rs.evvinor.reports.dokumentResolver;

import rs.evvinor.db.PzDokument;
import rs.evvinor.db.PzEntity;
import rs.evvinor.db.entity.Artikalkonsignacija;
import rs.evvinor.db.entity.Konsignacija;
import rs.evvinor.reports.engine.dokument.PzDokumentResolver;
import rs.evvinor.util.PzMathUtility;

public class KonsignacijaResolver extends PzDokumentResolver {

	private Konsignacija konsignacija;

	@Override
	public Object[] getValues(PzEntity entiti) {

		Artikalkonsignacija artikal = (Artikalkonsignacija) entiti;

		// The "V" layout starts with the storage location and ends with the net value rounded by
		// PzMathUtility.round.
		if (artikal.getKonsignacija().getTip().equals("KONSIGNACIJA_PRIJEM_V")
				|| artikal.getKonsignacija().getTip().equals("KONSIGNACIJA_POVRATNICA_V")) {
			Object[] ret = {
					artikal.getLokacija(), 
					artikal.getSifra(), 
					artikal.getNaziv(),
					artikal.getJm(), 
					artikal.getKolicina(),
					artikal.getCenaBezPoreza(),
					PzMathUtility.round(artikal.getKolicina() * artikal.getCenaBezPoreza()) };

			return ret;
		}
		else if (artikal.getKonsignacija().getTip().equals("KONSIGNACIJA_PRIJEM_M")
				|| artikal.getKonsignacija().getTip().equals("KONSIGNACIJA_POVRATNICA_M")) {

			// The "M" layout adds the tax rate, the gross price, the rounded tax amount and the
			// gross value. Its sixth column, the net value, is left unrounded.
			Object[] ret = { 
					artikal.getSifra(), 
					artikal.getNaziv(),
					artikal.getJm(), 
					artikal.getKolicina(),
					artikal.getCenaBezPoreza(),
					artikal.getKolicina() * artikal.getCenaBezPoreza(), 
					artikal.getTaksa("PDV").getStopa(),
					artikal.getCenaSaPorezom(),
					PzMathUtility.round(artikal.getKolicina() * (artikal.getCenaSaPorezom() - artikal.getCenaBezPoreza())),
					PzMathUtility.round(artikal.getKolicina() * artikal.getCenaSaPorezom()) };

			return ret;
		}
		// Any other consignment type yields null.
		return null;
	}

	@Override
	public void setDokument(PzDokument dokument) {
		// A document that is not a Konsignacija makes this cast throw ClassCastException.
		this.konsignacija = (Konsignacija) dokument;
	}

	@Override
	public PzDokument getDokument() {
		return konsignacija;
	}

}
