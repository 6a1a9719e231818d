// Stand-in for the chart library (a renderer, not rebuilt): keeps what is set, draws nothing.
package g.b.a.a.f;

/** The default label: one decimal. */
public class d_2 extends e_2 {

    @Override
    public String b(float value) {
        return String.format("%.1f", value);
    }
}
