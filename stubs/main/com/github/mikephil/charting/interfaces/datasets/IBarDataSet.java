// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart is not served here): only the
// members the app calls. It keeps the chart data and settings; nothing is drawn.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IBarDataSet {
    /** The entry at x (the closest one), or null when the set is empty. */
    Entry getEntryForXValue(float xValue, float closestToY);

    String getLabel();
}
