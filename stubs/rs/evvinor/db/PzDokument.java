// Stand-in for the host ERP (rs.evvinor.db): only what the reports module calls.
package rs.evvinor.db;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import rs.evvinor.db.entity.Dokument;
import rs.evvinor.db.entity.Komitent;
import rs.evvinor.db.entity.Pzuser;
import rs.evvinor.db.entity.Radnajedinica;

/**
 * A document of the ERP: the typed document (Faktura, Kalkulacija, ...) or its Dokument header.
 */
public interface PzDokument {

    String getTip();

    String getPodTip();

    int getIdDok();

    int getArhiviran();

    int getStorno();

    Integer getrBroj();

    String getOznDokumenta();

    Date getDatPrometa();

    BigDecimal getIznos();

    /** The Dokument header row of this document. */
    Dokument getDokument();

    Komitent getKomitent();

    Radnajedinica getRadnajedinica();

    Pzuser getUserKraj();

    /** The article lines; never null. */
    List<? extends PzArtikalDokument> getArtikalDocuments();

    /** The service lines; never null. */
    List<? extends PzEntity> getUslugaDocuments();
}
