// Stand-in for MPAndroidChart's CandleData under its obfuscated name (d.i): the candle data sets.
package com.github.mikephil.charting.d;

import com.github.mikephil.charting.data.ChartData;

public class i extends ChartData<j> {
}
