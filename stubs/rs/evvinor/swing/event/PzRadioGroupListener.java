// Stand-in for the host ERP (rs.evvinor.swing.event): only what the reports module calls.
package rs.evvinor.swing.event;

/** Told when the user selects a value of a PzRadioGroup. */
public interface PzRadioGroupListener {

    void selectionChanged(PzRadioGroupEvent evt);
}
