// Stand-in for MPAndroidChart's CandleData, the real-named twin of d.i.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.d.i;

public class CandleData extends i {
}
