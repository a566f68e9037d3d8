package camera.settings.view.metrics;

import app.util2.DimensionUtils;

import com.github.mikephil.charting.components.AxisBase;

import java.text.ParseException;

import com.github.mikephil.charting.formatter.ValueFormatter;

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
    @NotNull
    public String getAxisLabel(float value, @Nullable AxisBase axis) {
        try {
            return DimensionUtils.formatAxisLabel(value);
        } catch (ParseException e) {
            // A value that does not read as hours gets no time label.
            return "";
        }
    }


}
