/*
 * Builds report rows for price adjustment lines. Value adjustments get a short row; the others get
 * old and new prices and values, and the layout depends on whether the line's unit is of kind "E".
 * Each amount is rounded to two decimals half-up through BigDecimal and then returned as a double.
 * setDokument and getDokument only store and return the document.
 */
package rs.evvinor.reports.dokumentResolver;

import java.math.BigDecimal;

import rs.evvinor.db.PzDokument;
import rs.evvinor.db.PzEntity;
import rs.evvinor.db.entity.Artikalnivelacija;
import rs.evvinor.db.entity.Nivelacija;
import rs.evvinor.globals.TipDokumentConfig;
import rs.evvinor.reports.engine.dokument.PzDokumentResolver;

public class NivelacijaResolver extends PzDokumentResolver {

	private Nivelacija nivelacija;

	@Override
	public Object[] getValues(PzEntity entiti) {

		Artikalnivelacija artikal = (Artikalnivelacija) entiti;
		
		//u zavisnosti od toga sta se nivelise imamo razlicite kolone.
		if(artikal.getNivelacija().getPodTip().equals(TipDokumentConfig.get().PODTIP_NIVELACIJA_VREDNOSNA)){
			// A value adjustment has no quantity or prices, so only the code, the name and the
			// adjusted value are shown.
			Object[] ret = {
					artikal.getSifra(), 
					artikal.getNaziv(),
					
					artikal.getVrednost()
			};
			return ret;
		}else{
			// ako je radna jedinica tipa E
			if(artikal.getNivelacija().getRadnajedinica().getgTip().equals("E")){
				// "E" units also show the article's PDV rate and split the value difference into
				// its PDV part and its net part. For example, qty 10, old 120 / 100 net and new
				// 144 / 120 net give a gross difference of 240, a net difference of 200 and a PDV
				// of 40. The last column is new over old price; an old price of zero makes this
				// double division give Infinity or NaN.
				Object[] ret = {
						artikal.getSifra(), 
						artikal.getNaziv(),
						artikal.getArtikal().getTarifnaGrupa("PDV").getStopa(),

						artikal.getKolicina(), 
						artikal.getCenaStara(),
						BigDecimal.valueOf(artikal.getCenaStara() * artikal.getKolicina()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(),
						artikal.getCenaNova(), 
						BigDecimal.valueOf(artikal.getCenaNova() * artikal.getKolicina()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(),
						BigDecimal.valueOf((artikal.getCenaNova() - artikal.getCenaStara()) * artikal.getKolicina()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(),
						BigDecimal.valueOf(artikal.getKolicina() * (artikal.getCenaNova() - artikal.getCenaStara() - (artikal.getNovaCenaBezPdv() - artikal.getStaraCenaBezPdv()))).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(),
						BigDecimal.valueOf(artikal.getKolicina() * (artikal.getNovaCenaBezPdv() - artikal.getStaraCenaBezPdv())).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(),
						(artikal.getCenaNova()/artikal.getCenaStara())
				};
					
				return ret;				
			}
			else{
				// ostale radne jedinice
				Object[] ret = {
						artikal.getSifra(), 
						artikal.getNaziv(),
						artikal.getJm(),
						
						artikal.getKolicina(), 
						artikal.getCenaStara(),
						BigDecimal.valueOf(artikal.getCenaStara() * artikal.getKolicina()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(),
						artikal.getCenaNova(), 
						BigDecimal.valueOf(artikal.getCenaNova() * artikal.getKolicina()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(),
						BigDecimal.valueOf((artikal.getCenaNova() - artikal.getCenaStara()) * artikal.getKolicina()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(),
						(artikal.getCenaNova()/artikal.getCenaStara())
				};
					
				return ret;	
			}
		}
		
	}
	
	
	@Override
	public void setDokument(PzDokument dokument) {
		// A document that is not a Nivelacija makes this cast throw ClassCastException.
		this.nivelacija = (Nivelacija)dokument;
	}

	@Override
	public PzDokument getDokument() {
		return nivelacija;
	}

}
