// Stand-in for the host ERP (rs.evvinor.db): only what the reports module calls.
package rs.evvinor.db;

/**
 * A persistent row that can describe itself as a table row.
 */
public interface PzEntity {

    /** The names of the values that getValues returns, in the same order. */
    String[] getColumnNames();

    /** The row's values, used as the default row of a printed item. */
    Object[] getValues();
}
