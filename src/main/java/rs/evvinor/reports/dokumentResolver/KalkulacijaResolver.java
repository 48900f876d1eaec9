/*
 * Builds report rows for calculation lines: purchase price, discount and dependent costs on one
 * side, and the selling price with and without PDV on the other. setDokument must run before
 * getValues, because getValues reads the stored kalkulacija to find its last line. The selling
 * side is converted according to the unit kind. A receipt of type PRIJEMNICA_REPRO gets a shorter,
 * purchase-only row.
 */
package rs.evvinor.reports.dokumentResolver;

import java.math.BigDecimal;

import rs.evvinor.core.format.BDConverter;
import rs.evvinor.db.PzDokument;
import rs.evvinor.db.PzEntity;
import rs.evvinor.db.entity.Artikalkalkulacija;
import rs.evvinor.db.entity.Kalkulacija;
import rs.evvinor.globals.TipDokumentConfig;
import rs.evvinor.reports.engine.dokument.PzDokumentResolver;

/**
 * Resolver izvestaja za kalkulaciju.
 * 
 */
public class KalkulacijaResolver extends PzDokumentResolver {

	private Kalkulacija kalkulacija;
	
	@Override
	public Object[] getValues(PzEntity entiti) {
		
		Artikalkalkulacija artikal = (Artikalkalkulacija)entiti;
		String tip = artikal.getKalkulacija().getRadnajedinica().getgTip(); // tipa je V ili E
		BigDecimal fakturnaCena = BDConverter.getFakturnaCena(artikal.getFakturnaCena());
		BigDecimal kolicina = BDConverter.getKolicina(artikal.getKolicina());
		// This product is left unrounded; only the values derived from it are rounded.
		BigDecimal fakturnaVrednost = fakturnaCena.multiply(kolicina);		
		BigDecimal stopa = BDConverter.getStopaPDV(artikal.getTaksa("PDV").getStopa());
		BigDecimal prodCenaBezPDV = null;
		
		// podaci o nabavnoj ceni, rabatima i zavisnim troskovima
		BigDecimal procRabata = BDConverter.getProcRabata100(artikal.getProcRabata());
		BigDecimal vredRabata = BDConverter.getIznos(fakturnaVrednost.multiply(procRabata));
		// The net purchase price is price × (1 − discount fraction), again unrounded.
		BigDecimal netoNabCena = fakturnaCena.subtract(fakturnaCena.multiply(procRabata));
		BigDecimal zavisniTroskovi = artikal.calculateZavTrosak();
		BigDecimal nabVrednost = artikal.calculateNabVrednost();

		// poslednja stavka preuzima razliku troskova
		if (kalkulacija.getArtikalkalkulacijas().indexOf(artikal) == kalkulacija.getArtikalkalkulacijas().size() - 1) {
			BigDecimal razl  = kalkulacija.calculateRazlikaTroskova();
			zavisniTroskovi = zavisniTroskovi.add(razl);
			nabVrednost = nabVrednost.add(razl);
		}
		
		
		// podaci koji se prikazuju samo u prodajnom objektu
		BigDecimal prodVrednost = BDConverter.getIznos(artikal.getProdCena().multiply(kolicina));
		BigDecimal prodVrednostBezPDV = BigDecimal.ZERO;
		// The PDV contained in the gross selling price, times the quantity: 120 at a rate of 20
		// gives 2400 / 120 = 20 per unit.
		BigDecimal ukalkulisaniPorez = 	BDConverter.getIznos(
				(artikal.getProdCena().multiply(stopa).doubleValue()) /
					(new BigDecimal("100").add(stopa).doubleValue())
				* kolicina.doubleValue()
				);
		
		// In a "V" unit the selling price is treated as already without PDV. Any other unit strips
		// the PDV: qty 3 at 120 and rate 20 gives 360 × 100 / 120 = 300 in total and 100 per unit.
		if (tip.equals("V")){
			prodCenaBezPDV = artikal.getProdCena();
			prodVrednostBezPDV = prodVrednost;
		} else {
			// u fiskalnom objektu je cena sa poreskom stopom
			prodCenaBezPDV = BDConverter.getIznos(
					(prodVrednost.multiply(new BigDecimal("100"))).doubleValue()
					/ (new BigDecimal("100").add(stopa)).doubleValue()
					/ kolicina.doubleValue()
				);
			
			prodVrednostBezPDV = BDConverter.getIznos(
					(prodVrednost.multiply(new BigDecimal("100"))).doubleValue()
					/ (new BigDecimal("100").add(stopa)).doubleValue()
					);
		}

		// The difference between the selling value without PDV and the purchase value, including
		// the cost difference on the last line.
		BigDecimal razlUCeni = BDConverter.getIznos(prodVrednostBezPDV.subtract(nabVrednost));

		// Repro receipts leave out every selling-side column and end with the unit purchase value
		// and the discount percent.
		if(artikal.getKalkulacija().getTip().equals(TipDokumentConfig.get().PRIJEMNICA_REPRO)){
			Object[] ret = {
					artikal.getSifra(),
					artikal.getNaziv(),
					artikal.getJm(),
					
					kolicina,   
					fakturnaCena,   
					BDConverter.getProcRabata(artikal.getProcRabata()),
					vredRabata,
					BDConverter.getIznos(netoNabCena.multiply(kolicina)),
					zavisniTroskovi,   
						
					nabVrednost,
					BDConverter.getIznos(nabVrednost.doubleValue() / kolicina.doubleValue()), 
					artikal.getProcRabata()
			};
			return ret;
		}else{
			Object[] ret = {
					artikal.getSifra(),
					artikal.getNaziv(),
					artikal.getJm(), 

					kolicina,// 4   
					fakturnaCena, // 5
					vredRabata, // 6
					zavisniTroskovi, // 7
					razlUCeni,  // 8

					prodVrednostBezPDV,   // 9
					prodCenaBezPDV, // 10
					stopa, // 11
					ukalkulisaniPorez, // 12
					prodVrednost, // 13

					artikal.getProdCena(), // 14
					nabVrednost, // 15
					BDConverter.getIznos(nabVrednost.doubleValue() / kolicina.doubleValue()), // 16
					artikal.getProcRabata(), // 17
					artikal.getProcMarze() // 18
			};
			return ret;
		}
	}
	
	@Override
	public void setDokument(PzDokument dokument) {
		this.kalkulacija = (Kalkulacija)dokument;
	}

	@Override
	public PzDokument getDokument() {
		return kalkulacija;
	}

}
