// Stand-in for the host ERP (rs.evvinor.swing): only what the reports module calls.
package rs.evvinor.swing;

import java.util.List;

import javax.persistence.EntityManager;

import rs.evvinor.db.entity.Parameter;

/** A settings tab: the host shows it under its tab name, loads it and saves its parameters. */
public interface PzPanelInt {

    /** The Parameter rows to store for the current choices. */
    List<Parameter> getParameters();

    String getTabName();

    /** Shows the stored parameters. */
    void loadParamaters(EntityManager em);
}
