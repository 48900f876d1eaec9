/*
 * Turns one Stavkafaktureusl line into five report columns: name, price, VAT rate, VAT amount and
 * total. Unlike FakturaSpedicijeResolver it splits on the gTip of the line document's
 * radnajedinica. For E the price is gross and VAT is extracted from it; for other gTips VAT is
 * added on top. The stored Fakturausluga is only returned by getDokument.
 */
package rs.evvinor.reports.dokumentResolver;

import java.math.BigDecimal;

import rs.evvinor.core.format.BDConverter;
import rs.evvinor.db.PzDokument;
import rs.evvinor.db.PzEntity;
import rs.evvinor.db.entity.Fakturausluga;
import rs.evvinor.db.entity.Stavkafaktureusl;
import rs.evvinor.reports.engine.dokument.PzDokumentResolver;

public class FakturaUslugaResolver extends PzDokumentResolver{
    
    private Fakturausluga fakturaUsluga;
    
    @Override
    public Object[] getValues(PzEntity ad){
        
        Stavkafaktureusl st = (Stavkafaktureusl)ad;
        BigDecimal cena = BDConverter.getIznos(st.getCena());
        BigDecimal stopaPDV = null;
        BigDecimal iznosPDVa = null;
        BigDecimal ukupanIznos = null;
        BigDecimal iznosBezPDV = null;
        // Without a PDV taksa the rate and VAT are zero and the total is the price itself.
        if(st.getTaksa("PDV") == null){
            stopaPDV = new BigDecimal("0.0");
            iznosPDVa = new BigDecimal("0.0");
            ukupanIznos = cena;
        } else {
            stopaPDV = BDConverter.getStopaPDV(st.getTaksa("PDV").getStopa());
            BigDecimal stopaPDV100 = BDConverter.getStopaPDVProc(st.getTaksa("PDV").getStopa());
            // for "E" units the price already includes VAT
            if(st.getDokument().getRadnajedinica().getgTip().equals("E")){
                // The price is split into net and VAT: with stopaPDV100 of 0.2, a price of 120 is
                // divided by the getIznos-formatted 1.2 to give 100 net, leaving 20 VAT, and the
                // total stays 120.
                iznosBezPDV = BDConverter.getIznos(cena.doubleValue()/BDConverter.getIznos(BigDecimal.ONE.add(stopaPDV100)).doubleValue());
                iznosPDVa = BDConverter.getIznos(cena.subtract(iznosBezPDV));
                ukupanIznos = cena;
            } else {
                // Other gTips add VAT on top: 100 at a stopaPDV100 of 0.2 gives 20 VAT and a total
                // of 120.
                iznosPDVa = BDConverter.getIznos(cena.multiply(stopaPDV100));
                ukupanIznos = BDConverter.getIznos(cena.add(iznosPDVa));
            }
        }
        return new Object[]{st.getNaziv(), cena, stopaPDV, iznosPDVa, ukupanIznos};
    }

    /**
     * Only stores the document; getValues reads the line's own document instead.
     */
    @Override
    public void setDokument(PzDokument dokument) {
        this.fakturaUsluga = (Fakturausluga)dokument;
    }

    @Override
    public PzDokument getDokument() {
        return fakturaUsluga;
    }
    
}
