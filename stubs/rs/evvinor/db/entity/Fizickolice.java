// Stand-in for the host ERP (rs.evvinor.db.entity): only what the reports module calls.
package rs.evvinor.db.entity;

import javax.persistence.*;

/**
 * A natural person an invoice is issued to.
 */
@Entity
public class Fizickolice {

    @Id
    int idFizickoLice;
    String naziv;
    String adresa;
    String mesto;
}
