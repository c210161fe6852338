// Stand-in for MPAndroidChart's LineDataSet, the real-named twin of d.q.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.c.i;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.d.o;
import com.github.mikephil.charting.d.q;

import java.util.List;

public class LineDataSet extends q {

    public enum Mode { CUBIC_BEZIER, HORIZONTAL_BEZIER }

    public LineDataSet(List<? extends o> entries, String label) {
        super(entries, label);
    }

    public void setMode(Mode mode) {
        a(q.a_2.valueOf(mode.name()));
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        a(i.a_2.valueOf(dependency.name()));
    }
}
