// Stand-in for the host ERP (rs.evvinor.swing): only what the reports module calls.
package rs.evvinor.swing;

/** One option of {@link PzDialogChoice}: the label shown and the value returned. */
public class PzChoice {

    private final String label;
    final Object value;

    public PzChoice(String label, Object value) {
        this.label = label;
        this.value = value;
    }

    @Override
    public String toString() {
        return label;
    }
}
