// Stand-in for the chart library (a renderer, not rebuilt): keeps what is set and draws each data
// set plainly with its values; axes, legend, grid, animation and touch are kept, not drawn.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.Entry;

import g.b.a.a.d.ComponentBase;
import g.b.a.a.d.e_2;
import g.b.a.a.d.i_2;
import g.b.a.a.e.ChartData;
import g.b.a.a.e.DataSet;

public abstract class Chart<D extends ChartData<?>> extends View {

    /** The animator. */
    public final g.b.a.a.a.a y = new g.b.a.a.a.a(animation -> invalidate());
    private final ComponentBase description = new ComponentBase();
    private final e_2 legend = new e_2();
    private final g.b.a.a.d.a xAxis = new g.b.a.a.d.a();
    private final i_2 axisLeft = new i_2();
    private final i_2 axisRight = new i_2();
    private D data;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float xMin;
    private float xMax;
    private float yMax;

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

    /** Draws each data set on one scale: x spans the entries, y runs from 0 to above the largest. */
    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            return;
        }
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        yMax = 0;
        for (int i = 0; i < data.c(); i++) {
            for (Entry entry : data.b(i).q) {
                xMin = Math.min(xMin, entry.x);
                xMax = Math.max(xMax, entry.x);
                yMax = Math.max(yMax, entry.y);
            }
        }
        if (xMin > xMax) {
            return;
        }
        yMax = yMax > 0 ? yMax * 1.1f : 1f;
        float density = getResources().getDisplayMetrics().density;
        paint.setTextSize(data.valueTextSize * density);
        paint.setTypeface(data.valueTypeface);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < data.c(); i++) {
            drawSet(canvas, i, density);
        }
    }

    /** Draws the data set at the index. */
    protected abstract void drawSet(Canvas canvas, int index, float density);

    /** The pixel x of an x value; half a unit is left on each side. */
    protected float px(float x) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        return getPaddingLeft() + (x - xMin + 0.5f) / (xMax - xMin + 1f) * width;
    }

    /** The pixel y of a y value; the top keeps room for a value's text. */
    protected float py(float y) {
        float top = getPaddingTop() + paint.getTextSize() * 1.5f;
        float bottom = getHeight() - getPaddingBottom();
        return bottom - y / yMax * (bottom - top);
    }

    /** Writes the entry's value through the set's formatter, just above the given point. */
    protected void drawValue(Canvas canvas, DataSet<?> set, Entry entry, float x, float y) {
        paint.setColor(Color.DKGRAY);
        canvas.drawText(set.valueFormatter.b(entry.y), x, y - paint.getTextSize() / 3, paint);
    }
}
