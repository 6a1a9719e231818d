// Stand-in for the chart library (a renderer, not rebuilt): keeps what is set, draws nothing.
package g.b.a.a.f;

/** Turns a value into its label. */
public abstract class e_2 {

    public abstract String b(float value);
}
