// Stand-in for the host ERP (rs.evvinor.swing): only what the reports module calls.
package rs.evvinor.swing;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

/** Panel that can paint its background as a two-colour gradient. */
public class PzPanel extends JPanel {

    public static final int GRADIENT_NORTH_SOUTH = 0;
    public static final int GRADIENT_SOUTH_NORTH = 1;
    public static final int GRADIENT_WEST_EAST = 2;
    public static final int GRADIENT_EAST_WEST = 3;

    private boolean paintGradient;
    private Color from;
    private Color to;
    private int direction;

    public void setPaintGradient(boolean paintGradient) {
        this.paintGradient = paintGradient;
        repaint();
    }

    /** The gradient runs from {@code from} at the edge the direction starts at to {@code to} at the opposite one. */
    public void setGradient(Color from, Color to, int direction) {
        this.from = from;
        this.to = to;
        this.direction = direction;
        repaint();
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (paintGradient && from != null && to != null) {
            int w = getWidth();
            int h = getHeight();
            boolean vertical = direction < GRADIENT_WEST_EAST;
            boolean reverse = direction % 2 == 1;
            int x = vertical ? 0 : w;
            int y = vertical ? h : 0;
            Graphics2D g2 = (Graphics2D) g.create();
            g2.setPaint(reverse ? new GradientPaint(x, y, from, 0, 0, to) : new GradientPaint(0, 0, from, x, y, to));
            g2.fillRect(0, 0, w, h);
            g2.dispose();
        }
    }
}
