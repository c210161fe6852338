// Stand-in for MPAndroidChart's YAxis under its obfuscated name (c.i); a_2 is AxisDependency.
package com.github.mikephil.charting.c;

import com.github.mikephil.charting.components.AxisBase;

public class i extends AxisBase {

    public enum a_2 { LEFT }
}
