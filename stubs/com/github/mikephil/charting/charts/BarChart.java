// Stand-in for the chart library (a renderer, not rebuilt): keeps what is set and draws one filled
// bar with its value per entry; the sets stand side by side at each x.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarEntry;

import g.b.a.a.e.a;
import g.b.a.a.e.b;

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

    @Override
    protected void drawSet(Canvas canvas, int index, float density) {
        a data = getData();
        b set = data.b(index);
        for (BarEntry entry : set.q) {
            float center = entry.x + (index - (data.c() - 1) / 2f) * data.j;
            paint.setColor(set.color);
            canvas.drawRect(px(center - data.j / 2), py(entry.y), px(center + data.j / 2), py(0), paint);
            drawValue(canvas, set, entry, px(center), py(entry.y));
        }
    }
}
