/*
 * A label component that draws an optional sprite frame and one line of text, and scrolls the text
 * back and forth when it is wider than its space. layout must run first, because it builds
 * textBounds, size, clip and the scrolling flag that paint and update read. update moves
 * scrollOffset between the two ends and pauses at each one, and paint draws the text shifted by
 * that offset inside the clip. setActive, layout and a failed clip in paint all reset the shared
 * scroll state, so the text starts again from its left end.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public final class ScrollingLabel extends Component
{  
    public String           label        = null;
    public TextStyle        fontStyle    = null;
    public TextStyle        selectedStyle= null;
    public int              align                 = 0;
    public Bounds           textBounds            = null;
    public boolean          scrolling             = false;
    public boolean          scrollLeft            = true;
    public boolean          paused                = true;
    public long             timer                 = 0L;
    public int              scrollOffset          = 0;
    
    private Sprite        	frames            = null;
    private int             focusedFrame     	  = -1;
    private int             normalFrame          = -1;
    private int             iconWidth             = 0;
    private int             iconHeight            = 0;
    private int             iconGap               = 0;
    private int             contentLeft           = 0;
    private int             offsetY             = 0;
    private int             frameOffsetX             = 0;
    private int             frameOffsetY             = 0;
    private boolean         autoSize              = false;
    
    /**
     * Only stores the text, style and alignment; nothing is measured until layout is called.
     */
    public ScrollingLabel(int x, int y, String str, TextStyle fontStyle, int alignment) {
        super(x, y);
        this.label = str;
        this.fontStyle = fontStyle;
        this.align = alignment;
    }
    
    /**
     * A screen in state 2 puts this label in state 2; any other screen state, or no screen at all,
     * gives state 3.
     */
    private void updateState() {
    	if ((this.screen != null) && (this.screen.state() == 2)) {
    		setState(2);
    	} else {
    		setState(3);
    	}
    }
    
    /**
     * Clearing timer and scrollOffset makes a reactivated label restart its text at the left end,
     * but the state is refreshed only for focusable labels.
     */
    public final void setActive(boolean b) {
        super.setActive(b);
        if (this.focusable) {
            updateState();
        }
        this.timer = 0L;
        this.scrollOffset = 0;
    }
    
    public final void paint(Graphics g) {
        super.paint(g);
        // When the clip gives no drawable area, the else branch resets the scroll so the text
        // starts paused at its beginning the next time it shows.
        if (this.clip.clipTo(g, null, true)) {
            if (this.selected) {
            	if(focusedFrame >=0)
            	{
            		frames.setFrame(focusedFrame);
            			frames.setPosition(this.contentLeft+frameOffsetX, this.offsetY+frameOffsetY);
            		frames.paint(g);
                }
            }
            else if(normalFrame>=0)
            {
            	frames.setFrame(normalFrame);
               frames.setPosition(this.contentLeft+frameOffsetX, this.offsetY+frameOffsetY);
            	frames.paint(g);
            }
            // The text clip is a copy of the full clip, narrowed when an icon is present: with
            // contentLeft 4, iconWidth 16 and iconGap 2 it starts at x 22.
            Bounds bounds = new Bounds(this.clip);
            if (this.iconWidth != 0) {
            	bounds.x = this.contentLeft + this.iconWidth + this.iconGap;
            	bounds.width = this.clip.width - (this.contentLeft + this.iconWidth + this.iconGap) + this.insets.left;
            }
            if (bounds.clipTo(g, null, true)) {
                // fontStyle is used when not selected or when no selectedStyle is set, otherwise
                // selectedStyle.
                if (!this.selected || (this.selectedStyle == null)) {
                	// scrollOffset, which update keeps, shifts the text left from textBounds.x.
                	this.fontStyle.draw(g, this.label, this.textBounds.x + this.scrollOffset, this.textBounds.y + this.fontStyle.baseline, Graphics.TOP | Graphics.LEFT, 0);
                } else {
                	this.selectedStyle.draw(g, this.label, this.textBounds.x + this.scrollOffset, this.textBounds.y + this.selectedStyle.baseline, Graphics.TOP | Graphics.LEFT, 0);
                }
            }
        } else {
        	this.scrollOffset = 0;
        	this.paused = true;
        	this.timer = 0L;
        	this.scrollLeft = true;
        }
    }
    
    /**
     * Each call adds delay to timer, and a pause ends once timer passes 1500.
     */
    public final void update(long delay, long anim) {
        if (this.scrolling) {
            // Scrolls only while selected, or while the label is not focusable.
            if (this.selected || !this.focusable) {
                if (this.paused) {
                    // wait at each end before scrolling again
                    this.timer = (this.timer + delay);
                    if (this.timer > 1500L) {
                        this.timer = 0L;
                        this.paused = false;
                    }
                } else {
                    long l = this.timer + delay;
                    // Moves 2 pixels per 300 units of time and carries the remainder in timer:
                    // with l 250, i is 1 and timer becomes 100.
                    int i = (int)(2L * l / 300L);
                    this.timer = (l - 300 * i / 2);
                    // j is the usable text width after the icon and gap, less one, so it is the
                    // limit for the text's right edge.
                    int j = this.clip.width - 1 - this.contentLeft + this.insets.left - this.iconWidth - this.iconGap;
                    if (this.scrollLeft) {
                        this.scrollOffset = (this.scrollOffset - i);
                        // Once the text's right edge passes inside j, the offset snaps so that
                        // edge sits at j, the direction flips and a new pause starts.
                        if (this.scrollOffset + this.textBounds.width < j) {
                            this.scrollLeft = false;
                            this.scrollOffset = (j - this.textBounds.width);
                            this.paused = true;
                            this.timer = 0L;
                        }
                    } else {
                        this.scrollOffset = (this.scrollOffset + i);
                        // Going right, the offset is clamped back to 0, the text's resting
                        // position, before the next pause.
                        if (this.scrollOffset > 0) {
                            this.scrollLeft = true;
                            this.scrollOffset = 0;
                            this.paused = true;
                            this.timer = 0L;
                        }
                    }
                    updateState();
                }
            }
        }
    }
    
    /**
     * Recomputes all geometry from the given width and derives the height from the content, also
     * stopping any scroll in progress.
     */
    public final void layout(int width, int height) {
    	this.scrollOffset = 0;
    	this.scrolling = false;
    	this.scrollLeft = true;
    	this.paused = true;
        this.timer = 0L;
        // The text starts just after the icon and gap, and its height is the baseline plus the top
        // and bottom margins.
        this.textBounds = new Bounds(this.insets.left + this.iconWidth + this.iconGap, this.insets.top,
        		this.fontStyle.width(this.label), this.fontStyle.baseline + this.fontStyle.marginTop + this.fontStyle.marginBottom);
        this.size.width = width;
        // The taller of iconHeight and the text line sets the height, and the shorter one is
        // centred vertically.
        if (this.iconHeight > this.textBounds.height) {
        	// With iconHeight 20 and a text height of 14, the height is 20 and the text sits at
        	// insets.top plus 3.
        	this.size.height = this.iconHeight;
        	this.textBounds.y = (this.insets.top + (this.iconHeight - this.textBounds.height) / 2);
        } else {
        	this.size.height = (this.textBounds.height + this.insets.top + this.insets.bottom);
        	this.offsetY = ((this.size.height - this.iconHeight) / 2);
        }
        // The clip is the inset area of the new size, and the other calculations measure the
        // available width from it.
        this.clip = this.insets.apply(0, 0, this.size.width, this.size.height);
        this.contentLeft = this.insets.left;
        // text wider than the available space scrolls
        if (this.textBounds.width > this.clip.width - this.iconWidth - this.iconGap)
        {
        	// Forcing left alignment makes both alignment branches below skip, so scrolling text
        	// starts at the left.
        	this.scrolling = true;
        	this.align = Graphics.LEFT;
        }
        if ((this.align & Graphics.HCENTER) != 0) {
        	// With insets.left 2, an icon of 16, a gap of 4, a clip width of 100 and text 40 wide,
        	// x is 2 + 20 + 20, which is 42, and contentLeft is 22.
        	this.textBounds.x = (this.insets.left + this.iconWidth + this.iconGap + (this.clip.width - this.textBounds.width - this.iconWidth - this.iconGap) / 2);
            if (this.iconWidth > 0){
            	this.contentLeft = this.textBounds.x - this.iconWidth - this.iconGap;
            }
        } else if ((this.align & Graphics.RIGHT) != 0) {
        	// Right-aligned text ends one pixel inside the right inset.
        	this.textBounds.x = (this.size.width - this.textBounds.width - this.insets.right - 1);
            if (this.iconWidth > 0){
            	this.contentLeft = this.textBounds.x - this.iconWidth - this.iconGap;
            }
        }
        // autoSize shrinks a non-scrolling label to its icon, gap, text and insets, and puts the
        // text right after the icon.
        if (this.autoSize) {
        	this.size.width = (this.scrolling ? width : this.iconWidth + this.iconGap + this.textBounds.width + this.insets.left + this.insets.right);
        	this.textBounds.x = (this.iconWidth + this.iconGap + this.insets.left);
        }
    }
}
