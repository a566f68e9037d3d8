// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart is not served here): only the
// members the app calls.
package com.github.mikephil.charting.data;

/** The data of a bar chart: one series. */
public class BarData {
    private final BarDataSet dataSet;
    private final java.util.List<com.github.mikephil.charting.interfaces.datasets.IBarDataSet> dataSets;
    private boolean drawValues = true;

    /** Data with no series yet. */
    public BarData() {
        this(new java.util.ArrayList<>());
    }

    public BarData(BarDataSet dataSet) {
        this.dataSet = dataSet;
        this.dataSets = java.util.Collections.singletonList(dataSet);
    }

    /** Several series; the first bar series is the one drawn. */
    public BarData(java.util.List<com.github.mikephil.charting.interfaces.datasets.IBarDataSet> dataSets) {
        this.dataSets = dataSets;
        BarDataSet first = null;
        for (com.github.mikephil.charting.interfaces.datasets.IBarDataSet set : dataSets) {
            if (set instanceof BarDataSet) { first = (BarDataSet) set; break; }
        }
        this.dataSet = first;
    }

    public java.util.List<com.github.mikephil.charting.interfaces.datasets.IBarDataSet> getDataSets() { return dataSets; }
    public int getDataSetCount() { return dataSets.size(); }
    public BarDataSet getDataSet() { return dataSet; }
    public void setDrawValues(boolean enabled) { drawValues = enabled; }
    public boolean isDrawValuesEnabled() { return drawValues; }
}
