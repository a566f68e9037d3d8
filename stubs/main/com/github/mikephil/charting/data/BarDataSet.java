// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart is not served here): only the
// members the app calls.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** A labelled series of bars with their colours (used in turn). */
public class BarDataSet implements com.github.mikephil.charting.interfaces.datasets.IBarDataSet {
    private final List<BarEntry> entries;
    private final String label;
    private int[] colors = new int[]{0xFF8CEAFF};

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries != null ? entries : new ArrayList<>();
        this.label = label;
    }

    public List<BarEntry> getValues() { return entries; }
    @Override
    public String getLabel() { return label; }

    /** The entry whose x is closest to xValue, or null when the set is empty. */
    @Override
    public Entry getEntryForXValue(float xValue, float closestToY) {
        BarEntry nearest = null;
        for (BarEntry e : entries) {
            if (nearest == null || Math.abs(e.getX() - xValue) < Math.abs(nearest.getX() - xValue)) nearest = e;
        }
        return nearest;
    }
    public int getEntryCount() { return entries.size(); }
    public void setColors(int... colors) { if (colors.length > 0) this.colors = colors; }
    public int getColor(int index) { return colors[index % colors.length]; }
}
