/*
 * One row of a tax summary for one tariff group. PzPorez.addTaksa creates it with oznTarGr and the
 * first item's rate, then keeps adding each item's base (osnovica) and tax (iznos) to it. As a
 * PzEntity it is listed through PzSingleListDataSource.
 */
package rs.evvinor.reports.util;

import rs.evvinor.db.PzEntity;

public class TaksaReport implements PzEntity{

    private double iznos;
    private double iznos1;
    private String oznTarGr;
    private double osnovica;
    private double stopa;

    public String[] getColumnNames()
    {
        return null;
    }

    public Object[] getValues()
    {
        return null;
    }

    public TaksaReport()
    {
    }

    public double getIznos()
    {
        return iznos;
    }

    public void setIznos(double iznos)
    {
        this.iznos = iznos;
    }

    public double getIznos1()
    {
        return iznos1;
    }

    public void setIznos1(double iznos1)
    {
        this.iznos1 = iznos1;
    }

    public String getOznTarGr()
    {
        return oznTarGr;
    }

    public void setOznTarGr(String oznTarGr)
    {
        this.oznTarGr = oznTarGr;
    }

    public double getOsnovica()
    {
        return osnovica;
    }

    public void setOsnovica(double osnovica)
    {
        this.osnovica = osnovica;
    }

    public double getStopa() {
        return stopa;
    }

    /**
     * Stores the rate as given; it is not recalculated when more items join the row.
     */
    public void setStopa(double stopaPDV) {
        this.stopa = stopaPDV;
    }
}
