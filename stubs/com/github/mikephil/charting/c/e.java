// Stand-in for MPAndroidChart's Legend under its obfuscated name (c.e): keeps its placement
// (e_2 vertical, c_2 horizontal, d_2 orientation), drawInside (c) and word wrap (a).
package com.github.mikephil.charting.c;

public class e {

    public enum c_2 { CENTER }

    public enum d_2 { HORIZONTAL }

    public enum e_2 { BOTTOM }

    private e_2 verticalAlignment;
    private c_2 horizontalAlignment;
    private d_2 orientation;
    private boolean drawInside;
    private boolean wordWrapEnabled;

    public void a(e_2 alignment) {
        verticalAlignment = alignment;
    }

    public void a(c_2 alignment) {
        horizontalAlignment = alignment;
    }

    public void a(d_2 orientation) {
        this.orientation = orientation;
    }

    public void c(boolean inside) {
        drawInside = inside;
    }

    public void a(boolean enabled) {
        wordWrapEnabled = enabled;
    }
}
