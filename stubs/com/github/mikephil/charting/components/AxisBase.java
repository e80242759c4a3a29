// Stand-in for the chart library's AxisBase: an axis's range, labels, grid and limit lines, kept as set under
// the names their callers use.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import java.util.ArrayList;
import java.util.List;

public class AxisBase extends ComponentBase {
    /** Axis line colour. */
    public int h = Color.GRAY;
    public boolean n = true;
    public boolean o = true;
    public boolean p = true;
    public List<LimitLine> r = new ArrayList<>();
    public boolean s;
    /** Whether the maximum is set by hand, the maximum, the minimum and the range between them. */
    public boolean w;
    public float x;
    public float y;
    public float z;
    public int labelCount = 6;
    public boolean forceLabels;
    public DashPathEffect gridDash;

    public void h(int count, boolean force) {
        this.labelCount = count;
        this.forceLabels = force;
    }

    /** Sets the minimum. */
    public void g(float min) {
        this.y = min;
        this.z = Math.abs(x - min);
    }

    /** Draws the grid lines dashed. */
    public void c(float lineLength, float spaceLength, float phase) {
        this.gridDash = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }
}
