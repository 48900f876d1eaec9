// Stand-in for the host ERP (rs.evvinor.db.entity): only what the reports module calls.
package rs.evvinor.db.entity;

import java.util.List;

import javax.persistence.*;

/**
 * An inventory count: the lines hold the counted kolicina and the book kolicinaBaza.
 */
@Entity
public class Popis extends Opstidokument {

    /** The inventory's tax rows, the same as getTaksaopstidokuments(). */
    public List<Taksaopstidokument> getTaksadokuments() { return taksaopstidokuments; }
}
