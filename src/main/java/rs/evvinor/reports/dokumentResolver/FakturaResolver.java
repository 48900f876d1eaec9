/*
 * Turns one Artikalfaktura line into the Object array of column values for an invoice report. It
 * computes quantity, price, value, discount, osnovica, excise and VAT, then picks which of these
 * to return by the invoice's tip, podTip and the radnajedinica gTip. Each figure exists twice: a
 * domestic one, and a Faktura one that goes through the Valuta converters when a komitent exists
 * and its getDomacaValuta() is 0. For gTip E the line value is treated as VAT-inclusive and net
 * figures come from division; other gTips add VAT onto the discounted osnovica. The stored
 * document is only returned by getDokument, because the computation reads the invoice from the
 * line itself.
 */
package rs.evvinor.reports.dokumentResolver;

import java.math.BigDecimal;

import rs.evvinor.core.format.BDConverter;
import rs.evvinor.db.PzDokument;
import rs.evvinor.db.PzEntity;
import rs.evvinor.db.PzEntityUtil;
import rs.evvinor.db.entity.Artikalfaktura;
import rs.evvinor.db.entity.Faktura;
import rs.evvinor.globals.TipDokumentConfig;
import rs.evvinor.reports.engine.dokument.PzDokumentResolver;

public class FakturaResolver extends PzDokumentResolver{

    private Faktura faktura;
    
    @Override
    public Object[] getValues(PzEntity ad){
        Artikalfaktura af = (Artikalfaktura)ad;
        BigDecimal kolicina = BDConverter.getKolicina(af.getKolicina());
        BigDecimal cena = BDConverter.getProdCena(af.getCena());
        // vrednost is price times quantity: cena 50 and kolicina 3 give 150 before getIznos.
        BigDecimal vrednost = BDConverter.getIznos(cena.multiply(kolicina));
        BigDecimal procRabata =BDConverter.getProcRabata(af.getProcRabata());
        BigDecimal procRabata100 = BDConverter.getProcRabata100(af.getProcRabata());
        // The discount amount is vrednost times procRabata100, and osnovica below is vrednost
        // minus this amount.
        BigDecimal iznosRabata = BDConverter.getIznos(vrednost.multiply(procRabata100));
        // The Faktura values repeat the domestic formulas, but for a komitent with
        // getDomacaValuta() 0 they start from getProdCenaValuta and go through getIznosValuta;
        // with no komitent they equal the domestic ones.
        BigDecimal cenaFaktura = (af.getDokument().getKomitent() != null && af.getDokument().getKomitent().getDomacaValuta() == 0) ? BDConverter.getProdCenaValuta(af.getCena()) : cena;
        BigDecimal vrednostFaktura = (af.getDokument().getKomitent() != null && af.getDokument().getKomitent().getDomacaValuta() == 0) ? BDConverter.getIznosValuta(cenaFaktura.multiply(kolicina)) : vrednost;
        BigDecimal iznosRabataFaktura = (af.getDokument().getKomitent() != null && af.getDokument().getKomitent().getDomacaValuta() == 0) ? BDConverter.getIznosValuta(vrednostFaktura.multiply(procRabata100)) : iznosRabata;
        BigDecimal osnovicaFaktura = (af.getDokument().getKomitent() != null && af.getDokument().getKomitent().getDomacaValuta() == 0) ? BDConverter.getIznosValuta(vrednostFaktura.subtract(iznosRabataFaktura)) : BDConverter.getIznos(vrednostFaktura.subtract(iznosRabataFaktura));
        BigDecimal osnovica = BDConverter.getIznos(vrednost.subtract(iznosRabata));
        // This is the gross-to-net divisor from the PDV stopa: a stopa of 20 gives (100 + 20) /
        // 100 = 1.2. Every line must carry a PDV taksa, since unlike AKC it is never null-checked
        // here.
        BigDecimal pdvPlus100Podeljeno100  = BDConverter.getIznos((100.0 + af.getTaksa("PDV").getStopa())/100.0);
        BigDecimal vrednostBezPDVa = BigDecimal.ZERO;
        BigDecimal vrednostBezPDVaFaktura = BigDecimal.ZERO;
        // For E the whole vrednost is divided, so 120 at stopa 20 gives 100 net; other gTips
        // divide the discounted osnovica instead.
        if(af.getDokument().getRadnajedinica().getgTip().equals("E")){
            vrednostBezPDVa = BDConverter.getIznos(vrednost.doubleValue()/pdvPlus100Podeljeno100.doubleValue());
            // For archived invoices the discount is rebuilt from a value that already has it
            // applied: vrednost 90 with procRabata100 0.1 gives 90 / 0.9 - 90 = 10. Otherwise it
            // is the plain product.
            if(af.getFaktura().getArhiviran() == 1){
                iznosRabata = BDConverter.getIznos(BDConverter.getIznos(vrednost.doubleValue()/(1-procRabata100.doubleValue()) - vrednost.doubleValue()));
            } else {
                iznosRabata = BDConverter.getIznos(vrednost.multiply(procRabata100));
            }
        } else {
            vrednostBezPDVa = BDConverter.getIznos(osnovica.doubleValue()/pdvPlus100Podeljeno100.doubleValue());
        }
        // The Faktura values get the same E split, but here the discount is always rebuilt the
        // archived way, whatever getArhiviran returns.
        if(af.getDokument().getRadnajedinica().getgTip().equals("E")){
            vrednostBezPDVaFaktura = (af.getDokument().getKomitent() != null && af.getDokument().getKomitent().getDomacaValuta() == 0) ? BDConverter.getIznosValuta(vrednostFaktura.doubleValue()/pdvPlus100Podeljeno100.doubleValue()) : BDConverter.getIznos(vrednostFaktura.doubleValue()/pdvPlus100Podeljeno100.doubleValue());
            iznosRabataFaktura = (af.getDokument().getKomitent() != null && af.getDokument().getKomitent().getDomacaValuta() == 0) ? BDConverter.getIznosValuta(BDConverter.getIznosValuta(vrednostFaktura.doubleValue()/(1-procRabata100.doubleValue()) - vrednostFaktura.doubleValue())) : BDConverter.getIznos(BDConverter.getIznos(vrednostFaktura.doubleValue()/(1-procRabata100.doubleValue()) - vrednostFaktura.doubleValue()));
        } else {
            vrednostBezPDVaFaktura = (af.getDokument().getKomitent() != null && af.getDokument().getKomitent().getDomacaValuta() == 0) ? BDConverter.getIznosValuta(osnovicaFaktura.doubleValue()/pdvPlus100Podeljeno100.doubleValue()) : BDConverter.getIznos(osnovicaFaktura.doubleValue()/pdvPlus100Podeljeno100.doubleValue());
        }
        // Excise is the AKC stopa times kolicina, e.g. 5 per unit over 3 units gives 15. For E it
        // is taken off the net value; for other gTips it is added to osnovica, so the VAT computed
        // below also covers the excise.
        if(af.getTaksa("AKC") != null){
            BigDecimal akcizaIznos = BDConverter.getIznos(af.getTaksa("AKC").getStopa());
            BigDecimal akcizaVrednost = BDConverter.getIznos(akcizaIznos.multiply(kolicina));
            if(af.getDokument().getRadnajedinica().getgTip().equals("E")){
                vrednostBezPDVa =vrednostBezPDVa.subtract(akcizaVrednost);
            } else {
                osnovica = osnovica.add(akcizaVrednost);
            }
        }
        // The Faktura values get the same excise adjustment, through the Valuta converters for a
        // komitent with getDomacaValuta() 0.
        if(af.getTaksa("AKC") != null){
            BigDecimal akcizaIznosFaktura = (af.getDokument().getKomitent() != null && af.getDokument().getKomitent().getDomacaValuta() == 0) ? BDConverter.getIznosValuta(af.getTaksa("AKC").getStopa()) : BDConverter.getIznos(af.getTaksa("AKC").getStopa());
            BigDecimal akcizaVrednostFaktura = (af.getDokument().getKomitent() != null && af.getDokument().getKomitent().getDomacaValuta() == 0) ? BDConverter.getIznosValuta(akcizaIznosFaktura.multiply(kolicina)) : BDConverter.getIznos(akcizaIznosFaktura.multiply(kolicina));
            if(af.getDokument().getRadnajedinica().getgTip().equals("E")){
                vrednostBezPDVaFaktura = vrednostBezPDVaFaktura.subtract(akcizaVrednostFaktura);
            } else {
                osnovicaFaktura = osnovicaFaktura.add(akcizaVrednostFaktura);
            }
        }
        BigDecimal stopaPDV = BDConverter.getStopaPDV(af.getTaksa("PDV").getStopa());
        BigDecimal stopaPDV100 = BDConverter.getStopaPDVProc(af.getTaksa("PDV").getStopa());
        // VAT is osnovica times stopaPDV100 and the total is their sum; only the layouts that pick
        // them use these values.
        BigDecimal iznosPDVa = BDConverter.getIznos(osnovica.multiply(stopaPDV100));
        BigDecimal iznosSaPDVom = BDConverter.getIznos(osnovica.add(iznosPDVa));
        BigDecimal iznosPDVaFaktura = (af.getDokument().getKomitent() != null && af.getDokument().getKomitent().getDomacaValuta() == 0) ? BDConverter.getIznosValuta(osnovicaFaktura.multiply(stopaPDV100)) : BDConverter.getIznos(osnovicaFaktura.multiply(stopaPDV100));
        BigDecimal iznosSaPDVomFaktura = (af.getDokument().getKomitent() != null && af.getDokument().getKomitent().getDomacaValuta() == 0) ? BDConverter.getIznosValuta(osnovicaFaktura.add(iznosPDVaFaktura)) : BDConverter.getIznos(osnovicaFaktura.add(iznosPDVaFaktura));
        // The net unit price is computed in double, so a zero kolicina gives Infinity or NaN
        // before getIznos.
        BigDecimal cenaBezPDVa = BDConverter.getIznos(vrednostBezPDVa.doubleValue()/kolicina.doubleValue());
        BigDecimal prnc = BDConverter.getPrnc(af.getProsNabCena().doubleValue());
        // prncVrednost is kolicina times prnc, with both passed through getPrnc.
        BigDecimal prncVrednost = BDConverter.getPrnc(kolicina.multiply(prnc).doubleValue());
        
        // Only the array for the first matching tip is built. The FAKTURA_TRANZITA layout also
        // needs podTip IZVOZ and has no VAT columns; with another podTip it falls through to the
        // default branch.
        if(af.getFaktura().getTip().equals("FAKTURA_TRANZITA") && "IZVOZ".equals(af.getFaktura().getPodTip())){
            return new Object[]{PzEntityUtil.formatirajSifru(af.getSifra()), af.getNaziv(), af.getJm(), kolicina, 
            cena, procRabata, iznosRabata, osnovica, af.getBliziOpis()};
        } else if(af.getFaktura().getTip().equals("SLIKA_MALOPRODAJNOG_RACUNA")){
            // The gross vrednost appears next to the net vrednostBezPDVa, with the tax taken from
            // calculateTaksa rather than the local iznosPDVa.
            return new Object[]{PzEntityUtil.formatirajSifru(af.getSifra()), af.getNaziv(), af.getJm(), stopaPDV, 
            kolicina, cena, vrednost, af.calculateTaksa("PDV"), vrednostBezPDVa};
        } else if(af.getFaktura().getTip().equals("FAKTURA_INTERNI_RACUN") ){
            // Here gTip comes from the invoice's radnajedinica, not the document's as in the
            // computations above. For V, getSaPorezom() 1 adds VAT and the gross total; any other
            // value shows zero VAT and the bare vrednost.
            if(af.getFaktura().getRadnajedinica().getgTip().equals("V")){
                return new Object[]{PzEntityUtil.formatirajSifru(af.getSifra()), af.getNaziv(), af.getJm(), 
                kolicina, cena, vrednost, stopaPDV, af.getFaktura().getSaPorezom() == 1 ? iznosPDVa : new BigDecimal("0.0"), 
                af.getFaktura().getSaPorezom() == 1 ? iznosSaPDVom : vrednost, af.getBliziOpis(), prnc, prncVrednost};
            } else {
                // Other gTips get the net price and value, with the gross vrednost as the total.
                return new Object[]{PzEntityUtil.formatirajSifru(af.getSifra()), af.getNaziv(), af.getJm(), kolicina, cenaBezPDVa, vrednostBezPDVa,
                stopaPDV, af.calculateTaksa("PDV"), vrednost, af.getBliziOpis()};
            }
        } else if(af.getFaktura().getTip().equals("AVANSNI_RACUN")){
            // When getSaPorezom() is not 1, VAT is zero and the total equals osnovica.
            return new Object[]{PzEntityUtil.formatirajSifru(af.getSifra()), af.getNaziv(), af.getJm(), 
            kolicina, cena, procRabata, iznosRabata, osnovica, stopaPDV, af.getFaktura().getSaPorezom() == 1 ? iznosPDVa : new BigDecimal("0.0"), af.getFaktura().getSaPorezom() == 1 ? BDConverter.getIznos(osnovica.add(iznosPDVa)) : osnovica, af.getBliziOpis()};
        } else {
            // gTips V, T, K and G use the Faktura values, so a komitent with getDomacaValuta() 0
            // gets converted amounts.
            if(af.getFaktura().getRadnajedinica().getgTip().equals("V") ||
            af.getFaktura().getRadnajedinica().getgTip().equals("T") ||
            af.getFaktura().getRadnajedinica().getgTip().equals("K") ||
            af.getFaktura().getRadnajedinica().getgTip().equals("G")){
                // Invoices whose podTip equals the configured PODTIP_FAKTURA_AUTOMOBILA get a
                // one-column array with only the name.
                if(TipDokumentConfig.get().PODTIP_FAKTURA_AUTOMOBILA.equals(af.getFaktura().getPodTip())){
                    return new Object[]{af.getNaziv()};
                }
                // The total column chooses its converter by komitent: getIznos when there is none
                // or getDomacaValuta() is 1, and getIznosValuta otherwise.
                return new Object[]{PzEntityUtil.formatirajSifru(af.getSifra()), af.getNaziv(), af.getJm(), 
                kolicina, cenaFaktura, procRabata, iznosRabataFaktura, osnovicaFaktura, stopaPDV, 
                af.getFaktura().getSaPorezom() == 1 ? iznosPDVaFaktura : new BigDecimal("0.0"), 
                af.getFaktura().getSaPorezom() == 1 ? ((af.getDokument().getKomitent() == null || af.getDokument().getKomitent().getDomacaValuta() == 1) ? BDConverter.getIznos(osnovicaFaktura.add(iznosPDVaFaktura)) : BDConverter.getIznosValuta(osnovicaFaktura.add(iznosPDVaFaktura))) : osnovicaFaktura, af.getBliziOpis(), af.getDobSifra(), af.getArtikal().getBarKod()};
            } else {
                // The remaining gTips show the net price and value derived from the gross, with
                // the gross vrednost as the total.
                return new Object[]{PzEntityUtil.formatirajSifru(af.getSifra()), af.getNaziv(), af.getJm(), kolicina, 
                cenaBezPDVa, procRabata, iznosRabata, vrednostBezPDVa, stopaPDV, af.calculateTaksa("PDV"), vrednost, 
                af.getBliziOpis(), af.getDobSifra(), af.getArtikal().getBarKod()};
            }
        }
    }

    /**
     * Only stores the document; getValues does not read it.
     */
    @Override
    public void setDokument(PzDokument dokument) {
        this.faktura = (Faktura)dokument;
    }

    @Override
    public PzDokument getDokument() {
        return faktura;
    }
    
}
