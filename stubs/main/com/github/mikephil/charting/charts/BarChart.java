// Stand-in for MPAndroidChart's BarChart (com.github.PhilJay:MPAndroidChart is not served here):
// only the members the app calls. It draws the bars of its data set scaled to the view, the x
// labels through the x axis' formatter, and the marker over a tapped bar.
package com.github.mikephil.charting.charts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Draws the one data set's bars scaled from the smallest to the largest x and from zero to the
 * largest y, then the x labels and the marker over a highlighted bar. Unlike MPAndroidChart, where
 * BarChart extends BarLineChartBase, this stub extends View directly and never draws the y axes,
 * grid lines, legend or description.
 */
public class BarChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Description description = new Description();
    private final com.github.mikephil.charting.components.Legend legend = new com.github.mikephil.charting.components.Legend();
    /**
     * Empty by default, so nothing shows without data, unlike MPAndroidChart, whose default text
     * is "No chart data available.".
     */
    private String noDataText = "";
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private MarkerView marker;
    private BarEntry highlighted;
    /**
     * These flags and fitBars are only stored and read back, and nothing here acts on them, unlike
     * MPAndroidChart, which uses them for zooming, highlighting while dragging and fitting the
     * bars.
     */
    private boolean scaleYEnabled = true;
    private boolean doubleTapToZoomEnabled = true;
    private boolean highlightPerDragEnabled = true;
    private boolean drawBorders = false;
    private boolean fitBars = false;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public Description getDescription() { return description; }
    public ViewPortHandler getViewPortHandler() { return viewPortHandler; }
    public void setBorderColor(int color) { borderPaint.setColor(color); }
    public void setDrawBorders(boolean enabled) { drawBorders = enabled; }
    public void setScaleYEnabled(boolean enabled) { scaleYEnabled = enabled; }
    public boolean isScaleYEnabled() { return scaleYEnabled; }
    public void setDoubleTapToZoomEnabled(boolean enabled) { doubleTapToZoomEnabled = enabled; }
    public boolean isDoubleTapToZoomEnabled() { return doubleTapToZoomEnabled; }
    public void setHighlightPerDragEnabled(boolean enabled) { highlightPerDragEnabled = enabled; }
    public boolean isHighlightPerDragEnabled() { return highlightPerDragEnabled; }
    public void setFitBars(boolean enabled) { fitBars = enabled; }
    public void setMarker(MarkerView marker) { this.marker = marker; }
    public MarkerView getMarker() { return marker; }

    public void setData(BarData data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public BarData getData() { return data; }
    public BarData getBarData() { return data; }
    public com.github.mikephil.charting.components.Legend getLegend() { return legend; }
    /** The text shown while the chart has no data. */
    public void setNoDataText(String text) { noDataText = text != null ? text : ""; invalidate(); }
    public String getNoDataText() { return noDataText; }

    /** Highlights the entry at the highlight's x (null clears the highlight). */
    public void highlightValue(Highlight h) {
        if (h == null || data == null || data.getDataSet() == null) {
            highlighted = null;
        } else {
            Object e = data.getDataSet().getEntryForXValue(h.getX(), h.getY());
            highlighted = e instanceof BarEntry ? (BarEntry) e : null;
        }
        invalidate();
    }

    /**
     * Only redraws; MPAndroidChart also recomputes the axis ranges and the legend here.
     */
    public void notifyDataSetChanged() {
        invalidate();
    }

    private float[] range(List<BarEntry> entries) {
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = 0f;
        for (BarEntry e : entries) {
            minX = Math.min(minX, e.getX());
            maxX = Math.max(maxX, e.getX());
            maxY = Math.max(maxY, e.getY());
        }
        return new float[]{minX, maxX, maxY > 0f ? maxY : 1f};
    }

    private float xOf(BarEntry e, float[] r, float left, float width) {
        float span = r[1] - r[0];
        return span == 0f ? left + width / 2 : left + (e.getX() - r[0]) / span * width;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawBorders) {
            canvas.drawRect(0, 0, getWidth() - 1, getHeight() - 1, borderPaint);
        }
        if (data == null || data.getDataSet() == null) {
            if (!noDataText.isEmpty()) canvas.drawText(noDataText, getPaddingLeft(), getHeight() / 2f, textPaint);
            return;
        }
        BarDataSet set = data.getDataSet();
        List<BarEntry> entries = set.getValues();
        if (entries.isEmpty()) return;
        float labelHeight = xAxis.isDrawLabelsEnabled() ? textPaint.getTextSize() * 2 : 0f;
        float left = getPaddingLeft(), top = getPaddingTop();
        float width = getWidth() - getPaddingRight() - left;
        float height = getHeight() - getPaddingBottom() - top - labelHeight;
        float[] r = range(entries);
        float barWidth = Math.max(1f, width / (entries.size() * 1.25f));
        for (int i = 0; i < entries.size(); i++) {
            BarEntry e = entries.get(i);
            float cx = xOf(e, r, left + barWidth / 2, width - barWidth);
            float barTop = top + height - e.getY() / r[2] * height;
            barPaint.setColor(set.getColor(i));
            canvas.drawRect(cx - barWidth / 2, barTop, cx + barWidth / 2, top + height, barPaint);
        }
        if (xAxis.isDrawLabelsEnabled()) {
            int count = Math.max(1, Math.min(xAxis.getLabelCount(), entries.size()));
            for (int i = 0; i < count; i++) {
                BarEntry e = entries.get(count == 1 ? 0 : i * (entries.size() - 1) / (count - 1));
                float cx = xOf(e, r, left + barWidth / 2, width - barWidth);
                String label = xAxis.getValueFormatter().getAxisLabel(e.getX(), xAxis);
                canvas.drawText(label, cx - textPaint.measureText(label) / 2, top + height + textPaint.getTextSize() * 1.5f, textPaint);
            }
        }
        if (highlighted != null && marker != null) {
            marker.refreshContent(highlighted, new Highlight(highlighted.getX(), highlighted.getY()));
            MPPointF offset = marker.getOffset();
            float cx = xOf(highlighted, r, left + barWidth / 2, width - barWidth);
            float cy = top + height - highlighted.getY() / r[2] * height;
            canvas.save();
            canvas.translate(cx + offset.x, cy + offset.y);
            marker.draw(canvas);
            canvas.restore();
        }
    }

    /** A tap highlights the nearest bar and shows the marker over it. */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a lifted touch picks the nearest bar; MPAndroidChart's drag, pinch and double-tap
        // gestures are absent.
        if (data == null || data.getDataSet() == null || data.getDataSet().getValues().isEmpty()) return false;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            List<BarEntry> entries = data.getDataSet().getValues();
            float[] r = range(entries);
            float left = getPaddingLeft();
            float width = getWidth() - getPaddingRight() - left;
            float barWidth = Math.max(1f, width / (entries.size() * 1.25f));
            BarEntry nearest = null;
            float best = Float.MAX_VALUE;
            for (BarEntry e : entries) {
                float d = Math.abs(xOf(e, r, left + barWidth / 2, width - barWidth) - event.getX());
                if (d < best) {
                    best = d;
                    nearest = e;
                }
            }
            highlighted = nearest;
            invalidate();
        }
        return true;
    }
}
