/*
 * Abstract on-screen control with a position and size, insets, a clip and a repaint request.
 * Screen.run polls state() each frame to decide whether to repaint, and subclasses implement the
 * per-frame update and the layout against the screen size.
 */
import javax.microedition.lcdui.Graphics;

public abstract class Component
{
    public Screen   screen    = null;
    public boolean  focusable = false;
    public boolean  selected  = false;
    public Bounds   size      = null;
    public Bounds   clip      = null;
    public Insets   insets    = new Insets();
    private int     state     = 0;

    public Component(int x, int y) {
        this.size = new Bounds(x, y, 0, 0);
    }

    public void setActive(boolean b) {
        this.selected = b;
    }

    /**
     * 0 asks for nothing, 3 for a repaint of this control, 2 for one of the whole screen.
     */
    public void setState(int state) {
        this.state = state;
    }

    public int state() {
        return this.state;
    }

    public void paint(Graphics g) {
        // Painting clears the request, so Screen.run stops repainting until a later update or
        // setState asks again.
        this.state = 0;
    }

    public abstract void update(long delay, long anim);

    public abstract void layout(int width, int height);
}
