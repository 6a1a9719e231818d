// Stand-in for the chart library (a renderer, not rebuilt): keeps what is set, draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import g.b.a.a.e.i_2;

public class LineChart extends Chart<i_2> {

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDragDecelerationFrictionCoef(float coefficient) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
    }
}
