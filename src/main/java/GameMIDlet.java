/*
 * Builds a Screen holding two ScrollingLabels on the first startApp, then makes that same screen
 * current on each startApp.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class GameMIDlet extends MIDlet
{
    private Screen  screen = null;

    protected void startApp() {
        // startApp can run again after pauseApp, and the null check keeps the existing labels and
        // their scroll state.
        if (this.screen == null) {
            Font font = Font.getDefaultFont();
            this.screen = new Screen();
            this.screen.add(new ScrollingLabel(0, 10, "Scrolling labels", new TextStyle(font, GameResources.colorPairs[0][0]), Graphics.HCENTER));
            // This is element 1 of the screen, which ScrollingLabelTest reads and expects to
            // scroll.
            this.screen.add(new ScrollingLabel(0, 40, "A label too long for the screen scrolls to its end and back again",
                    new TextStyle(font, GameResources.colorPairs[1][0]), 0));
        }
        Display.getDisplay(this).setCurrent(this.screen);
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }
}
