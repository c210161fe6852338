// Stand-in for MPAndroidChart's YAxis, the real-named twin of c.i.
package com.github.mikephil.charting.components;

public class YAxis extends com.github.mikephil.charting.c.i {

    public enum AxisDependency { LEFT }
}
