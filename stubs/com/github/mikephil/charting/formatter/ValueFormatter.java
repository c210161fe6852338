// Stand-in for MPAndroidChart's ValueFormatter: getFormattedValue turns an axis value into its
// label; subclasses write their own.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
