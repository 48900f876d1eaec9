// Stand-in for the host ERP (rs.evvinor.db.entity): only what the reports module calls.
package rs.evvinor.db.entity;

import javax.persistence.Embeddable;

@Embeddable
public class TaksafodPK extends Kljuc {

    String opstiDokument;
    int idFod;
    String oznTarGr;

    public String getOznTarGr() { return oznTarGr; }
}
