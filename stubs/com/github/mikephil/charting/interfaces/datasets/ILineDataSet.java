// Stand-in for the chart library's ILineDataSet: the type of the data sets a LineData holds.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}
