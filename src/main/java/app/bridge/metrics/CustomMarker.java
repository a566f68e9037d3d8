/*
 * Chart marker popup that, when a bar is highlighted, fills two text views: one with the bar's x
 * label extended by the end of its period, one with the metric value rounded to at most two
 * decimals. The owner must call setMetricType, setChartPeriodStep and setXValues before the chart
 * highlights a bar, and should pass the chart's BarData so two-series charts can show both values.
 * refreshContent picks the value text by metric type through WhenMappings and reads paired series
 * out of barData, while createTimeStampText parses the x label and appends the period's end time.
 * getOffset then places the popup up and to the left of the touched point.
 */
package app.bridge.metrics;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lornelix.core.ui.settings.bridge.view.metrics.BridgeMetricsFragment;
import com.lornelix.mobotix.android.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import app.util.helpers.CommonUtils;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "", d2 = {"Lcom/lornelix/core/ui/settings/bridge/view/metrics/CustomMarker;", "Lcom/github/mikephil/charting/components/MarkerView;", "context", "Landroid/content/Context;", "layoutResource", "", "(Landroid/content/Context;I)V", "barData", "Lcom/github/mikephil/charting/data/BarData;", "getBarData", "()Lcom/github/mikephil/charting/data/BarData;", "setBarData", "(Lcom/github/mikephil/charting/data/BarData;)V", "chartPeriodStep", "Lcom/lornelix/core/ui/settings/bridge/view/metrics/BridgeMetricsFragment$ChartPeriodStep;", "getChartPeriodStep", "()Lcom/lornelix/core/ui/settings/bridge/view/metrics/BridgeMetricsFragment$ChartPeriodStep;", "setChartPeriodStep", "(Lcom/lornelix/core/ui/settings/bridge/view/metrics/BridgeMetricsFragment$ChartPeriodStep;)V", "metricType", "Lcom/lornelix/core/ui/settings/bridge/view/metrics/BridgeMetricsFragment$MetricType;", "getMetricType", "()Lcom/lornelix/core/ui/settings/bridge/view/metrics/BridgeMetricsFragment$MetricType;", "setMetricType", "(Lcom/lornelix/core/ui/settings/bridge/view/metrics/BridgeMetricsFragment$MetricType;)V", "xValues", "", "", "getXValues", "()Ljava/util/List;", "setXValues", "(Ljava/util/List;)V", "createTimeStampText", "xValue", "getOffset", "Lcom/github/mikephil/charting/utils/MPPointF;", "refreshContent", "", "e", "Lcom/github/mikephil/charting/data/Entry;", "highlight", "Lcom/github/mikephil/charting/highlight/Highlight;", "core_WMobotixRelease"}, k = 1, mv = {1, 7, 1}, xi = 48)
public final class CustomMarker extends MarkerView {

    // Chart data used to look up the companion series at the highlighted x; it starts as an empty
    // BarData, so the two-series branches of refreshContent run only once the real data is set.
    @NotNull
    public BarData barData;

    // Left null until setChartPeriodStep; getChartPeriodStep throws while it is unset, which makes
    // every timestamp lookup fail.
    public BridgeMetricsFragment.ChartPeriodStep chartPeriodStep;

    // Left null until setMetricType; refreshContent reads it first, so a highlight before the
    // setter throws.
    public BridgeMetricsFragment.MetricType metricType;

    // Labels indexed by bar x position; refreshContent truncates the entry's x to an int index, so
    // the list must cover every x in the chart.
    @NotNull
    public List<String> xValues;

    // Views already looked up by id
    @NotNull
    public Map<Integer, View> viewCache;

    public CustomMarker(@Nullable Context context, int layoutResource) {
        super(context, layoutResource);
        // Backs findCachedView; only successful lookups are stored.
        this.viewCache = new LinkedHashMap<>();
        // Starts empty, so any highlight before setXValues fails with an index error.
        this.xValues = CollectionsKt.emptyList();
        this.barData = new BarData();
    }

    // Returns the label itself followed by the formatted end time of its period, or the label
    // unchanged when parsing yields null; a parse failure propagates through sneakyThrow.
    private final String createTimeStampText(String str) {
        int periodOffset;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("", Locale.getDefault());
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("", Locale.getDefault());
            Date parse = simpleDateFormat.parse(str);
            if (parse != null) {
                // Offset from the period start to its last minute
                switch (WhenMappings.$SwitchMap$com$een$core$ui$settings$bridge$view$metrics$BridgeMetricsFragment$ChartPeriodStep[getChartPeriodStep().ordinal()]) {
                    case 1:
                        periodOffset = 3540000;
                        break;
                    case 2:
                        periodOffset = 14340000;
                        break;
                    case 3:
                        periodOffset = 43140000;
                        break;
                    case 4:
                        periodOffset = 86340000;
                        break;
                    case 5:
                        periodOffset = 604740000;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // Period end = parsed start + offset, e.g. for OneHour the parsed start time plus
                // 3540000 ms.
                long time = parse.getTime() + periodOffset;
                StringBuilder newBuilderString = CommonUtils.newBuilderString(str);
                // The seven-day step formats with the same pattern used for parsing; all shorter
                // steps use the second formatter.
                if (getChartPeriodStep() == BridgeMetricsFragment.ChartPeriodStep.SevenDays) {
                    str = CommonUtils.newBuilderString("").append(simpleDateFormat.format(Long.valueOf(time))).toString();
                } else {
                    str = CommonUtils.newBuilderString("").append(simpleDateFormat2.format(Long.valueOf(time))).toString();
                }
                StringBuilder append = newBuilderString.append(str);
                return append.toString();
            }
            return str;
        } catch (Throwable throwable) {
            // Rethrows the original throwable as is, so callers see the ParseException itself
            // rather than a wrapper.
            throw sneakyThrow(throwable);
        }
    }

    @NotNull
    public final BarData getBarData() {
        return this.barData;
    }

    @NotNull
    public final BridgeMetricsFragment.ChartPeriodStep getChartPeriodStep() {
        // Throws while setChartPeriodStep has not yet been called.
        BridgeMetricsFragment.ChartPeriodStep chartPeriodStep = this.chartPeriodStep;
        if (chartPeriodStep == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chartPeriodStep");
            return null;
        }
        return chartPeriodStep;
    }

    @NotNull
    public final BridgeMetricsFragment.MetricType getMetricType() {
        BridgeMetricsFragment.MetricType metricType = this.metricType;
        if (metricType != null) {
            return metricType;
        }
        Intrinsics.throwUninitializedPropertyAccessException("metricType");
        return null;
    }

    @Override // com.github.mikephil.charting.components.MarkerView
    @Nullable
    public MPPointF getOffset() {
        // Negative width and height shift the popup so its bottom-right corner sits on the
        // highlighted point.
        return new MPPointF(-getWidth(), -getHeight());
    }

    @NotNull
    public final List<String> getXValues() {
        return this.xValues;
    }

    // Builds the value text for the entry's metric type, sets both text views, then lets
    // MarkerView lay itself out; the timestamp label is xValues at (int) entry.getX(), e.g. x 3.0
    // gives xValues[3].
    @Override // com.github.mikephil.charting.components.MarkerView, com.github.mikephil.charting.listener.IMarker
    public void refreshContent(@NotNull Entry entry, @Nullable Highlight highlight) {
        Intrinsics.checkNotNullParameter(entry, "");
        String format = "#.##";
        // "#.##" with HALF_UP drops trailing zeros and keeps at most two decimals: 4.0 gives "4",
        // 3.456 gives "3.46".
        DecimalFormat decimalFormat = new DecimalFormat(format);
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        // Case numbers come from WhenMappings: 1 CloudBandwidth, 2 MeasuredBandwidth, 3 Storage, 4
        // DeltaStorage.
        int metricCase = WhenMappings.$SwitchMap$com$een$core$ui$settings$bridge$view$metrics$BridgeMetricsFragment$MetricType[getMetricType().ordinal()];
        if (metricCase != 1) {
            if (metricCase != 2) {
                if (metricCase != 3) {
                    if (metricCase != 4) {
                        format = "";
                    } else {
                        format = getContext().getString(R.string.DeltaStorage) + ": " + decimalFormat.format(Float.valueOf(entry.getY())) + "";
                    }
                } else if (this.barData.getDataSetCount() == 2) {
                    // Both series are read at the entry's x, so the popup shows the same values
                    // whichever of the two bars was touched.
                    float totalStorage = this.barData.getDataSets().get(0).getEntryForXValue(entry.getX(), entry.getY()).getY();
                    float usedStorage = this.barData.getDataSets().get(1).getEntryForXValue(entry.getX(), entry.getY()).getY();
                    // Available = total − used, e.g. total 10 and used 4 show 6 available and 4
                    // used.
                    float availableStorage = totalStorage - usedStorage;
                    format = getContext().getString(R.string.StorageAvailable) + ": " + decimalFormat.format(Float.valueOf(availableStorage)) + "" + getContext().getString(R.string.Used) + ": " + decimalFormat.format(Float.valueOf(usedStorage)) + "";
                } else {
                    format = decimalFormat.format(Float.valueOf(entry.getY()));
                    Intrinsics.checkNotNullExpressionValue(format, "");
                }
            } else {
                format = getContext().getString(R.string.Measured) + ": " + decimalFormat.format(Float.valueOf(entry.getY())) + "";
            }
        } else if (this.barData.getDataSetCount() == 2) {
            // With exactly two series, series 0 holds on-demand and series 1 realtime values; any
            // other count shows just the touched entry's y.
            float onDemandValue = this.barData.getDataSets().get(0).getEntryForXValue(entry.getX(), entry.getY()).getY();
            float realtimeValue = this.barData.getDataSets().get(1).getEntryForXValue(entry.getX(), entry.getY()).getY();
            format = getContext().getString(R.string.BackgroundOn_Demand) + ": " + decimalFormat.format(Float.valueOf(onDemandValue)) + "" + getContext().getString(R.string.Realtime) + ": " + decimalFormat.format(Float.valueOf(realtimeValue)) + "";
        } else {
            format = decimalFormat.format(Float.valueOf(entry.getY()));
            Intrinsics.checkNotNullExpressionValue(format, "");
        }
        ((TextView) getRootView().findViewById(R.id.metric_timestamp)).setText(createTimeStampText(this.xValues.get((int) entry.getX())));
        ((TextView) getRootView().findViewById(R.id.metric_value)).setText(format);
        // Called after the texts are set so MarkerView measures and lays out the popup with the
        // new content.
        super.refreshContent(entry, highlight);
    }

    public final void setBarData(@NotNull BarData barData) {
        Intrinsics.checkNotNullParameter(barData, "<set-?>");
        this.barData = barData;
    }

    public final void setChartPeriodStep(@NotNull BridgeMetricsFragment.ChartPeriodStep chartPeriodStep) {
        Intrinsics.checkNotNullParameter(chartPeriodStep, "<set-?>");
        this.chartPeriodStep = chartPeriodStep;
    }

    public final void setMetricType(@NotNull BridgeMetricsFragment.MetricType metricType) {
        Intrinsics.checkNotNullParameter(metricType, "<set-?>");
        this.metricType = metricType;
    }

    public final void setXValues(@NotNull List<String> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.xValues = list;
    }

    // Looks up a child view by id once and reuses it; a missing id is not cached, so every later
    // call searches again.
    @Nullable
    public View findCachedView(int id) {
        Map<Integer, View> viewCache = this.viewCache;
        View view = viewCache.get(id);
        if (view == null) {
            View findViewById = findViewById(id);
            if (findViewById != null) {
                viewCache.put(id, findViewById);
                view = findViewById;
            } else {
                view = null;
            }
        }
        return view;
    }

    // Empties the cache so the next findCachedView call searches the view tree afresh.
    public void clearCachedViews() {
        this.viewCache.clear();
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked and erased, so any throwable, checked or
        // not, leaves unchanged; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

    // Maps enum ordinals to the case numbers the switches use; a constant not listed keeps 0,
    // which reaches the default branch in createTimeStampText.
    public static final class WhenMappings {
        public static final int[] $SwitchMap$com$een$core$ui$settings$bridge$view$metrics$BridgeMetricsFragment$MetricType;
        public static final int[] $SwitchMap$com$een$core$ui$settings$bridge$view$metrics$BridgeMetricsFragment$ChartPeriodStep;

        static {
            // Sized from values() so every ordinal of the enum is a valid index.
            int[] metricTypes = new int[BridgeMetricsFragment.MetricType.values().length];
            metricTypes[BridgeMetricsFragment.MetricType.CloudBandwidth.ordinal()] = 1;
            metricTypes[BridgeMetricsFragment.MetricType.MeasuredBandwidth.ordinal()] = 2;
            metricTypes[BridgeMetricsFragment.MetricType.Storage.ordinal()] = 3;
            metricTypes[BridgeMetricsFragment.MetricType.DeltaStorage.ordinal()] = 4;
            $SwitchMap$com$een$core$ui$settings$bridge$view$metrics$BridgeMetricsFragment$MetricType = metricTypes;
            int[] periodSteps = new int[BridgeMetricsFragment.ChartPeriodStep.values().length];
            periodSteps[BridgeMetricsFragment.ChartPeriodStep.OneHour.ordinal()] = 1;
            periodSteps[BridgeMetricsFragment.ChartPeriodStep.FourHours.ordinal()] = 2;
            periodSteps[BridgeMetricsFragment.ChartPeriodStep.TwelveHours.ordinal()] = 3;
            periodSteps[BridgeMetricsFragment.ChartPeriodStep.OneDay.ordinal()] = 4;
            periodSteps[BridgeMetricsFragment.ChartPeriodStep.SevenDays.ordinal()] = 5;
            $SwitchMap$com$een$core$ui$settings$bridge$view$metrics$BridgeMetricsFragment$ChartPeriodStep = periodSteps;
        }
    }
}
