// Stand-in for the host ERP (rs.evvinor.swing): only what the reports module calls.
package rs.evvinor.swing;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import rs.evvinor.swing.event.PzRadioGroupEvent;
import rs.evvinor.swing.event.PzRadioGroupListener;

/** One radio button per value (labelled value.toString()) as direct children, one of them selected. */
public class PzRadioGroup<T> extends JPanel {

    private final ButtonGroup group = new ButtonGroup();
    private final Map<JRadioButton, T> buttons = new LinkedHashMap<>();
    private final List<PzRadioGroupListener> listeners = new ArrayList<>();

    public PzRadioGroup(T[] values) {
        for (T value : values) {
            JRadioButton b = new JRadioButton(String.valueOf(value));
            b.setOpaque(false);
            b.addActionListener(e -> {
                for (PzRadioGroupListener l : listeners) {
                    l.selectionChanged(new PzRadioGroupEvent(value));
                }
            });
            group.add(b);
            buttons.put(b, value);
            add(b);
        }
    }

    /** Selects the button of the value; a value not in the group clears the selection. Listeners are not told. */
    public void setSelectedValue(T value) {
        group.clearSelection();
        buttons.forEach((b, v) -> {
            if (Objects.equals(v, value)) {
                b.setSelected(true);
            }
        });
    }

    /** The selected value, or null. */
    public T getSelectedValue() {
        for (Map.Entry<JRadioButton, T> e : buttons.entrySet()) {
            if (e.getKey().isSelected()) {
                return e.getValue();
            }
        }
        return null;
    }

    /** Called when the user selects a button. */
    public void addRadioGroupListener(PzRadioGroupListener listener) {
        listeners.add(listener);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        buttons.keySet().forEach(b -> b.setEnabled(enabled));
    }
}
