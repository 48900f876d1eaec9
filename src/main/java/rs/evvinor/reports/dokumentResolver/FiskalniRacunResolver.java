/*
 * Turns each product line of a fiscal receipt into one row of report column values, with the unit
 * price shown before the line discount. The report engine passes the document to setDokument,
 * which casts it to Fiskalniracun, and getDokument returns it. getValues reads only the line it is
 * given, not the stored receipt.
 */
package rs.evvinor.reports.dokumentResolver;

import java.math.BigDecimal;
import java.math.RoundingMode;

import rs.evvinor.core.format.BDConverter;
import rs.evvinor.db.PzDokument;
import rs.evvinor.db.PzEntity;
import rs.evvinor.db.entity.Fiskalniracun;
import rs.evvinor.db.entity.Proizvodfiskalniracun;
import rs.evvinor.reports.engine.dokument.PzDokumentResolver;

/**
 * Resolver izvestaja za fiskalni racun.
 * 
 */
public class FiskalniRacunResolver extends PzDokumentResolver {

	private Fiskalniracun fiskalniRacun;
	
	@Override
	public Object[] getValues(PzEntity entiti) {
		Proizvodfiskalniracun proizvod = (Proizvodfiskalniracun)entiti;
		
		BigDecimal kolicina = BDConverter.getKolicina(proizvod.getKolicina());
		BigDecimal procenatRabata = BDConverter.getProcRabata100(proizvod.getProcRabata());
		
		// jedinica cena sa rabatom za fiskalni 
		BigDecimal cenaSaPorezom = BDConverter.getIznos(BDConverter.getIznos(proizvod.getCena()).divide(BigDecimal.ONE.subtract(procenatRabata),RoundingMode.HALF_UP));
		// The line value uses the restored price, not the stored price.
		BigDecimal vrednost = BDConverter.getIznos(kolicina.multiply(cenaSaPorezom));
		BigDecimal iznosRabata = BDConverter.getIznos(proizvod.getRabat());
		return new Object[]{
				proizvod.getSifra(),
				proizvod.getNaziv(),
				proizvod.getJm(),
				kolicina,
				cenaSaPorezom,
				BDConverter.getProcRabata(proizvod.getProcRabata()),
				iznosRabata,
				vrednost,
				proizvod.getBliziOpis()
		};
	}

	
	@Override
	public void setDokument(PzDokument dokument) {
		// A document of any other type makes this cast throw ClassCastException.
		this.fiskalniRacun = (Fiskalniracun)dokument;
	}

	@Override
	public PzDokument getDokument() {
		return fiskalniRacun;
	}

}
