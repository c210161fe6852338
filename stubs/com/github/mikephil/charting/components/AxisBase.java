// Stand-in for MPAndroidChart's AxisBase, the common part of the x and y axes: keeps the range
// (b = minimum, c = maximum) and the granularity (a) that the code sets.
package com.github.mikephil.charting.components;

public class AxisBase {

    private float axisMinimum;
    private float axisMaximum;
    private float granularity = 1f;
    private boolean granularityEnabled;

    public void b(float minimum) {
        axisMinimum = minimum;
    }

    public void c(float maximum) {
        axisMaximum = maximum;
    }

    public void a(float granularity) {
        this.granularity = granularity;
    }

    public void a(boolean enabled) {
        granularityEnabled = enabled;
    }
}
