// Stand-in for the host ERP (rs.evvinor.db.entity): only what the reports module calls.
package rs.evvinor.db.entity;

import javax.persistence.Embeddable;

/**
 * The key of an article line.
 */
@Embeddable
public class StavkaPK extends Kljuc {

    int idDok;
    int rBroj;
    String sfrProizvod;
}
