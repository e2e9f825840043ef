/**
 * Margins that apply turns into an inner Bounds, moving the origin inward and shrinking both
 * sides.
 */
public class Insets
{
    public int top    = 0;
    public int left   = 0;
    public int bottom = 0;
    public int right  = 0;

    public Bounds apply(int x, int y, int width, int height) {
        return new Bounds(x + this.left, y + this.top, width - this.left - this.right, height - this.top - this.bottom);
    }
}
