// Stand-in for the chart library's LineDataSet: entries, label and the drawing values set on it.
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
    public boolean drawValues = true;
    public int circleHoleColor;
    public int mode;
    public float cubicIntensity;
    public boolean drawFilled;
    public int fillColor;
    public int fillAlpha;
    public int highLightColor;
    public boolean drawCircles = true;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    /**
     * Converts the width without the library's clamp to 0 to 10 dp.
     */
    public void setLineWidth(float width) {
        this.lineWidth = Utils.convertDpToPixel(width);
    }

    public void setCircleRadius(float radius) {
        this.circleRadius = Utils.convertDpToPixel(radius);
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setCircleColor(int color) {
        this.circleColor = color;
    }
}
