// Stand-in for the host ERP (rs.evvinor.db.entity): only what the reports module calls.
package rs.evvinor.db.entity;

import javax.persistence.Embeddable;

/**
 * The key of a document's tax row: the document and the tariff group.
 */
@Embeddable
public class TaksaPK extends Kljuc {

    int idDok;
    String oznTarGr;

    public TaksaPK() {
    }

    public TaksaPK(int idDok, String oznTarGr) {
        this.idDok = idDok;
        this.oznTarGr = oznTarGr;
    }
}
