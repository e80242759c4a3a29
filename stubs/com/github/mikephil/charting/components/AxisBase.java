// Stand-in for the chart library's AxisBase: an axis's range, labels, grid and limit lines, kept as set.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import java.util.ArrayList;
import java.util.List;

public class AxisBase extends ComponentBase {
    public int gridColor = Color.GRAY;
    public boolean drawGridLines = true;
    public boolean drawAxisLine = true;
    public boolean drawLabels = true;
    public List<LimitLine> limitLines = new ArrayList<>();
    public boolean drawLimitLinesBehindData;
    /** Whether the maximum is set by hand, the maximum, the minimum and the range between them. */
    public boolean customAxisMax;
    public float axisMaximum;
    public float axisMinimum;
    public float axisRange;
    public int labelCount = 6;
    public boolean forceLabels;
    public DashPathEffect gridDash;

    public void setLabelCount(int count, boolean force) {
        this.labelCount = count;
        this.forceLabels = force;
    }

    /**
     * Unlike the library, no flag marks the minimum as set by hand.
     */
    public void setAxisMinimum(float min) {
        this.axisMinimum = min;
        this.axisRange = Math.abs(axisMaximum - min);
    }

    /** Draws the grid lines dashed. */
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        this.gridDash = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }
}
