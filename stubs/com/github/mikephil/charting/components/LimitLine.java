// Stand-in for the chart library's LimitLine: a labelled line at one value of an axis, kept as set.
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.utils.Utils;

public class LimitLine extends ComponentBase {
    public final float limit;
    public final String label;
    /** Line width in pixels. */
    public float lineWidth = Utils.convertDpToPixel(2f);
    public DashPathEffect dashPathEffect;
    public int labelPosition;
    public int lineColor;

    public LimitLine(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }

    /** Sets the line width in dp. */
    public void setLineWidth(float width) {
        // No 0.2 to 12 dp clamp here, unlike the library.
        this.lineWidth = Utils.convertDpToPixel(width);
    }
}
