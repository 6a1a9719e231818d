// Stand-in for the chart library (a renderer, not rebuilt): keeps what is set, draws nothing.
package com.github.mikephil.charting.data;

public class Entry {

    public final float x;
    public final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
