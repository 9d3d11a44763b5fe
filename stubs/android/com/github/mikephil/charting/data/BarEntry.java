// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.BarEntry (library not served).
package com.github.mikephil.charting.data;

/**
 * 一根柱子：横轴值 x，高度 y
 */
public class BarEntry {
    private float x;
    private float y;

    public BarEntry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
