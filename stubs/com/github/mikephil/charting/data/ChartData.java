// Stand-in for the chart library's ChartData: the data sets of a chart and the largest y among them.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class ChartData {
    public List<ILineDataSet> dataSets;
    public float yMax;

    public ChartData(List<ILineDataSet> dataSets) {
        this.dataSets = dataSets;
        notifyDataChanged();
    }

    /** Removes the data set at the index, if there is one. */
    public boolean removeDataSet(int index) {
        if (index < 0 || index >= dataSets.size()) {
            return false;
        }
        dataSets.remove(index);
        notifyDataChanged();
        return true;
    }

    /** Works out the largest y again from all data sets. */
    public void notifyDataChanged() {
        // Starting at 0 keeps yMax at 0 for all-negative data; the library starts far lower.
        yMax = 0;
        for (ILineDataSet set : dataSets) {
            calcMinMax(set);
        }
    }

    /** Takes a data set's entries into the largest y. */
    public void calcMinMax(ILineDataSet set) {
        for (Entry entry : ((LineDataSet) set).entries) {
            yMax = Math.max(yMax, entry.y);
        }
    }
}
