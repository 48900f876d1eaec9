/*
 * Turns each item of a general stock document into the row of values a report reads by position
 * through dyn@N fields. getValues picks a column layout from the type string of the item's own
 * parent document. For write-off and stock-change types it also looks at the work unit's gTip, and
 * types it does not match return null. setDokument keeps the document as an Opstidokument and
 * getDokument hands it back, so the inherited static and dynamic content methods, which go through
 * getDokument, read this field.
 */
package rs.evvinor.reports.dokumentResolver;

import java.math.BigDecimal;

import rs.evvinor.core.format.BDConverter;
import rs.evvinor.db.PzDokument;
import rs.evvinor.db.PzEntity;
import rs.evvinor.db.entity.Artikalcarinadokument;
import rs.evvinor.db.entity.Artikalneispravnaisporuka;
import rs.evvinor.db.entity.Artikalopstidokument;
import rs.evvinor.db.entity.Opstidokument;
import rs.evvinor.db.entity.Stavkagarniture;
import rs.evvinor.globals.TipDokumentConfig;
import rs.evvinor.reports.engine.dokument.PzDokumentResolver;

public class OpstidokumentResolver extends PzDokumentResolver {
	/**
	 * The inherited methods reach the document only through the overridden getDokument, so they
	 * see this field.
	 */
	private Opstidokument opstidokument;

	@Override
	public Object[] getValues(PzEntity ad) {		
		// The cast requires every item passed in to be an Artikalopstidokument; some branches
		// below cast further to the subtype their document type carries.
		Artikalopstidokument aod=(Artikalopstidokument)ad;
		BigDecimal kolicina=BDConverter.getKolicina(aod.getKolicina());
		BigDecimal cenaBezPoreza=BDConverter.getIznos(aod.getCenaBezPoreza());
		// Both factors are rounded by their converters before the product is rounded again; only
		// the FISKALNI_IZVESTAJ and PRIJEMNICA_RESTORAN branches use these values.
		BigDecimal vrednostBezPoreza = BDConverter.getIznos(kolicina.multiply(cenaBezPoreza));
		if ((aod.getOpstidokument().getTip().equals("OTPIS")||
    			aod.getOpstidokument().getTip().equals("UVECANJE_LAGERA")||
    			aod.getOpstidokument().getTip().equals("UMANJENJE_LAGERA"))&&
    			!aod.getOpstidokument().getRadnajedinica().getgTip().equals("E")){

			 // Six columns when gTip is not E: the last is quantity times price without tax,
			 // multiplied as doubles and then rounded, e.g. 2 × 150.5 gives 301.0.
			 return new Object[]{aod.getSifra(),aod.getNaziv(),aod.getJm(),aod.getKolicina(),
	            		aod.getCenaBezPoreza(),BDConverter.getIznos(aod.getKolicina()*aod.getCenaBezPoreza())};
			 
    	}
		else if ((aod.getOpstidokument().getTip().equals("OTPIS")||
    			aod.getOpstidokument().getTip().equals("UVECANJE_LAGERA")||
    			aod.getOpstidokument().getTip().equals("UMANJENJE_LAGERA"))&&
    			aod.getOpstidokument().getRadnajedinica().getgTip().equals("E")){

			 // For gTip E the row carries the price with tax and three totals, e.g. quantity 2,
			 // 120 with tax and 100 without give 240 gross, 40 tax (2 × 20) and 200 net.
			 return new Object[]{aod.getSifra(),aod.getNaziv(),aod.getJm(),aod.getKolicina(),
					 aod.getCenaSaPorezom(),BDConverter.getIznos(aod.getKolicina()*aod.getCenaSaPorezom()),
					 BDConverter.getIznos(aod.getKolicina()*(aod.getCenaSaPorezom()-aod.getCenaBezPoreza())),
		             BDConverter.getIznos(aod.getKolicina()*aod.getCenaBezPoreza())};
			 
    	}else if (aod.getOpstidokument().getTip().equals("TRANSFER")){
    		// With gTip V and cvProdajna 0 the row leaves out the linked item's price, giving
    		// eight columns instead of nine; the quantity stays at index 7 in both.
    		if (aod.getOpstidokument().getRadnajedinica().getgTip().equals("V")&&
        			aod.getOpstidokument().getCvProdajna()==0){
				//izlaz iz vprodajna		
    			if (aod.getArtikalopstidokument()==null) return null;
            	return new Object[]{aod.getSifra(),aod.getNaziv(),aod.getJm(),aod.getCenaSaPorezom(),
            			aod.getArtikalopstidokument().getSifra(),aod.getArtikalopstidokument().getNaziv(),aod.getArtikalopstidokument().getJm(),
            			aod.getKolicina()};
    			

        	}else {
            	if (aod.getArtikalopstidokument()==null) return null;
            	return new Object[]{aod.getSifra(),aod.getNaziv(),aod.getJm(),aod.getCenaSaPorezom(),
            			aod.getArtikalopstidokument().getSifra(),aod.getArtikalopstidokument().getNaziv(),aod.getArtikalopstidokument().getJm(),
            			aod.getKolicina(),aod.getArtikalopstidokument().getCenaSaPorezom()};
            	
        	}
    	}else if (aod.getOpstidokument().getTip().equals("FISKALNI_IZVESTAJ")){

		 // Uses the values computed at the top, so the total is taken after each factor has been
		 // rounded.
		 return new Object[]{aod.getSifra(),aod.getNaziv(),aod.getJm(),kolicina,
				 cenaBezPoreza,vrednostBezPoreza};
		 
	 }else if (aod.getOpstidokument().getTip().equals("GARNITURA")){
		 // Items with celina 1 yield no row, so their dyn fields read as null; the cast requires
		 // GARNITURA items to be Stavkagarniture.
		 if (((Stavkagarniture)aod).getCelina()==1) return  null;
		 
		 return new Object[]{aod.getSifra(),aod.getNaziv(),aod.getJm(),((Stavkagarniture)aod).getKoeficijent(), aod.getKolicina(), 
				 aod.getProsNabCena().doubleValue(), aod.getProdCena().doubleValue()};
		 
	 }else if (aod.getOpstidokument().getTip().equals(TipDokumentConfig.get().NEISPRAVNA_ISPORUKA)){

		 // Napomena sits at index 2, before the unit; index 6 is kolicinaI minus kolicinaF, e.g.
		 // 10 − 7 = 3, and index 7 is sale price times the item's kolicina.
		 return new Object[]{aod.getSifra(),aod.getNaziv(),((Artikalneispravnaisporuka)aod).getNapomena(),
				 aod.getJm(),((Artikalneispravnaisporuka)aod).getKolicinaI(), ((Artikalneispravnaisporuka)aod).getKolicinaF(),
				 ((Artikalneispravnaisporuka)aod).getKolicinaI()-((Artikalneispravnaisporuka)aod).getKolicinaF(),
				 ((Artikalneispravnaisporuka)aod).getProdCena().doubleValue()*
				 ((Artikalneispravnaisporuka)aod).getKolicina()
				 		
				};
		 
	 }else if (aod.getOpstidokument().getTip().equals(TipDokumentConfig.get().CARINA_PRIJEM)){

		 // No unit column here: indexes 3 and 4 are the customs item's two prices, and indexes 5
		 // and 6 are each price times quantity.
		 return new Object[]{aod.getSifra(),aod.getNaziv(),aod.getKolicina(),
				 BDConverter.getFakturnaCena(((Artikalcarinadokument)aod).getCenaD()),
				 BDConverter.getFakturnaCena(((Artikalcarinadokument)aod).getCenaV()),
				 BDConverter.getIznos(((Artikalcarinadokument)aod).getCenaD()*aod.getKolicina()),
				 BDConverter.getIznos(((Artikalcarinadokument)aod).getCenaV()*aod.getKolicina())
				};
		 
	}else if (aod.getOpstidokument().getTip().equals("TREBOVANJE") || aod.getOpstidokument().getTip().equals("PREDAJNICA") || 
		    aod.getOpstidokument().getTip().equals(TipDokumentConfig.get().TREBOVANJE_U_GARANTNOM_ROKU)){
			
		    // The article's sort code closes the row at index 6.
		    return new Object[]{aod.getSifra(),aod.getNaziv(),aod.getJm(),
		    		BDConverter.getKolicina(aod.getKolicina()), BDConverter.getPrnc(aod.getCenaBezPoreza()),
		    		 BDConverter.getIznos(aod.getKolicina()*aod.getCenaBezPoreza()), aod.getArtikal().getSfrSort()};
		
	}else if  (aod.getOpstidokument().getTip().equals(TipDokumentConfig.get().PROMENA_STOPE)){
		//dokument promene stope za artikle
    	return new Object[]{aod.getSifra(),aod.getNaziv(),aod.getJm(),BDConverter.getKolicina(aod.getKolicina()),
            			BDConverter.getProdCena(aod.getCenaBezPoreza()),BDConverter.getProdCena(aod.getCenaSaPorezom()),
            			BDConverter.getProdCena(aod.getCenaSaPorezom()).subtract(BDConverter.getProdCena(aod.getCenaBezPoreza()))};
 			
    } else if  (aod.getOpstidokument().getTip().equals(TipDokumentConfig.get().PRIJEMNICA_RESTORAN)){
		
		 // The PDV rate comes from the item's tax named PDV, and the total is the rounded quantity
		 // times the rounded price with tax.
		 return new Object[]{aod.getSifra(),aod.getNaziv(),aod.getJm(),kolicina,
				  BDConverter.getIznos(aod.getCenaSaPorezom()),
				  BDConverter.getIznos(aod.getTaksa("PDV").getStopa()),
				  aod.getPdv(),
			      BDConverter.getIznos(kolicina.multiply(
		                BDConverter.getIznos(aod.getCenaSaPorezom()))),
				  aod.getBliziOpis(),  aod.getArtikal().getSfrSort()};
		 
	 }
		// Any other document type yields no row.
		return null;

	     
	}

	@Override
	public void setDokument(PzDokument dokument) {
		// Throws ClassCastException unless the document is an Opstidokument.
		this.opstidokument=(Opstidokument)dokument;
		
	}

	@Override
	public PzDokument getDokument() {
		return opstidokument;
	}

	
}
