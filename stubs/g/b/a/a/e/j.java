// Stand-in for the chart library (a renderer, not rebuilt): keeps what is set, draws nothing.
package g.b.a.a.e;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

/** A line data set. */
public class j extends DataSet<Entry> {

    /** Fill alpha, fill colour, fill drawn, highlight colour. */
    public int A;
    public int z;
    public boolean K;
    public int v;
    public float lineWidth;
    public float circleRadius;

    public j(List<Entry> entries, String label) {
        super(entries, label);
    }

    /** Sets the circle colour. */
    public void w0(int color) {
        c.clear();
        c.add(color);
    }

    /** Sets the line width. */
    public void v0(float width) {
        lineWidth = width;
    }

    /** Sets the circle radius. */
    public void x0(float radius) {
        circleRadius = radius;
    }
}
