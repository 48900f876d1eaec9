/*
 * Plugs the reporting module into the host application. load builds a menu from a bundled XML
 * resource; initExtension registers that menu, two settings panels and a reporting service under
 * "REPORTING_SERVICE", and stores this object as the static instance. unload removes the main view
 * element and this menu's items from the workbench menu. load must run before initExtension, or a
 * null menu is registered. The static getLoggedUser depends on initExtension having set the
 * instance.
 */
package rs.evvinor.reports;

import org.w3c.dom.Document;

import rs.evvinor.core.PzApplication;
import rs.evvinor.core.PzExtension;
import rs.evvinor.core.gui.defaultWidgets.mainView.MainViewWidget;
import rs.evvinor.core.gui.defaultWidgets.mainView.TreeElement;
import rs.evvinor.db.entity.Pzuser;
import rs.evvinor.reports.podesavanja.PnlFormatiranjeIzvestaja;
import rs.evvinor.reports.podesavanja.PnlNacinPrikazivanja;
import rs.evvinor.reports.util.PzReportingService;
import rs.evvinor.swing.PzMenu;
import rs.evvinor.swing.PzMenuItem;
import rs.evvinor.util.PzFileUtility;

public class PzExtensionLoader implements PzExtension {
	private TreeElement element;
	private PzApplication application;
	
	private PzMenu menu;
	
	private static PzExtensionLoader instance;
	
	@Override
	public void initExtension(PzApplication application) {
		try {
			// The instance is set first, so the static accessors work even if a later registration
			// fails.
			instance = this;
			this.application = application;
			
			application.getMenuRegistry().add(menu);
			
			application.getSettingsManager().getPanelIntList().add(new PnlFormatiranjeIzvestaja());
			application.getSettingsManager().getPanelIntList().add(new PnlNacinPrikazivanja());
			
			application.getGenericServiceRegistry().putService("REPORTING_SERVICE", new PzReportingService());
				
		} catch(Exception e){
			// Failures are only printed, and registration stops at the first one.
			e.printStackTrace();
		}
	}

	@Override
	public void load() {
		try {
			
			Document menuXml = PzFileUtility.loadXML("rs/evvinor/reports/resource/menu.xml", getClass().getClassLoader());
			menu = new PzMenu(menuXml.getDocumentElement(), getClass().getClassLoader());
		} catch (Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public void unload() {
		((MainViewWidget) application.getWorkbench().getWorkArea().getWidgetById(MainViewWidget.ID)).removeElement(element);
		element = null;
		
		// The workbench menu is found by this menu's id, and each item of this menu is removed
		// from it.
		PzMenu workbenchMenu = getApplication().getWorkbench().getWorkbenchMenuBar().getMenuById(menu.getId());

		for (PzMenuItem i : menu.getItems()) {
			workbenchMenu.remove(i);
		}
	}

	public PzApplication getApplication() {
		return application;
	}
	
	public static Pzuser getLoggedUser() {
    	// Throws NullPointerException if called before initExtension has set the instance.
    	return instance.getApplication().getSession().getLoggedUser();
	}

	public static PzExtensionLoader getInstance() {
		return instance;
	}
	
}
