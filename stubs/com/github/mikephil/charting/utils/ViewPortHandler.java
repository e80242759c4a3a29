// Stand-in for the chart library's ViewPortHandler: it keeps the zoom limits set on it.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
    public float maxScaleX = Float.MAX_VALUE;
    public float maxScaleY = Float.MAX_VALUE;

    public void setMaximumScaleX(float scale) {
        this.maxScaleX = scale;
    }

    public void setMaximumScaleY(float scale) {
        this.maxScaleY = scale;
    }
}
