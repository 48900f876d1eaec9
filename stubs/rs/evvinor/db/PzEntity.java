// Stand-in for the host ERP (rs.evvinor.db): only what the reports module calls.
package rs.evvinor.db;

/**
 * A persistent row that can give its values as a table row.
 */
public interface PzEntity {

    /** The row's values, used as the default row of a printed item. */
    Object[] getValues();
}
