// Stand-in for MPAndroidChart's CandleEntry: a candle at x with its shadow high and low, open and
// close, and an icon; its y is the middle of the shadow.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class CandleEntry extends Entry {

    private final float high;
    private final float low;
    private final float open;
    private final float close;
    private final Drawable icon;

    public CandleEntry(float x, float high, float low, float open, float close, Drawable icon) {
        super(x, (high + low) / 2f);
        this.high = high;
        this.low = low;
        this.open = open;
        this.close = close;
        this.icon = icon;
    }
}
