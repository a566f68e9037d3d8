/*
 * Axis label formatter that prints chart values with at most two decimal places, rounding halves
 * up.
 */
package app.bridge.metrics;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.math.RoundingMode;
import java.text.DecimalFormat;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DecimalValueFormatter extends ValueFormatter {

    @NotNull
    public final DecimalFormat decimalFormat = new DecimalFormat("#.##");

    @Override // com.github.mikephil.charting.formatter.ValueFormatter
    @NotNull
    public String getAxisLabel(float value, @Nullable AxisBase axisBase) {
        // Set on every call, before formatting; e.g. 2.0 gives "2" and 1.456 gives "1.46".
        this.decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        String format = this.decimalFormat.format(Float.valueOf(value));
        Intrinsics.checkNotNullExpressionValue(format, "format.format(value)");
        return format;
    }
}
