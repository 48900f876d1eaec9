// Stand-in for the host ERP (rs.evvinor.db.entity): only what the reports module calls.
package rs.evvinor.db.entity;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Base of the composite primary keys: equal when all their fields are equal.
 */
public abstract class Kljuc implements Serializable {

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && Arrays.equals(Zapis.vrednosti(this), Zapis.vrednosti(o));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(Zapis.vrednosti(this));
    }
}
