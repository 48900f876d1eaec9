// Stand-in for the host ERP (rs.evvinor.swing.event): only what the reports module calls.
package rs.evvinor.swing.event;

/** Receives the shortcuts a PzDialog registered with registerShortcuts. */
public interface PzShortcutListener {

    void actionPerformed(PzShortcutEvent evt);

    /** A pressed shortcut, named as it was registered (e.g. "PAGE_DOWN"). */
    public static class PzShortcutEvent {

        private final String shortcut;

        public PzShortcutEvent(String shortcut) {
            this.shortcut = shortcut;
        }

        public String getShortcut() {
            return shortcut;
        }
    }
}
