// Stand-in for the host ERP (rs.evvinor.db.entity): only what the reports module calls.
package rs.evvinor.db.entity;

import java.util.Date;

import javax.persistence.*;

@Embeddable
public class KursPK extends Kljuc {

    String oznValuta;
    @Temporal(TemporalType.DATE)
    Date datum;

    public KursPK() {
    }

    public KursPK(String oznValuta, Date datum) {
        this.oznValuta = oznValuta;
        this.datum = datum;
    }

    public String getOznValuta() { return oznValuta; }
    public Date getDatum() { return datum; }
}
