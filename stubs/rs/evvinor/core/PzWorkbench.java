// Stand-in for the host ERP (rs.evvinor.core): only what the reports module calls.
package rs.evvinor.core;

/**
 * The parts of the main window: the work area and the menu bar.
 */
public class PzWorkbench {

    private final PzWorkArea workArea = new PzWorkArea();
    private final PzWorkbenchMenuBar workbenchMenuBar = new PzWorkbenchMenuBar();

    public PzWorkArea getWorkArea() {
        return workArea;
    }

    public PzWorkbenchMenuBar getWorkbenchMenuBar() {
        return workbenchMenuBar;
    }
}
