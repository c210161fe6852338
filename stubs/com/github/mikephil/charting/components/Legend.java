// Stand-in for MPAndroidChart's Legend, the real-named twin of c.e.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.c.e;

public class Legend extends e {

    public enum LegendVerticalAlignment { BOTTOM }

    public enum LegendHorizontalAlignment { CENTER }

    public enum LegendOrientation { HORIZONTAL }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        a(e.e_2.valueOf(alignment.name()));
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        a(e.c_2.valueOf(alignment.name()));
    }

    public void setOrientation(LegendOrientation orientation) {
        a(e.d_2.valueOf(orientation.name()));
    }
}
