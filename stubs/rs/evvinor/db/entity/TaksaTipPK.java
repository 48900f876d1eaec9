// Stand-in for the host ERP (rs.evvinor.db.entity): only what the reports module calls.
package rs.evvinor.db.entity;

import javax.persistence.Embeddable;

/**
 * The key of a document's tax row that also has a tip (the list the row belongs to).
 */
@Embeddable
public class TaksaTipPK extends Kljuc {

    int idDok;
    String oznTarGr;
    String tip;
}
