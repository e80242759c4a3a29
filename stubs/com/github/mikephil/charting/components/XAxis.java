// Stand-in for the chart library's XAxis: an axis with its position.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public int position;
}
