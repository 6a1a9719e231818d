// Stand-in for the chart library (a renderer, not rebuilt): keeps what is set, draws nothing.
package g.b.a.a.d;

import g.b.a.a.f.e_2;

/** An axis. */
public class a extends ComponentBase {

    /** Custom maximum set, the maximum, the minimum, the range. */
    public boolean A;
    public float B;
    public float C;
    public float D;
    /** Space on top, in percent. */
    public float I;
    /** Granularity, granularity enabled, grid lines drawn. */
    public float q;
    public boolean r;
    public boolean s = true;
    /** The value formatter. */
    public e_2 g_3;

    /** Sets the minimum. */
    public void f(float minimum) {
        C = minimum;
        D = Math.abs(B - C);
    }

    /** Sets the value formatter. */
    public void g(e_2 formatter) {
        g_3 = formatter;
    }
}
