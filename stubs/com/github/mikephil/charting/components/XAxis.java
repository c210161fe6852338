// Stand-in for MPAndroidChart's XAxis, the real-named twin of c.h.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.c.h;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class XAxis extends h {

    public enum XAxisPosition { BOTTOM }

    public void setPosition(XAxisPosition position) {
        a(h.a_2.valueOf(position.name()));
    }

    public void setValueFormatter(ValueFormatter formatter) {
        a(formatter);
    }
}
