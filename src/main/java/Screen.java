/*
 * Canvas that owns a list of components. add lays each component out to the screen size.
 * showNotify starts a thread running run, which about every 40 ms passes each component the
 * elapsed time and repaints when the screen or any component asks for it. hideNotify ends that
 * loop, and paint whitens the screen and draws each component in its own coordinates.
 */
import java.util.Vector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class Screen extends Canvas implements Runnable
{
    public Vector   components = new Vector();
    private int     state      = 0;
    private Thread  thread     = null;

    public void add(Component c) {
        // The component needs its screen and size set before it is listed, so it is never painted
        // unlaid-out.
        c.screen = this;
        c.layout(getWidth(), getHeight());
        this.components.addElement(c);
    }

    /**
     * 2 from showNotify until the next paint, else 0.
     */
    public int state() {
        return this.state;
    }

    protected void showNotify() {
        // A screen that has just become visible must be fully drawn, so the first frame always
        // repaints.
        this.state = 2;
        this.thread = new Thread(this);
        this.thread.start();
    }

    protected void hideNotify() {
        // run's loop checks this field, so nulling it ends the thread after its current frame.
        this.thread = null;
    }

    protected void paint(Graphics g) {
        this.state = 0;
        Bounds all = new Bounds(0, 0, getWidth(), getHeight());
        all.clipTo(g, null, false);
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, all.width, all.height);
        for (int i = 0; i < this.components.size(); i++) {
            Component c = (Component)this.components.elementAt(i);
            // Each component is clipped to its own rectangle inside the screen and drawn at origin
            // zero. Translating back restores the origin for the next component.
            c.size.clipTo(g, all, false);
            g.translate(c.size.x, c.size.y);
            c.paint(g);
            g.translate(-c.size.x, -c.size.y);
        }
    }

    /**
     * Updates every component each frame and repaints when a state asks for it.
     */
    public void run() {
        long last = System.currentTimeMillis();
        while (this.thread == Thread.currentThread()) {
            long now = System.currentTimeMillis();
            boolean repaint = (this.state != 0);
            for (int i = 0; i < this.components.size(); i++) {
                Component c = (Component)this.components.elementAt(i);
                // delay is the time since the previous frame, for example 40 ms plus the time
                // spent in repaint, and anim is the current clock time.
                c.update(now - last, now);
                repaint = repaint || (c.state() != 0);
            }
            last = now;
            if (repaint) {
                repaint();
                serviceRepaints();
            }
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
            }
        }
    }
}
