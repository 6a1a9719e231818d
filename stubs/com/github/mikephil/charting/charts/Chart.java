// Stand-in for the chart library (a renderer, not rebuilt): keeps what is set, draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import g.b.a.a.d.ComponentBase;
import g.b.a.a.d.e_2;
import g.b.a.a.d.i_2;
import g.b.a.a.e.ChartData;

public abstract class Chart<D extends ChartData<?>> extends View {

    /** The animator. */
    public final g.b.a.a.a.a y = new g.b.a.a.a.a(animation -> invalidate());
    private final ComponentBase description = new ComponentBase();
    private final e_2 legend = new e_2();
    private final g.b.a.a.d.a xAxis = new g.b.a.a.d.a();
    private final i_2 axisLeft = new i_2();
    private final i_2 axisRight = new i_2();
    private D data;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ComponentBase getDescription() {
        return description;
    }

    public e_2 getLegend() {
        return legend;
    }

    public g.b.a.a.d.a getXAxis() {
        return xAxis;
    }

    public i_2 getAxisLeft() {
        return axisLeft;
    }

    public i_2 getAxisRight() {
        return axisRight;
    }

    public D getData() {
        return data;
    }

    public void setData(D data) {
        this.data = data;
        invalidate();
    }

    /** The data changed. */
    public void l() {
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }
}
