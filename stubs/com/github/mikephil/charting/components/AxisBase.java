// Stand-in for MPAndroidChart's AxisBase, the common part of the x and y axes: keeps the range
// (axis minimum and maximum) and the granularity that the code sets.
package com.github.mikephil.charting.components;

public class AxisBase {

    private float axisMinimum;
    private float axisMaximum;
    private float granularity = 1f;
    private boolean granularityEnabled;

    public void setAxisMinimum(float minimum) {
        axisMinimum = minimum;
    }

    public void setAxisMaximum(float maximum) {
        axisMaximum = maximum;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }
}
