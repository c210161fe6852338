// Stand-in for MPAndroidChart's ValueFormatter, the real-named twin of e.e: subclasses write
// getFormattedValue, which a hands on to.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.e.e;

public abstract class ValueFormatter extends e {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    @Override
    public String a(float value) {
        return getFormattedValue(value);
    }
}
