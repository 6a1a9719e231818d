// Stand-in for the chart library (a renderer, not rebuilt): keeps what is set, draws nothing.
package g.b.a.a.a;

import android.animation.ValueAnimator;

/** The chart animator: ObjectAnimator drives its phaseX and tells the chart through a. */
public class a {

    public final ValueAnimator.AnimatorUpdateListener a;
    private float phaseX = 1f;

    public a(ValueAnimator.AnimatorUpdateListener listener) {
        this.a = listener;
    }

    public void setPhaseX(float phaseX) {
        this.phaseX = phaseX;
    }
}
