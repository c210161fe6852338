// Stand-in for MPAndroidChart's CandleData: the candle data sets.
package com.github.mikephil.charting.data;

public class CandleData extends ChartData<CandleDataSet> {
}
