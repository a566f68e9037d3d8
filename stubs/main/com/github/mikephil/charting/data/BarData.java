// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart is not served here): only the
// members the app calls.
package com.github.mikephil.charting.data;

/** The data of a bar chart: one series. */
public class BarData {
    private final BarDataSet dataSet;
    private boolean drawValues = true;

    public BarData(BarDataSet dataSet) { this.dataSet = dataSet; }
    public BarDataSet getDataSet() { return dataSet; }
    public void setDrawValues(boolean enabled) { drawValues = enabled; }
    public boolean isDrawValuesEnabled() { return drawValues; }
}
