// Stand-in for the host ERP (rs.evvinor.core): only what the reports module calls, plus the host start.
package rs.evvinor.core;

import java.io.File;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.SwingUtilities;

import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.PropertiesConfiguration;

/**
 * The host application: registries, workbench, session and local settings. Start it with the
 * plug-in class names as arguments, e.g. {@code rs.evvinor.reports.PzExtensionLoader}.
 */
public class PzApplication {

    private static PzApplication application;

    private final PzWorkbench workbench = new PzWorkbench();
    private final PzMenuRegistry menuRegistry = new PzMenuRegistry(workbench.getWorkbenchMenuBar());
    private final PzSettingsManager settingsManager = new PzSettingsManager();
    private final PzGenericServiceRegistry genericServiceRegistry = new PzGenericServiceRegistry();
    private final PzSession session = new PzSession();
    private final PropertiesConfiguration localMachineUserSettings = new PropertiesConfiguration();

    /** Creates the data folder and reads the local settings; a settings error is only printed. */
    private PzApplication() {
        new File(getDataFolder()).mkdirs();
        File file = new File(getDataFolder(), "local.properties");
        localMachineUserSettings.setFile(file);
        try {
            if (file.exists()) {
                localMachineUserSettings.load();
            }
        } catch (ConfigurationException e) {
            e.printStackTrace();
        }
        localMachineUserSettings.setAutoSave(true);
    }

    /** The running application; one without a window is created when none was started. */
    public static synchronized PzApplication getApplication() {
        if (application == null) {
            application = new PzApplication();
        }
        return application;
    }

    /**
     * Creates the application in place of a running one, opens the database (an error is only
     * printed) and loads each plug-in class: a new instance, load(), then initExtension(app).
     * A plug-in that cannot be loaded is printed and skipped.
     */
    public static synchronized PzApplication start(String... extensionClassNames) {
        application = new PzApplication();
        application.session.getLoggedUser();
        for (String name : extensionClassNames) {
            try {
                PzExtension extension = (PzExtension) Class.forName(name).getDeclaredConstructor().newInstance();
                extension.load();
                extension.initExtension(application);
            } catch (ReflectiveOperationException e) {
                e.printStackTrace();
            }
        }
        return application;
    }

    /** Starts the application with the plug-ins named in args and shows the workbench. */
    public static void main(String[] args) {
        PzApplication app = start(args);
        SwingUtilities.invokeLater(app::showWorkbench);
    }

    /** Shows the workbench window: the menu bar with a "Podešavanja" menu, and the work area. */
    public void showWorkbench() {
        JFrame frame = new JFrame("evvinor");
        JMenu settings = new JMenu("Podešavanja");
        settings.add("Podešavanja...").addActionListener(e -> settingsManager.showDialog(frame));
        workbench.getWorkbenchMenuBar().add(settings);
        frame.setJMenuBar(workbench.getWorkbenchMenuBar());
        frame.add(workbench.getWorkArea());
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setSize(1000, 700);
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
    }

    public PzMenuRegistry getMenuRegistry() {
        return menuRegistry;
    }

    public PzSettingsManager getSettingsManager() {
        return settingsManager;
    }

    public PzGenericServiceRegistry getGenericServiceRegistry() {
        return genericServiceRegistry;
    }

    public PzWorkbench getWorkbench() {
        return workbench;
    }

    public PzSession getSession() {
        return session;
    }

    /** Settings of this machine and user, saved on every change to the data folder's local.properties. */
    public PropertiesConfiguration getLocalMachineUserSettings() {
        return localMachineUserSettings;
    }

    /** The user's data folder, {@code <user.home>/.evvinor}. */
    public String getDataFolder() {
        return System.getProperty("user.home") + File.separator + ".evvinor";
    }
}
