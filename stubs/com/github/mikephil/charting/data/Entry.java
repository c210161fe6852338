// Stand-in for MPAndroidChart's Entry, the real-named twin of d.o.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.d.o;

public class Entry extends o {

    public Entry(float x, float y) {
        super(x, y);
    }
}
