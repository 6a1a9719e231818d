// Stand-in for the chart library (a renderer, not rebuilt): keeps what is set, draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import g.b.a.a.e.a;

public class BarChart extends Chart<a> {

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public a getBarData() {
        return getData();
    }

    public void setDrawBarShadow(boolean enabled) {
    }

    /** Groups the bars. */
    public void r(float fromX, float groupSpace, float barSpace) {
        invalidate();
    }

    /** Animates the bars. */
    public void e(int durationMillis) {
        invalidate();
    }
}
