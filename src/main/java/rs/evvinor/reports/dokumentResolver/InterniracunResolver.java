/*
 * Builds one report row for a line of an internal document, and picks the column layout from the
 * type string of the line's parent document. Values shared by several layouts are computed first:
 * output and input value, the PDV inside the input value, the PDV inside the output value, and the
 * rate. Six type strings each get their own array, and any other type returns null. Because the
 * PDV tax is looked up before the branch, every line of every type must carry a "PDV" tax.
 * setDokument and getDokument only store and return the document, which getValues does not read.
 */
package rs.evvinor.reports.dokumentResolver;

import java.math.BigDecimal;

import rs.evvinor.core.format.BDConverter;
import rs.evvinor.db.PzDokument;
import rs.evvinor.db.PzEntity;
import rs.evvinor.db.PzEntityUtil;
import rs.evvinor.db.entity.Artikalinterniracun;
import rs.evvinor.db.entity.Interniracun;
import rs.evvinor.reports.engine.dokument.PzDokumentResolver;

/**
 * Resolver izvestaja za interni racun.
 * 
 */
public class InterniracunResolver extends PzDokumentResolver {

	private Interniracun interniRacun;
	
	@Override
	public Object[] getValues(PzEntity entiti) {
		
		Artikalinterniracun artikal = (Artikalinterniracun)entiti;
		BigDecimal kolicina = BDConverter.getKolicina(artikal.getKolicina());
		// Both values are multiplied as doubles and only then rounded through getIznos.
		BigDecimal izlaznaVrednost = BDConverter.getIznos(artikal.getKolicina() * artikal.getIzlCena()); // IZLAZNA VREDNOST BEZ PDV-a
		BigDecimal ulaznaVrednost = BDConverter.getIznos(artikal.getKolicina() * artikal.getUlCena()); // ULAZNA VREDNOST CENA SA PDV-om
		// Removes the PDV from the gross input value and keeps the difference: 120 at a rate of 20
		// gives 120 / 1.2 = 100, so the PDV is 20. The divisor 1.2 is itself passed through
		// getIznos before the division.
		BigDecimal ukalkulisaniPDV = ulaznaVrednost.subtract( BDConverter.getIznos(ulaznaVrednost.doubleValue() / BDConverter.getIznos((100.0 + artikal.getTaksa("PDV").getStopa())/100.0).doubleValue() ) ); // UKALKULISANI PDV (U OKVIRU CENE)
		BigDecimal stopaPDV = BDConverter.getStopaPDV(artikal.getTaksa("PDV").getStopa()); // STOPA POREZA
		BigDecimal ulaznaCena = BDConverter.getProdCena(artikal.getUlCena());
				
		// za fiskalne kase, ukalkulisani pdv u povratnici skinut
		BigDecimal ukalkPDVpovratnica = BDConverter.getIznos((izlaznaVrednost.doubleValue() * (artikal.getTaksa("PDV").getStopa()/100.0)) / (1.0 + (artikal.getTaksa("PDV").getStopa()/100.0)));
		
		// ako tip interniracun
		if (artikal.getInterniracun().getTip().equals("INTERNI_NALOG")) {
			
			// For INTERNI_NALOG the seventh column is the input value without PDV minus the output
			// value.
			Object[] ret = {
					PzEntityUtil.formatirajSifru(artikal.getSifra()),
					(artikal.getBliziOpis() != null && !artikal.getBliziOpis().equalsIgnoreCase("")? artikal.getNaziv()+", "+artikal.getBliziOpis() : artikal.getNaziv()),
					artikal.getJm(),
					kolicina, 
					artikal.getIzlCena(),
					izlaznaVrednost,
					ulaznaVrednost.subtract(ukalkulisaniPDV).subtract(izlaznaVrednost),
					stopaPDV,
					ukalkulisaniPDV,
					ulaznaVrednost,
					ulaznaCena,
					BDConverter.getProdCena(artikal.getCvProdajnaIznos()),
					BDConverter.getIznos(artikal.getCvProdajnaIznos() * artikal.getKolicina()),
					artikal.getProcMarze()
			};
			return ret;
		}
		// sastampaj povratnicu iz primo predajnice
		else if (artikal.getInterniracun().getTip().equals("POVRATNICA")) {
			// For POVRATNICA the unit price is the output value without its PDV, divided by the
			// quantity. A quantity of zero therefore reaches a double division by zero.
			Object[] ret = {
					PzEntityUtil.formatirajSifru(artikal.getSifra()),
					(artikal.getBliziOpis() != null && !artikal.getBliziOpis().equalsIgnoreCase("")? artikal.getNaziv()+", "+artikal.getBliziOpis() : artikal.getNaziv()),
					artikal.getJm(),
					kolicina, 
					BDConverter.getIznos((izlaznaVrednost.subtract(ukalkPDVpovratnica)).doubleValue() / kolicina.doubleValue()),
					izlaznaVrednost.subtract(ukalkPDVpovratnica),
					stopaPDV,
					ukalkPDVpovratnica,
					izlaznaVrednost,
					artikal.getUlCena(), // pocetni PDV u ulaznoj ceni
					ulaznaVrednost, // vrednost ulaza iz primopredavnice
					(izlaznaVrednost.subtract(ukalkPDVpovratnica)).subtract(ulaznaVrednost), // ukupna razlika
					BDConverter.getProdCena(artikal.getCvProdajnaIznos()),
					BDConverter.getIznos(artikal.getCvProdajnaIznos() * artikal.getKolicina())
			};
			return ret;
		// ako tip internalracun... masinska primo predajnica - ne fiskalna
		} else if(artikal.getInterniracun().getTip().equals("PRIMO_PREDAJNICA")) {
			// Machine handover lines split on the kind of the issuing unit: a unit of kind "V"
			// gets the plain difference of gross values.
			if (artikal.getInterniracun().getIzlaznaRJ().getgTip().equals("V")) {
				Object[] ret = {
						PzEntityUtil.formatirajSifru(artikal.getSifra()),
						(artikal.getBliziOpis() != null && !artikal.getBliziOpis().equalsIgnoreCase("")? artikal.getNaziv()+", "+artikal.getBliziOpis() : artikal.getNaziv()),
						artikal.getJm(),
						kolicina, 
						artikal.getIzlCena(),
						izlaznaVrednost,
						artikal.getUlCena(), // pocetni PDV u ulaznoj ceni
						ulaznaVrednost, // vrednost ulaza iz primopredavnice
						ulaznaVrednost.subtract(izlaznaVrednost),
						BDConverter.getProdCena(artikal.getCvProdajnaIznos()),
						BDConverter.getIznos(artikal.getCvProdajnaIznos() * artikal.getKolicina())
				};
				return ret;
			} else {
				// For any other issuing unit, the difference strips PDV from both sides with qty ×
				// price × 100 / (100 + rate). For example, qty 2, input 120, output 60 and rate 20
				// give 200 − 100 = 100.
				Object[] ret = {
						PzEntityUtil.formatirajSifru(artikal.getSifra()),
						(artikal.getBliziOpis() != null && !artikal.getBliziOpis().equalsIgnoreCase("")? artikal.getNaziv()+", "+artikal.getBliziOpis() : artikal.getNaziv()),
						artikal.getJm(),
						kolicina, 
						artikal.getIzlCena(),
						izlaznaVrednost,
						artikal.getUlCena(), // pocetni PDV u ulaznoj ceni
						ulaznaVrednost,
						BDConverter.getIznos(artikal.getKolicina() * artikal.getUlCena() * 100.0 / (100.0 + artikal.getTaksa("PDV").getStopa()) -
							artikal.getKolicina() * artikal.getIzlCena() * 100.0 / (100.0 + artikal.getTaksa("PDV").getStopa()))
				};
				return ret;
			}
		// ako tip interniracuna je zaduzenje nase konsignacije
		} else if(artikal.getInterniracun().getTip().equals("ZADUZENJE_NASE_KONSIGNACIJE")) {
			// The consignment layouts use the raw code and the name alone, without formatirajSifru
			// or the added description.
			Object[] ret = {
					artikal.getSifra(),
					artikal.getNaziv(),
					artikal.getJm(),
					kolicina, 
					artikal.getUlCena(),
					ulaznaVrednost,
					artikal.getIzlCena(),
					izlaznaVrednost
			};
			return ret;
		// ako tip je povratnica sa nase konsignacije
		} else if(artikal.getInterniracun().getTip().equals("POVRATNICA_SA_NASE_KONS")) {
			Object[] ret = {
					artikal.getSifra(),
					artikal.getNaziv(),
					artikal.getJm(),
					kolicina, 
					artikal.getIzlCena(),
					izlaznaVrednost
			};
			
			return ret;
			// ako tip je dostavnica
		} else if(artikal.getInterniracun().getTip().equals("DOSTAVNICA")) {
			// A delivery note shows the output price through getProdCena and the input price
			// already formatted in ulaznaCena.
			Object[] ret = {
					artikal.getSifra(),
					artikal.getNaziv(),
					artikal.getJm(),
					kolicina, 
					BDConverter.getProdCena(artikal.getIzlCena()),
					izlaznaVrednost,
					ulaznaCena, // pocetni PDV u ulaznoj ceni
					ulaznaVrednost
			};
			return ret;
		}
		
		// Unknown types yield null, so the caller has to handle a missing row.
		return null;
	}

	@Override
	public void setDokument(PzDokument dokument) {
		this.interniRacun = (Interniracun)dokument;
	}

	@Override
	public PzDokument getDokument() {
		return interniRacun;
	}

}
