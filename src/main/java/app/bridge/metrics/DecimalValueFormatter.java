package app.bridge.metrics;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.math.RoundingMode;
import java.text.DecimalFormat;

import l.m2.w.f0;

import q.g.a.d;
import q.g.a.e_2;

public final class DecimalValueFormatter extends ValueFormatter {

    @d
    public final DecimalFormat decimalFormat = new DecimalFormat("#.##");

    @Override // com.github.mikephil.charting.formatter.ValueFormatter
    @d
    public String b(float value, @e_2 AxisBase axisBase) {
        this.decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        String format = this.decimalFormat.format(Float.valueOf(value));
        f0.d(format, "format.format(value)");
        return format;
    }
}
