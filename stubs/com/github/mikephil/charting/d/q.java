// Stand-in for MPAndroidChart's LineDataSet under its obfuscated name (d.q): keeps the line's
// entries and the style the code sets (c colour and width, h circle colour, b circle radius,
// i fill colour, d value colour, a mode and axis); a_2 is its Mode.
package com.github.mikephil.charting.d;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.g.b.f;

import java.util.List;

public class q extends DataSet<o> implements f {

    public enum a_2 { CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private int color;
    private float lineWidth;
    private int circleColor;
    private float circleRadius;
    private int fillColor;
    private int valueTextColor;
    private a_2 mode;
    private com.github.mikephil.charting.c.i.a_2 axisDependency;

    public q(List<? extends o> entries, String label) {
        super(entries, label);
    }

    public void c(int color) {
        this.color = color;
    }

    public void c(float width) {
        lineWidth = width;
    }

    public void h(int color) {
        circleColor = color;
    }

    public void b(float radius) {
        circleRadius = radius;
    }

    public void i(int color) {
        fillColor = color;
    }

    public void d(int color) {
        valueTextColor = color;
    }

    public void a(a_2 mode) {
        this.mode = mode;
    }

    public void a(com.github.mikephil.charting.c.i.a_2 dependency) {
        axisDependency = dependency;
    }
}
