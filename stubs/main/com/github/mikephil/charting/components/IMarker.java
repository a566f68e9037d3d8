// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart is not served here): only the
// members the app calls. It keeps the chart data and settings; nothing is drawn.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public interface IMarker {
    MPPointF getOffset();

    void refreshContent(Entry e, Highlight highlight);
}
