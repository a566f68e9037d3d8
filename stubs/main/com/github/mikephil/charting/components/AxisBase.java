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
