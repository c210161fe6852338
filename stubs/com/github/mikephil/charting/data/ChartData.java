// Stand-in for MPAndroidChart's ChartData, the common part of line and candle data: the data
// sets in the order they were added (addDataSet).
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class ChartData<T> {

    private final List<T> dataSets = new ArrayList<>();

    public ChartData() {
    }

    public ChartData(List<? extends T> dataSets) {
        this.dataSets.addAll(dataSets);
    }

    public void addDataSet(T dataSet) {
        dataSets.add(dataSet);
    }

    public List<T> getDataSets() {
        return dataSets;
    }
}
