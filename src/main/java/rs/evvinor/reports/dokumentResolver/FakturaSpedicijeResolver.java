/*
 * Turns one Stavkafaktureusl line into five report columns: name, price, VAT rate, VAT amount and
 * total. The price is taken as net for every line and VAT is added on top, unlike
 * FakturaUslugaResolver. The stored Fakturausluga is kept only for getDokument.
 */
package rs.evvinor.reports.dokumentResolver;

import java.math.BigDecimal;

import rs.evvinor.core.format.BDConverter;
import rs.evvinor.db.PzDokument;
import rs.evvinor.db.PzEntity;
import rs.evvinor.db.entity.Fakturausluga;
import rs.evvinor.db.entity.Stavkafaktureusl;
import rs.evvinor.reports.engine.dokument.PzDokumentResolver;

public class FakturaSpedicijeResolver extends PzDokumentResolver {
    
    private Fakturausluga fakturaUsluga;
    
    @Override
    public Object[] getValues(PzEntity ad){
        Stavkafaktureusl st = (Stavkafaktureusl)ad;
        BigDecimal cena = BDConverter.getIznos(st.getCena());
        BigDecimal stopaPDV = null;
        BigDecimal iznosPDVa = null;
        BigDecimal ukupanIznos = null;
        // Without a PDV taksa the line shows a zero rate and amount, and the total is the price
        // itself.
        if(st.getTaksa("PDV") == null){
            stopaPDV = new BigDecimal("0.0");
            iznosPDVa = new BigDecimal("0.0");
            ukupanIznos = cena;
        } else {
            stopaPDV = BDConverter.getStopaPDV(st.getTaksa("PDV").getStopa());
            BigDecimal stopaPDV100 = BDConverter.getStopaPDVProc(st.getTaksa("PDV").getStopa());
            // VAT is added upward: with stopaPDV100 of 0.2, a price of 100 gives 20 VAT and a
            // total of 120, before getIznos.
            iznosPDVa = BDConverter.getIznos(cena.multiply(stopaPDV100));
            ukupanIznos = BDConverter.getIznos(cena.add(iznosPDVa));
        }
        return new Object[]{st.getNaziv(), cena, stopaPDV, iznosPDVa, ukupanIznos};
    }

    /**
     * Only stores the document; getValues reads everything from the line.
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
