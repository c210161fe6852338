// Stand-in for MPAndroidChart's ILineDataSet under its obfuscated name (g.b.f): what a line
// data object holds.
package com.github.mikephil.charting.g.b;

public interface f {
}
