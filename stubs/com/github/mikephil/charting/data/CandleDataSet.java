// Stand-in for MPAndroidChart's CandleDataSet: keeps the candles and the style the code sets
// (shadow colour and width, bar space).
package com.github.mikephil.charting.data;

import java.util.List;

public class CandleDataSet extends DataSet<CandleEntry> {

    private int shadowColor;
    private float shadowWidth;
    private float barSpace;

    public CandleDataSet(List<? extends CandleEntry> entries, String label) {
        super(entries, label);
    }

    public void setShadowColor(int color) {
        shadowColor = color;
    }

    public void setShadowWidth(float width) {
        shadowWidth = width;
    }

    public void setBarSpace(float space) {
        barSpace = space;
    }
}
