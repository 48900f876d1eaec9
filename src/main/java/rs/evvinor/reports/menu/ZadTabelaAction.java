/*
 * Opens the last exported table, a fixed last_table.xls under the user's .evvinor/xls folder, in
 * the spreadsheet viewer.
 */
package rs.evvinor.reports.menu;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;

import rs.evvinor.reports.excel.PzXlsViewer;

public class ZadTabelaAction extends AbstractAction {

  private static final long serialVersionUID = 1654551586117296221L;

  @Override
  public void actionPerformed(ActionEvent event) {
    // Builds <user.home>/.evvinor/xls/last_table.xls. If "user.home" is unset, String.valueOf puts
    // the text "null" at the start.
    String path = new StringBuilder(String.valueOf(System.getProperty("user.home")))//
        .append(File.separator)//
        .append(".evvinor")//
        .append(File.separator).append("xls")//
        .append(File.separator).append("last_table.xls").toString();
    // When no table has been saved yet, the file is absent and the action does nothing.
    if(new File(path).exists())
      PzXlsViewer.viewReport(null, path);
  }
}
