// Stand-in for MPAndroidChart's CombinedData, the real-named twin of d.m.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.d.i;
import com.github.mikephil.charting.d.m;
import com.github.mikephil.charting.d.p;

public class CombinedData extends m {

    public void setData(p data) {
        a(data);
    }

    public void setData(i data) {
        a(data);
    }

    public void setValueTypeface(Typeface typeface) {
        a(typeface);
    }
}
