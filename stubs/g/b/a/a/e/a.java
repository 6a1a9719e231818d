// Stand-in for the chart library (a renderer, not rebuilt): keeps what is set, draws nothing.
package g.b.a.a.e;

/** Bar data. */
public class a extends ChartData<b> {

    /** The bar width. */
    public float j = 0.85f;

    public a(b... sets) {
        super(sets);
    }
}
