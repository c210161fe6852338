// Stand-in for MPAndroidChart's CombinedData: the line data and the candle data that one combined
// chart shows (each setData replaces the earlier one), and the typeface of their values.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

public class CombinedData {

    private LineData lineData;
    private CandleData candleData;
    private Typeface valueTypeface;

    public void setData(LineData data) {
        lineData = data;
    }

    public void setData(CandleData data) {
        candleData = data;
    }

    public void setValueTypeface(Typeface typeface) {
        valueTypeface = typeface;
    }

    public LineData getLineData() {
        return lineData;
    }

    public CandleData getCandleData() {
        return candleData;
    }
}
