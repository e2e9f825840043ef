/*
 * Checks ScrollingLabel's layout, timed scrolling, focus handling, repaint requests and painting,
 * plus the sizes of GameResources' tables. Setup starts GameMIDlet in a headless emulator and
 * polls for the Screen it makes current. Most tests build their own Screen and call update with
 * chosen delays instead of waiting on the screen thread.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

public class ScrollingLabelTest
{
    private static Screen shown = null;

    @BeforeClass
    public static void start() throws Exception {
        // The emulator runs on its own thread so setup can keep polling while it runs.
        new Thread() {
            public void run() {
                Headless.main(new String[] { "--appclassloader", "system", "GameMIDlet" });
            }
        }.start();
        // The loop gives up after about 10 s, leaving shown null.
        for (int i = 0; (shown == null) && (i < 100); i++) {
            Thread.sleep(100);
            // Display.getDisplay would race startApp for the MIDlet's Display; read the one it made.
            MIDletAccess access = MIDletBridge.getMIDletAccess();
            if ((access != null) && (access.getDisplayAccess() != null)) {
                shown = (Screen)access.getDisplayAccess().getDisplay().getCurrent();
            }
        }
    }

    /**
     * Makes a red label with 4-pixel side insets; adding it to screen lays it out to the screen
     * width.
     */
    private static ScrollingLabel label(String text, int align, Screen screen) {
        ScrollingLabel label = new ScrollingLabel(0, 0, text, new TextStyle(Font.getDefaultFont(), 0xFF0000), align);
        label.insets.left = 4;
        label.insets.right = 4;
        screen.add(label);
        return label;
    }

    private static final String LONG = "a text far too long for any label on the screen of a phone";

    @Test
    public void startedScreenScrollsItsLongLabel() throws Exception {
        ScrollingLabel news = (ScrollingLabel)shown.components.elementAt(1);
        assertTrue(news.scrolling);
        // 2.5 s covers the opening pause, which the test below times just past 1500 ms, and leaves
        // room to start moving left.
        Thread.sleep(2500);
        assertTrue(news.scrollOffset < 0);
    }

    @Test
    public void layoutPlacesText() {
        Screen screen = new Screen();
        ScrollingLabel centred = label("ab", Graphics.HCENTER, screen);
        ScrollingLabel right = label("ab", Graphics.RIGHT, screen);
        ScrollingLabel wide = label(LONG, Graphics.RIGHT, screen);
        int w = centred.textBounds.width;
        // The centred text sits in the middle of the inner width. With screen 176 and text 12
        // wide, that is 4 + 78 = 82, and right-aligned text sits at 176 - 12 - 5 = 159.
        assertEquals(4 + (screen.getWidth() - 8 - w) / 2, centred.textBounds.x);
        assertEquals(screen.getWidth() - w - 4 - 1, right.textBounds.x);
        assertFalse(centred.scrolling || right.scrolling);
        assertTrue(wide.scrolling);
        // Text that scrolls starts at the left inset even when it is aligned right.
        assertEquals(4, wide.textBounds.x);
    }

    @Test
    public void updateScrollsToEachEndWithPauses() {
        ScrollingLabel label = label(LONG, 0, new Screen());
        // 1500 ms keeps the label paused, and 1 ms more ends the pause.
        label.update(1500, 0);
        assertTrue(label.paused);
        label.update(1, 0);
        assertFalse(label.paused);
        // 100 ms carried plus 300 gives 400 ms. At 150 ms a pixel that is two pixels, with 100 ms
        // left over.
        label.timer = 100;
        label.update(300, 0);
        assertEquals(-2, label.scrollOffset);
        assertEquals(100, label.timer);
        // A huge step stops at the far end, where the text's right edge meets the clip, then
        // pauses and turns back.
        label.update(300000, 0);
        int end = label.clip.width - 1 - label.textBounds.width;
        assertEquals(end, label.scrollOffset);
        assertTrue(label.paused && !label.scrollLeft);
        // After the pause, 150 ms moves one pixel back to the right.
        label.update(1501, 0);
        label.update(150, 0);
        assertEquals(end + 1, label.scrollOffset);
        label.update(300000, 0);
        assertEquals(0, label.scrollOffset);
        assertTrue(label.paused && label.scrollLeft);
    }

    @Test
    public void focusableLabelScrollsOnlyWhenSelected() {
        // A focusable label should stay still until it is selected. Selecting it asks for a
        // repaint of itself, and deselecting resets its offset and timer.
        ScrollingLabel label = label(LONG, 0, new Screen());
        label.focusable = true;
        label.update(1501, 0);
        label.update(300, 0);
        assertEquals(0, label.scrollOffset);
        label.setActive(true);
        assertEquals(3, label.state());
        label.update(1501, 0);
        label.update(300, 0);
        assertEquals(-2, label.scrollOffset);
        label.setActive(false);
        assertEquals(0, label.scrollOffset);
        assertEquals(0, label.timer);
    }

    @Test
    public void repaintRequestMirrorsTheScreen() throws Exception {
        Screen screen = new Screen();
        ScrollingLabel label = label(LONG, 0, screen);
        // Showing starts the loop thread and sets the screen's state to 2. Hiding at once lets
        // that thread stop during the sleep.
        screen.showNotify();
        screen.hideNotify();
        Thread.sleep(100);
        label.update(1501, 0);
        label.update(300, 0);
        // While the screen awaits a full repaint, a moving label passes on 2. After the screen
        // paints, or with no screen, it asks for 3.
        assertEquals(2, label.state());
        screen.paint(Image.createImage(10, 10).getGraphics());
        label.update(300, 0);
        assertEquals(3, label.state());
        label.screen = null;
        label.setState(0);
        label.update(300, 0);
        assertEquals(3, label.state());
    }

    private static int[] paint(ScrollingLabel label) {
        // Pixels come back row by row, so index = y × width + x.
        Image image = Image.createImage(label.size.width, label.size.height);
        label.paint(image.getGraphics());
        int[] rgb = new int[label.size.width * label.size.height];
        image.getRGB(rgb, 0, label.size.width, 0, 0, label.size.width, label.size.height);
        return rgb;
    }

    private static boolean has(int[] rgb, int color) {
        for (int i = 0; i < rgb.length; i++) {
            // The alpha byte is masked off, so only the colour is compared.
            if ((rgb[i] & 0xFFFFFF) == color) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void paintDrawsScrolledTextInsideTheLabel() {
        ScrollingLabel label = label(LONG, 0, new Screen());
        int width = label.size.width;
        int[] still = paint(label);
        label.scrollOffset = -10;
        int[] moved = paint(label);
        for (int i = 0; i < moved.length; i++) {
            int x = i % width;
            // Inset columns must stay white. Inner pixels must match the unshifted image 10
            // columns to the right, and x < width - 14 keeps that source inside the inner area.
            if ((x < 4) || (x >= width - 4)) {
                assertEquals(0xFFFFFF, moved[i] & 0xFFFFFF);
            } else if (x < width - 14) {
                assertEquals(still[i + 10], moved[i]);
            }
        }
        assertTrue(has(moved, 0xFF0000));
        // The blue style should appear only once the label is selected.
        label.selectedStyle = new TextStyle(Font.getDefaultFont(), 0x0000FF);
        int[] unselected = paint(label);
        assertTrue(has(unselected, 0xFF0000) && !has(unselected, 0x0000FF));
        label.setActive(true);
        assertTrue(has(paint(label), 0x0000FF));
    }

    @Test
    public void hiddenLabelRestartsItsScroll() {
        ScrollingLabel label = label(LONG, 0, new Screen());
        label.update(1501, 0);
        label.update(3000, 0);
        Graphics g = Image.createImage(10, 10).getGraphics();
        // A clip with no area means nothing is visible. The test expects that paint to reset the
        // scroll, and the next steps show the opening pause starting over.
        g.setClip(0, 0, 0, 0);
        label.paint(g);
        assertEquals(0, label.scrollOffset);
        label.update(1501, 0);
        label.update(300, 0);
        assertEquals(-2, label.scrollOffset);
    }

    @Test
    public void resourceTableHoldsTheCountsItsCommentsGive() {
        // These counts pin the table sizes, so any change to them must update the test too.
        assertEquals(7, GameResources.languageCodes.length);
        assertEquals(GameResources.languageCodes.length, GameResources.resourceDirs.length);
        assertEquals(9, GameResources.ids.length);
        assertEquals(9, GameResources.sizes.length);
        for (int i = 0; i < GameResources.colorPairs.length; i++) {
            assertEquals(2, GameResources.colorPairs[i].length);
        }
    }
}
