// Stand-in for MPAndroidChart's LineDataSet: keeps the line's entries and the style the code sets
// (colour, line width, circle colour and radius, fill colour, value colour, mode and axis
// dependency).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {

    public enum Mode { CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private int color;
    private float lineWidth;
    private int circleColor;
    private float circleRadius;
    private int fillColor;
    private int valueTextColor;
    private Mode mode;
    private YAxis.AxisDependency axisDependency;

    public LineDataSet(List<? extends Entry> entries, String label) {
        super(entries, label);
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public void setCircleRadius(float radius) {
        circleRadius = radius;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        axisDependency = dependency;
    }
}
