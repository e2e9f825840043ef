import javax.microedition.lcdui.Graphics;

public class Bounds
{
    public int x;
    public int y;
    public int width;
    public int height;

    public Bounds(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public Bounds(Bounds b) {
        this(b.x, b.y, b.width, b.height);
    }

    /**
     * Clips g to this rectangle, within the current clip when intersect is set, and within
     * "within" when given; returns whether anything is left to draw.
     */
    public boolean clipTo(Graphics g, Bounds within, boolean intersect) {
        if (intersect) {
            g.clipRect(this.x, this.y, this.width, this.height);
        } else {
            g.setClip(this.x, this.y, this.width, this.height);
        }
        if (within != null) {
            g.clipRect(within.x, within.y, within.width, within.height);
        }
        return (g.getClipWidth() > 0) && (g.getClipHeight() > 0);
    }
}
