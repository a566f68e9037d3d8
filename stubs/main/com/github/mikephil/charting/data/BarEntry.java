// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart is not served here): only the
// members the app calls. It keeps the chart data and settings; nothing is drawn.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
