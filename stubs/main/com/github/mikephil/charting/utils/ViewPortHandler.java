// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart is not served here): only the
// members the app calls.
package com.github.mikephil.charting.utils;

/** How far the chart may be zoomed. */
public class ViewPortHandler {
    private float maxScaleX = Float.MAX_VALUE;

    public void setMaximumScaleX(float scale) { maxScaleX = scale < 1f ? 1f : scale; }
    public float getMaxScaleX() { return maxScaleX; }
}
