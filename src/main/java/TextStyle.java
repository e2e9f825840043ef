/*
 * Pairs a font with a colour and draws text positioned by its baseline. The margins let callers
 * size a line around that baseline.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class TextStyle
{
    public int      baseline     = 0;
    public int      marginTop    = 0;
    public int      marginBottom = 0;
    private Font    font         = null;
    private int     color        = 0;

    public TextStyle(Font font, int color) {
        this.font = font;
        this.color = color;
        // marginBottom is the part of the line below the baseline; for example, height 16 and
        // baseline 13 give 3.
        this.baseline = font.getBaselinePosition();
        this.marginBottom = font.getHeight() - this.baseline;
    }

    public int width(String text) {
        return this.font.stringWidth(text);
    }

    /**
     * Draws text from character "from" on; y is the baseline, so the line's top is y - baseline.
     */
    public void draw(Graphics g, String text, int x, int y, int anchor, int from) {
        g.setFont(this.font);
        g.setColor(this.color);
        g.drawSubstring(text, from, text.length() - from, x, y - this.baseline, anchor);
    }
}
