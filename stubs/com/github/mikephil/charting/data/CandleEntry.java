// Stand-in for MPAndroidChart's CandleEntry, the real-named twin of d.k.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.d.k;

public class CandleEntry extends k {

    public CandleEntry(float x, float high, float low, float open, float close, Drawable icon) {
        super(x, high, low, open, close, icon);
    }
}
