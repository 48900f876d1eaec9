package rs.evvinor.reports.engine.dokument;

import java.util.List;
import java.util.Vector;

import rs.evvinor.db.PzDokument;
import rs.evvinor.db.PzEntity;
import rs.evvinor.db.commons.PzFirma;
import rs.evvinor.db.entity.Fakturausluga;

/**
 * Base methods read through getDokument(), so a subclass that keeps its own document in
 * setDokument must also override getDokument.
 */
public class PzDokumentResolver {

	private PzDokument dokument;
	
	/**
	 * DokumentDS skips null entries here. When two entries share a class name, the earlier one
	 * wins.
	 */
	public PzEntity[] getStaticContent() throws Exception{
		
		return new PzEntity[]{getDokument().getDokument(),getDokument().getKomitent(),
    			             getDokument().getRadnajedinica(),getDokument().getUserKraj(),PzFirma.getFirma()};
	}
	
	/*
	 * Podrazumevano dinamicki sadrzaj cine stavke usluga za Fakturausluga,
	 * a za ostale dokumente stavke artikala
	 */
	public Vector<List<? extends PzEntity>> getDynamicContent() throws Exception{
		// Always a single list, so DokumentDS walks only these items.
		Vector<List<? extends PzEntity>> dync = new Vector<List<? extends PzEntity>>();
		if (getDokument() instanceof Fakturausluga ) 
				dync.addElement(getDokument().getUslugaDocuments());
		else
				dync.addElement(getDokument().getArtikalDocuments());
		
		return dync;
	}

	/**
	 * Implementira prevod objekta iz kolekcije dinamickog sadrzaja u vektor vrednosti 
	 * 
	 *  @param artDok - stavka dinamickog sadrzaja tekuceg dokumenta
	 * @return Object[]
	 */
    public Object[] getValues(PzEntity artDok){
	   
        // By default the item builds its own row.
        return artDok.getValues();
           
    }
    
	public void setDokument(PzDokument dokument) {
		this.dokument = dokument;
	}


	public PzDokument getDokument() {
		return dokument;
	}

	
	
}
