// Stand-in for MPAndroidChart's DataSet, the common part of the line and candle data sets: keeps
// the entries, the label, the value text size and whether values are drawn.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class DataSet<T extends Entry> {

    private final List<T> entries;
    private final String label;
    private float valueTextSize;
    private boolean drawValues = true;

    public DataSet(List<? extends T> entries, String label) {
        this.entries = new ArrayList<>(entries);
        this.label = label;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public String getLabel() {
        return label;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public T getEntryForIndex(int index) {
        return entries.get(index);
    }
}
