// Stand-in for the chart library's LineData: the data of a line chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineData extends ChartData {
    public LineData(List<ILineDataSet> dataSets) {
        super(dataSets);
    }
}
