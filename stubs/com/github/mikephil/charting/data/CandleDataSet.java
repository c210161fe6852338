// Stand-in for MPAndroidChart's CandleDataSet, the real-named twin of d.j.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.d.j;
import com.github.mikephil.charting.d.k;

import java.util.List;

public class CandleDataSet extends j {

    public CandleDataSet(List<? extends k> entries, String label) {
        super(entries, label);
    }
}
