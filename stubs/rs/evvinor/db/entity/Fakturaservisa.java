// Stand-in for the host ERP (rs.evvinor.db.entity): only what the reports module calls.
package rs.evvinor.db.entity;

import java.util.List;

import javax.persistence.*;

/**
 * An invoice of the service shop: article lines and service lines.
 */
@Entity
public class Fakturaservisa extends Faktura {

    @OneToMany(mappedBy = "faktura")
    List<Uslugafaktura> uslugafakturas;

    public List<Artikalfaktura> getArtikalfakturas() { return artikalfakturas; }
    public List<Uslugafaktura> getUslugafakturas() { return uslugafakturas; }
}
