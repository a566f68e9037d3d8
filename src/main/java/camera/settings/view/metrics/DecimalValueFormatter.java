/*
 * Turns axis values into labels with at most three decimals, rounding half up and dropping
 * trailing zeros, through one DecimalFormat kept by the formatter.
 */
package camera.settings.view.metrics;

import com.github.mikephil.charting.components.AxisBase;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.math.RoundingMode;
import java.text.DecimalFormat;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Helper class to format the given number into a number with limited decimal points
 */
public final class DecimalValueFormatter extends ValueFormatter {

    @NotNull
    public final DecimalFormat format = new DecimalFormat("#.###");


    @Override
    @NotNull
    public String getAxisLabel(float value, @Nullable AxisBase axis) {
        // Set on every call before formatting, so 0.25 gives "0.25" and 4.0 gives "4".
        this.format.setRoundingMode(RoundingMode.HALF_UP);
        String formatted = this.format.format(value);
        Intrinsics.checkNotNullExpressionValue(formatted, "format.format(value)");
        return formatted;
    }
}
