// Stand-in for the chart library (a renderer, not rebuilt): keeps what is set, draws nothing.
package g.b.a.a.a;

import android.animation.TimeInterpolator;

/** Easing functions. */
public class b {

    public interface d_2 extends TimeInterpolator {
    }

    /** Linear. */
    public static final d_2 a = input -> input;
}
