// Stand-in for MPAndroidChart's CandleDataSet under its obfuscated name (d.j): keeps the candles
// and the style the code sets (f shadow colour, c shadow width, b bar space).
package com.github.mikephil.charting.d;

import com.github.mikephil.charting.data.DataSet;

import java.util.List;

public class j extends DataSet<k> {

    private int shadowColor;
    private float shadowWidth;
    private float barSpace;

    public j(List<? extends k> entries, String label) {
        super(entries, label);
    }

    public void f(int color) {
        shadowColor = color;
    }

    public void c(float width) {
        shadowWidth = width;
    }

    public void b(float space) {
        barSpace = space;
    }
}
