// Stand-in for the host ERP (rs.evvinor.swing): only what the reports module calls.
package rs.evvinor.swing;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

/** Panel that can paint its background as a two-colour gradient. */
public class PzPanel extends JPanel {

    public static final int GRADIENT_SOUTH_NORTH = 1;

    private boolean paintGradient;
    private Color from;
    private Color to;

    public void setPaintGradient(boolean paintGradient) {
        this.paintGradient = paintGradient;
        repaint();
    }

    /** A vertical gradient, {@code from} at the bottom (GRADIENT_SOUTH_NORTH). */
    public void setGradient(Color from, Color to, int direction) {
        this.from = from;
        this.to = to;
        repaint();
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (paintGradient && from != null && to != null) {
            int h = getHeight();
            Graphics2D g2 = (Graphics2D) g.create();
            g2.setPaint(new GradientPaint(0, h, from, 0, 0, to));
            g2.fillRect(0, 0, getWidth(), h);
            g2.dispose();
        }
    }
}
