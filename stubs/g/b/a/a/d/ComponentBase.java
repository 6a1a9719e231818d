// Stand-in for the chart library (a renderer, not rebuilt): keeps what is set, draws nothing.
package g.b.a.a.d;

import android.graphics.Typeface;

/** What the description, the legend and the axes share. */
public class ComponentBase {

    /** Enabled. */
    public boolean a_4 = true;
    /** Y offset. */
    public float b_3;
    /** X offset. */
    public float c_3;
    /** Typeface. */
    public Typeface d;
    /** Text colour. */
    public int f;
    public float textSize;

    /** Sets the text size. */
    public void a(float size) {
        textSize = size;
    }
}
