// Stand-in for the chart library (a renderer, not rebuilt): keeps what is set and draws each line
// data set as a line with a dot and the value at each point.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;

import g.b.a.a.e.i_2;
import g.b.a.a.e.j;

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

    @Override
    protected void drawSet(Canvas canvas, int index, float density) {
        j set = getData().b(index);
        paint.setColor(set.color);
        paint.setStrokeWidth(set.lineWidth * density);
        for (int i = 1; i < set.q.size(); i++) {
            Entry from = set.q.get(i - 1);
            Entry to = set.q.get(i);
            canvas.drawLine(px(from.x), py(from.y), px(to.x), py(to.y), paint);
        }
        float radius = set.circleRadius * density;
        for (Entry entry : set.q) {
            paint.setColor(set.c.isEmpty() ? set.color : set.c.get(0));
            canvas.drawCircle(px(entry.x), py(entry.y), radius, paint);
            drawValue(canvas, set, entry, px(entry.x), py(entry.y) - radius);
        }
    }
}
