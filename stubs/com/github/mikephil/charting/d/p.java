// Stand-in for MPAndroidChart's LineData under its obfuscated name (d.p): the line data sets.
package com.github.mikephil.charting.d;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.g.b.f;

import java.util.List;

public class p extends ChartData<f> {

    public p() {
    }

    public p(List<? extends f> dataSets) {
        super(dataSets);
    }
}
