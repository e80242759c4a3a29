// Stand-in for the chart library's ChartData: the data sets of a chart and the largest y among them, under the
// names its caller uses.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class ChartData {
    public List<ILineDataSet> i;
    public float yMax;

    public ChartData(List<ILineDataSet> dataSets) {
        this.i = dataSets;
        a();
    }

    /** Removes the data set at the index, if there is one. */
    public boolean i(int index) {
        if (index < 0 || index >= i.size()) {
            return false;
        }
        i.remove(index);
        a();
        return true;
    }

    /** Works out the largest y again from all data sets. */
    public void a() {
        yMax = 0;
        for (ILineDataSet set : i) {
            b(set);
        }
    }

    /** Takes a data set's entries into the largest y. */
    public void b(ILineDataSet set) {
        for (Entry entry : ((LineDataSet) set).entries) {
            yMax = Math.max(yMax, entry.y);
        }
    }
}
