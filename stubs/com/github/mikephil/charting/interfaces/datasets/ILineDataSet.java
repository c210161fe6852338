// Stand-in for MPAndroidChart's ILineDataSet: what a line data object holds.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}
