// Stand-in for MPAndroidChart's ValueFormatter under its obfuscated name (e.e): a turns an axis
// value into its label.
package com.github.mikephil.charting.e;

public abstract class e {

    public abstract String a(float value);
}
