// Stand-in for the chart library (a renderer, not rebuilt): keeps what is set, draws nothing.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
