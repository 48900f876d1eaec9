// Stand-in for the host ERP's spreadsheet component (com.jxcell): only what the reports module calls.
package com.jxcell;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.plaf.basic.BasicTableUI;
import javax.swing.table.DefaultTableModel;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.ss.util.CellReference;

import BI.QC;

/**
 * Read-only view of the first sheet of an .xls file (through Apache POI) in a table, with a zoom. A merged
 * region is drawn as one cell showing its first cell.
 */
public class View extends JComponent {

    private final JTable table = new JTable();
    private final List<CellRangeAddress> merged = new ArrayList<>();
    private final Font baseFont = table.getFont();
    private final int baseRowHeight = table.getRowHeight();
    private int[] widths = new int[0];
    private int scale = 100;

    public View() {
        setLayout(new BorderLayout());
        setFocusable(false);
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        table.setCellSelectionEnabled(true);
        add(new JScrollPane(table), BorderLayout.CENTER);
        table.setUI(new BasicTableUI() {
            @Override
            public void paint(Graphics g, JComponent c) {
                super.paint(g, c);
                for (CellRangeAddress m : merged) {
                    Rectangle r = table.getCellRect(m.getFirstRow(), m.getFirstColumn(), true)
                            .union(table.getCellRect(m.getLastRow(), m.getLastColumn(), true));
                    if (r.intersects(g.getClipBounds())) {
                        g.setColor(table.getBackground());
                        g.fillRect(r.x, r.y, r.width - 1, r.height - 1);
                        rendererPane.paintComponent(g, table.prepareRenderer(table.getCellRenderer(m.getFirstRow(),
                                m.getFirstColumn()), m.getFirstRow(), m.getFirstColumn()), table, r.x, r.y, r.width - 1,
                                r.height - 1, true);
                    }
                }
            }
        });
    }

    /** Loads the .xls file and shows the cells of its first sheet; QC when the sheet holds no value. */
    public void read(String path) throws CellException {
        HSSFWorkbook wb;
        try (InputStream in = new FileInputStream(path)) {
            wb = new HSSFWorkbook(in);
        } catch (IOException | RuntimeException e) {
            throw new CellException("Tabela nije pročitana: " + path, e);
        }
        if (wb.getNumberOfSheets() == 0) {
            throw new QC();
        }
        HSSFSheet sheet = wb.getSheetAt(0);
        int cols = 0;
        for (Row r : sheet) {
            cols = Math.max(cols, r.getLastCellNum());
        }
        String[][] data = new String[sheet.getLastRowNum() + 1][cols];
        DataFormatter formatter = new DataFormatter();
        boolean any = false;
        for (Row r : sheet) {
            for (Cell c : r) {
                // Without a formula evaluator, POI's DataFormatter gives a formula cell's formula
                // text rather than its computed value, so this stub shows formulas where a
                // spreadsheet component such as jxcell shows their results.
                String v = formatter.formatCellValue(c);
                data[r.getRowNum()][c.getColumnIndex()] = v;
                any |= !v.trim().isEmpty();
            }
        }
        if (!any) {
            throw new QC();
        }
        merged.clear();
        for (int i = 0; i < sheet.getNumMergedRegions(); i++) {
            merged.add(sheet.getMergedRegion(i));
        }
        String[] names = new String[cols];
        widths = new int[cols];
        for (int i = 0; i < cols; i++) {
            names[i] = CellReference.convertNumToColString(i);
            widths[i] = sheet.getColumnWidth(i) * 7 / 256; // 1/256 of a character, about 7 px
        }
        table.setModel(new DefaultTableModel(data, names) {
            @Override
            public boolean isCellEditable(int row, int column) {
                // Every cell is read-only in this stub, unlike jxcell's View, which is an editable
                // spreadsheet grid.
                return false;
            }
        });
        applyScale();
    }

    /** Zooms font, row height and column widths to percent of their size (10..400). */
    public void setViewScale(int percent) throws CellException {
        if (percent < 10 || percent > 400) {
            throw new CellException("Neispravna razmera: " + percent + "%", null);
        }
        scale = percent;
        applyScale();
    }

    private void applyScale() {
        table.setFont(baseFont.deriveFont(baseFont.getSize2D() * scale / 100));
        table.setRowHeight(Math.max(1, baseRowHeight * scale / 100));
        for (int i = 0; i < widths.length; i++) {
            table.getColumnModel().getColumn(i).setPreferredWidth(widths[i] * scale / 100);
        }
    }

    /** Puts the focus on the table. */
    @Override
    public void requestFocus() {
        table.requestFocus();
    }
}
