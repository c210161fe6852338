// Stand-in for MPAndroidChart's LineData, the real-named twin of d.p.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.d.p;

public class LineData extends p {
}
