// Stand-in for the chart library (a renderer, not rebuilt): keeps what is set, draws nothing.
package g.b.a.a.e;

/** Line data. */
public class i_2 extends ChartData<j> {

    public i_2(j... sets) {
        super(sets);
    }
}
