// Stand-in for the chart library (a renderer, not rebuilt): keeps what is set, draws nothing.
package g.b.a.a.d;

/** The legend. */
public class e_2 extends ComponentBase {

    /** Form. */
    public enum b {
        LINE, SQUARE
    }

    /** Horizontal alignment. */
    public enum c {
        LEFT, CENTER, RIGHT
    }

    /** Orientation. */
    public enum d_2 {
        HORIZONTAL, VERTICAL
    }

    /** Vertical alignment. */
    public enum e_3 {
        TOP, CENTER, BOTTOM
    }

    public b m = b.SQUARE;
    public c h = c.LEFT;
    public e_3 i = e_3.BOTTOM;
    public d_2 j = d_2.HORIZONTAL;
    /** Drawn inside the chart. */
    public boolean k;
    /** Space between entries. */
    public float q;
}
