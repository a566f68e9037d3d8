// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart is not served here): only the
// members the app calls.
package com.github.mikephil.charting.highlight;

/** The entry of a chart that is highlighted (touched). */
public class Highlight {
    private final float x;
    private final float y;

    public Highlight(float x, float y) { this.x = x; this.y = y; }
    public float getX() { return x; }
    public float getY() { return y; }
}
