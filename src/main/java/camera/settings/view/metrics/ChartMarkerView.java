/*
 * Shows a marker above a highlighted chart point, with a time label for its x value and its y
 * value rounded to at most three decimals. refreshContent fills both text views first and then
 * calls MarkerView's own refresh. getOffset places the marker relative to the point.
 * findCachedViewById keeps found views in viewCache until clearCache empties it.
 */
package camera.settings.view.metrics;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.util2.DimensionUtils;

import com.lornelix.mobotix.android.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.math.RoundingMode;
import java.text.ParseException;
import java.text.DecimalFormat;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A helper view used when hovering over each data point
 */

public final class ChartMarkerView extends MarkerView {

    /**
     * Maps view ids to views already found by findCachedViewById; a miss is looked up once and
     * then served from here.
     */
    @NotNull
    public Map<Integer, View> viewCache;

    public ChartMarkerView(@Nullable Context context, int layoutResource) {
        super(context, layoutResource);
        viewCache = new LinkedHashMap();
    }

    @Override
    public void refreshContent(@NotNull Entry e, @Nullable Highlight highlight) {
        Intrinsics.checkNotNullParameter(e, "e");
        // The text views are found through getRootView on every refresh, not through viewCache.
        TextView timestampTextView = (TextView) this.getRootView().findViewById(R.id.metric_timestamp);
        try {
            timestampTextView.setText(DimensionUtils.formatAxisLabel(e.getX()));
        } catch (ParseException exception) {
            // An x that does not read as hours gets no time label.
            timestampTextView.setText("");
        }

        // The optional "#" digits drop trailing zeros and HALF_UP rounds the fourth decimal, so a
        // y of 2.5 shows as "2.5" and 3.0 as "3".
        DecimalFormat format = new DecimalFormat("#.###");
        format.setRoundingMode(RoundingMode.HALF_UP);
        TextView valueTextView = (TextView) this.getRootView().findViewById(R.id.metric_value);
        valueTextView.setText(format.format(e.getY()));

        // Called last because MarkerView's refresh measures and lays out the marker, so it must
        // see the new texts to size it to them.
        super.refreshContent(e, highlight);
    }

    @Nullable
    public MPPointF getOffset() {
        // Integer division halves the width before the cast, so a 101 pixel wide marker moves 50
        // pixels left, and its whole height up, so it sits centred just above the point.
        return new MPPointF((float) (-(this.getWidth() / 2)), (float) (-this.getHeight()));
    }

    @Nullable
    public View findCachedViewById(int id) {
        Map cache = this.viewCache;
        Object cached = cache.get(id);
        // A null lookup is not stored, so a later call for the same id searches the view tree
        // again.
        if (cached == null) {
            View found = this.findViewById(id);
            if (found == null) {
                return (View) null;
            }

            cached = found;
            cache.put(id, found);
        }
        return (View) cached;
    }

    public void clearCache() {
        this.viewCache.clear();
    }
}
