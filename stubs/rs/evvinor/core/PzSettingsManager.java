// Stand-in for the host ERP (rs.evvinor.core): only what the reports module calls, plus the settings dialog.
package rs.evvinor.core;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTabbedPane;

import rs.evvinor.db.PzEntityManager;
import rs.evvinor.db.entity.Parameter;
import rs.evvinor.swing.PzPanelInt;
import rs.evvinor.swing.exceptionhandlers.PzMysqlExceptionHandler;

/**
 * The settings panels that plug-ins register, shown as tabs of the settings dialog.
 */
public class PzSettingsManager {

    private final List<PzPanelInt> panelIntList = new ArrayList<>();

    /** The live list of registered panels. */
    public List<PzPanelInt> getPanelIntList() {
        return panelIntList;
    }

    /**
     * Shows a modal dialog with a tab per panel, each loaded from the database first. "Sačuvaj"
     * stores every panel's parameters in one transaction and closes the dialog.
     */
    void showDialog(Window owner) {
        JDialog dialog = new JDialog(owner, "Podešavanja", Dialog.ModalityType.APPLICATION_MODAL);
        JTabbedPane tabs = new JTabbedPane();
        EntityManager em = null;
        try {
            em = PzEntityManager.getEm();
            for (PzPanelInt panel : panelIntList) {
                panel.loadParamaters(em);
                tabs.addTab(panel.getTabName(), (Component) panel);
            }
        } catch (RuntimeException e) {
            PzMysqlExceptionHandler.handle(owner, e);
            return;
        } finally {
            if (em != null) {
                em.close();
            }
        }
        JButton save = new JButton("Sačuvaj");
        save.addActionListener(e -> {
            if (save(dialog)) {
                dialog.dispose();
            }
        });
        dialog.add(tabs);
        dialog.add(save, BorderLayout.SOUTH);
        dialog.pack();
        dialog.setLocationRelativeTo(owner);
        dialog.setVisible(true);
    }

    private boolean save(Component parent) {
        EntityManager em = null;
        try {
            em = PzEntityManager.getEm();
            em.getTransaction().begin();
            for (PzPanelInt panel : panelIntList) {
                for (Parameter p : panel.getParameters()) {
                    em.merge(p);
                }
            }
            em.getTransaction().commit();
            return true;
        } catch (RuntimeException e) {
            PzMysqlExceptionHandler.handle(parent, e);
            return false;
        } finally {
            if (em != null) {
                if (em.getTransaction().isActive()) {
                    em.getTransaction().rollback();
                }
                em.close();
            }
        }
    }
}
