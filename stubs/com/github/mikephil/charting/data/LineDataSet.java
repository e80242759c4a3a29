// Stand-in for the chart library's LineDataSet: entries, label and the drawing values set on it, kept under
// the names its caller uses.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class LineDataSet implements ILineDataSet {
    public final List<Entry> entries;
    public final String label;
    public int color;
    public int circleColor;
    /** Line width and circle radius in pixels. */
    public float lineWidth;
    public float circleRadius;
    public boolean j = true;
    public int B;
    public int z;
    public float E;
    public boolean y;
    public int v;
    public int w;
    public int r;
    public boolean H = true;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void h0(float width) {
        this.lineWidth = Utils.c(width);
    }

    public void j0(float radius) {
        this.circleRadius = Utils.c(radius);
    }

    public void e0(int color) {
        this.color = color;
    }

    public void i0(int color) {
        this.circleColor = color;
    }
}
