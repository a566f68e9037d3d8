package camera.settings.view.metrics;

import app.util2.DimensionUtils;

import com.github.mikephil.charting.components.AxisBase;

import com.github.mikephil.charting.formatter.ValueFormatter;

import l.w2.j_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Helper class to format the given axis into a human readable text
 */  public  final  class TimeAxisValueFormatter extends ValueFormatter {
    /**
     * Uses the same formatAxisLabel as the timestamp in ChartMarkerView, so axis labels and marker
     * times match.
     */
    @Override
    @j_2
    @NotNull
    public String getAxisLabel(float value, @Nullable AxisBase axis) {
        return DimensionUtils.formatAxisLabel(value);
    }


}
