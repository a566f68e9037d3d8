// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart is not served here): only the
// members the app calls.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** An axis of a chart: whether it draws its line and labels, and how it labels values. */
public class AxisBase {
    protected boolean drawAxisLine = true;
    protected boolean drawLabels = true;
    protected boolean drawGridLines = true;
    protected int labelCount = 6;
    protected ValueFormatter valueFormatter = new ValueFormatter();
    protected float granularity = 1f;
    protected boolean customAxisMin = false;
    protected float axisMinimum = 0f;

    public void setGranularity(float granularity) { this.granularity = granularity; }
    public float getGranularity() { return granularity; }
    /** A fixed lower end of the axis instead of the data's minimum. */
    public void setAxisMinimum(float min) { customAxisMin = true; axisMinimum = min; }
    public float getAxisMinimum() { return axisMinimum; }
    public boolean isAxisMinCustom() { return customAxisMin; }
    /** Back to the lower end the data gives. */
    public void resetAxisMinimum() { customAxisMin = false; }

    public void setDrawAxisLine(boolean enabled) { drawAxisLine = enabled; }
    public boolean isDrawAxisLineEnabled() { return drawAxisLine; }
    public void setDrawLabels(boolean enabled) { drawLabels = enabled; }
    public boolean isDrawLabelsEnabled() { return drawLabels; }
    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }
    public void setLabelCount(int count) { labelCount = count; }
    public int getLabelCount() { return labelCount; }
    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter != null ? formatter : new ValueFormatter(); }
    public ValueFormatter getValueFormatter() { return valueFormatter; }
}
