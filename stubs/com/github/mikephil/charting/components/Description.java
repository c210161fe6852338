// Stand-in for MPAndroidChart's chart Description: keeps whether it is shown (setEnabled).
package com.github.mikephil.charting.components;

public class Description {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
