// Stand-in for the host ERP (rs.evvinor.swing.event): only what the reports module calls.
package rs.evvinor.swing.event;

/** The value the user selected in a PzRadioGroup. */
public class PzRadioGroupEvent {

    private final Object value;

    public PzRadioGroupEvent(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
