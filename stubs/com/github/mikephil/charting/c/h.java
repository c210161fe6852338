// Stand-in for MPAndroidChart's XAxis under its obfuscated name (c.h): keeps the position (a_2)
// and the formatter that turns an x value into its label.
package com.github.mikephil.charting.c;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.e.e;

public class h extends AxisBase {

    public enum a_2 { BOTTOM }

    private a_2 position;
    private e valueFormatter;

    public void a(a_2 position) {
        this.position = position;
    }

    public void a(e formatter) {
        valueFormatter = formatter;
    }
}
