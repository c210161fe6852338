// Stand-in for MPAndroidChart's CombinedData under its obfuscated name (d.m): the line data and
// the candle data that one combined chart shows (each a replaces the earlier one), and the
// typeface of their values.
package com.github.mikephil.charting.d;

import android.graphics.Typeface;

public class m {

    private p lineData;
    private i candleData;
    private Typeface valueTypeface;

    public void a(p data) {
        lineData = data;
    }

    public void a(i data) {
        candleData = data;
    }

    public void a(Typeface typeface) {
        valueTypeface = typeface;
    }

    public p getLineData() {
        return lineData;
    }

    public i getCandleData() {
        return candleData;
    }
}
