// Stand-in for the host ERP (rs.evvinor.core): only what the reports module calls.
package rs.evvinor.core;

/**
 * A plug-in of the application. The host calls load(), then initExtension(app), and unload() when
 * the plug-in is taken out.
 */
public interface PzExtension {

    void initExtension(PzApplication application);

    void load();

    void unload();
}
