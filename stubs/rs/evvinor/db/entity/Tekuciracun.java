// Stand-in for the host ERP (rs.evvinor.db.entity): only what the reports module calls.
package rs.evvinor.db.entity;

import javax.persistence.*;

/**
 * A bank account of the firm.
 */
@Entity
public class Tekuciracun {

    @Id
    String brRacuna;
    String banka;
    /** 1 for the default account. */
    int podrazumevani;

    public String getBrRacuna() { return brRacuna; }
    public void setBrRacuna(String brRacuna) { this.brRacuna = brRacuna; }
    public String getBanka() { return banka; }
    public void setBanka(String banka) { this.banka = banka; }
    public int getPodrazumevani() { return podrazumevani; }
}
