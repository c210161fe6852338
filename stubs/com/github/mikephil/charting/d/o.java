// Stand-in for MPAndroidChart's Entry under its obfuscated name (d.o): one point, x and y.
package com.github.mikephil.charting.d;

public class o {

    private final float x;
    private final float y;

    public o(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
