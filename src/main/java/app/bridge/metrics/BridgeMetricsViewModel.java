package app.bridge.metrics;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.base.CameraSettingsViewModel;
import app.bridge.api.BridgeApiClient;
import app.util2.CustomState;
import app.util2.ServiceLocator;

import com.lornelix.core.model.metric.BridgeMetricsResponse;
import com.lornelix.core.model.metric.ChartMetrics;
import com.lornelix.core.model.metric.Metric;
import com.lornelix.core.ui.settings.bridge.view.metrics.BridgeMetricsFragment.ChartPeriodStep;
import com.github.mikephil.charting.data.BarEntry;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.rxkotlin.DisposableKt;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Metadata;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Metadata(
   d1 = {"\0j\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\u0018\u0002\n\u0002\u0010\u0003\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u00020\u0001B\u0019\u0012\b\b\u0002\u0010\u0002\u001a\u00020\u0003\u0012\b\b\u0002\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\u0018\u0010\u0012\u001a\u00020\u000b2\u0006\u0010\u0013\u001a\u00020\u00142\u0006\u0010\u0015\u001a\u00020\u0014H\u0002J\u001a\u0010\u0016\u001a\b\u0012\u0004\u0012\u00020\u00180\u00172\f\u0010\u0019\u001a\b\u0012\u0004\u0012\u00020\u001a0\u0017J\u0016\u0010\u001b\u001a\u00020\u001c2\u0006\u0010\u001d\u001a\u00020\u000b2\u0006\u0010\u001e\u001a\u00020\u0014J*\u0010\u001f\u001a\b\u0012\u0004\u0012\u00020\u001a0\u00172\f\u0010\u0019\u001a\b\u0012\u0004\u0012\u00020\u001a0\u00172\u0006\u0010 \u001a\u00020\u000b2\u0006\u0010!\u001a\u00020\"J\"\u0010#\u001a\b\u0012\u0004\u0012\u00020\u000b0\u00172\f\u0010\u0019\u001a\b\u0012\u0004\u0012\u00020\u001a0\u00172\u0006\u0010\u001e\u001a\u00020\u0014J\u0010\u0010$\u001a\u00020%2\u0006\u0010\u0015\u001a\u00020\u0014H\u0002J\u0010\u0010&\u001a\u00020\u00142\u0006\u0010!\u001a\u00020\"H\u0002J2\u0010'\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u001a0\u00170\u00172\f\u0010\u0019\u001a\b\u0012\u0004\u0012\u00020\u001a0\u00172\u0006\u0010 \u001a\u00020\u000b2\u0006\u0010!\u001a\u00020\"H\u0002R,\u0010\u0007\u001a \u0012\u001c\u0012\u001a\u0012\u0010\u0012\u000e\u0012\u0004\u0012\u00020\u000b\u0012\u0004\u0012\u00020\f0\n\u0012\u0004\u0012\u00020\r0\t0\bX\u0082\u0004\u00a2\u0006\u0002\n\0R/\u0010\u000e\u001a \u0012\u001c\u0012\u001a\u0012\u0010\u0012\u000e\u0012\u0004\u0012\u00020\u000b\u0012\u0004\u0012\u00020\f0\n\u0012\u0004\u0012\u00020\r0\t0\u000f\u00a2\u0006\b\n\0\u001a\u0004\b\u0010\u0010\u0011R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006("},
   d2 = {"Lcom/lornelix/core/ui/settings/bridge/view/metrics/BridgeMetricsViewModel;", "Lcom/lornelix/core/ui/CompositeViewModel;", "client", "Lcom/lornelix/core/api/bridge/VMSBridgeAPIClient;", "metricTimeStampFormatter", "Ljava/text/SimpleDateFormat;", "(Lcom/lornelix/core/api/bridge/VMSBridgeAPIClient;Ljava/text/SimpleDateFormat;)V", "_bridgeMetrics", "Landroidx/lifecycle/MutableLiveData;", "Lcom/lornelix/core/util/CustomState;", "Lkotlin/Pair;", "", "Lcom/lornelix/core/model/metric/ChartMetrics;", "", "bridgeMetrics", "Landroidx/lifecycle/LiveData;", "getBridgeMetrics", "()Landroidx/lifecycle/LiveData;", "calculateStartTimeStampForMetrics", "offset", "", "daysAgo", "createBarEntryList", "", "Lcom/github/mikephil/charting/data/BarEntry;", "metrics", "Lcom/lornelix/core/model/metric/Metric;", "fetchBridgeMetrics", "", "id", "utcOffset", "filterMetricData", "xAxisStartDateTime", "chartStep", "Lcom/lornelix/core/ui/settings/bridge/view/metrics/BridgeMetricsFragment$ChartPeriodStep;", "generateChartXValues", "getDate", "Ljava/util/Date;", "getTimeStep", "groupMetricsIntoTimeIntervals", "core_WExampleRelease"},
   k = 1,
   mv = {1, 7, 1},
   xi = 48
)
public final class BridgeMetricsViewModel extends CameraSettingsViewModel {
   @NotNull
   private final MutableLiveData<CustomState<Pair<String, ChartMetrics>, Throwable>> _bridgeMetrics;
   @NotNull
   private final LiveData<CustomState<Pair<String, ChartMetrics>, Throwable>> bridgeMetrics;
   private final BridgeApiClient client;
   private final SimpleDateFormat metricTimeStampFormatter;

   // Applies the default arguments selected by the bits of defaultsMask.
   public BridgeMetricsViewModel(BridgeApiClient client, SimpleDateFormat metricTimeStampFormatter, int defaultsMask, DefaultConstructorMarker marker) {
      this((defaultsMask & 1) != 0 ? new BridgeApiClient(ServiceLocator.INSTANCE.getApiComponentProvider().apiClient()) : client,
              (defaultsMask & 2) != 0 ? new SimpleDateFormat("yyyyMMddHHmmss.SSS", Locale.getDefault()) : metricTimeStampFormatter);
   }

   public BridgeMetricsViewModel(@NotNull BridgeApiClient client, @NotNull SimpleDateFormat metricTimeStampFormatter) {
      super();
      Intrinsics.checkNotNullParameter(client, "client");
      Intrinsics.checkNotNullParameter(metricTimeStampFormatter, "metricTimeStampFormatter");
      this.client = client;
      this.metricTimeStampFormatter = metricTimeStampFormatter;
      MutableLiveData<CustomState<Pair<String, ChartMetrics>, Throwable>> liveData = new MutableLiveData<>();
      this._bridgeMetrics = liveData;
      this.bridgeMetrics = this._bridgeMetrics;
   }

   // Midnight daysAgo days back, shifted back by the UTC offset given in seconds.
   private final String calculateStartTimeStampForMetrics(int offset, int daysAgo) {
      SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss.SSS", Locale.getDefault());
      Date date = this.getDate(-daysAgo);
      long milliSecondDateAdjusted = date.getTime() - offset * 1000;
      String formatted = sdf.format(new Date(milliSecondDateAdjusted));
      Intrinsics.checkNotNullExpressionValue(formatted, "sdf.format(Date(milliSecondDateAdjusted))");
      return formatted;
   }

   // Today at 00:00:00.000, moved by the given number of days.
   private final Date getDate(int daysAgo) {
      Calendar calendar = Calendar.getInstance();
      calendar.set(11, 0);
      calendar.set(12, 0);
      calendar.set(13, 0);
      calendar.set(14, 0);
      calendar.add(5, daysAgo);
      Date time = calendar.getTime();
      Intrinsics.checkNotNullExpressionValue(time, "getInstance().apply {\n  \u2026DATE, daysAgo)\n    }.time");
      return time;
   }

   // Splits the metrics into consecutive buckets of one chart step each, starting at startTimeStamp;
   // buckets without metrics are added as empty lists.
   private final List<List<Metric>> groupMetricsIntoTimeIntervals(List<Metric> metrics, String startTimeStamp, ChartPeriodStep chartStep) throws ParseException {
      int timeStep = this.getTimeStep(chartStep);
      List<Metric> currentGroup = new ArrayList<>();
      List<List<Metric>> groups = new ArrayList<>();
      Date startDate = this.metricTimeStampFormatter.parse(startTimeStamp);
      if (startDate != null) {
         long startOfPeriod = startDate.getTime();
         long endOfPeriod = startOfPeriod + (long)timeStep;
         Iterator<Metric> iterator = metrics.iterator();

         while(true) {
            if (!iterator.hasNext()) {
               if (!currentGroup.isEmpty()) {
                  List<Metric> newGroup = new ArrayList<>();
                  newGroup.addAll(currentGroup);
                  groups.add(newGroup);
               }

               return groups;
            }

            Metric metric = iterator.next();
            Date timestamp = this.metricTimeStampFormatter.parse(metric.getTimestamp());
            if (timestamp != null) {
               Intrinsics.checkNotNullExpressionValue(timestamp, "parse(metric.timestamp)");
               long metricTimestamp = timestamp.getTime();
               if (!(metricTimestamp >= startOfPeriod && metricTimestamp < endOfPeriod)) {
                  List<Metric> closedGroup = new ArrayList<>();
                  closedGroup.addAll(currentGroup);
                  groups.add(closedGroup);
                  currentGroup.clear();

                  do {
                     startOfPeriod += (long)timeStep;
                     endOfPeriod += (long)timeStep;
                     if (timestamp.getTime() < endOfPeriod) {
                        break;
                     }

                     List<Metric> emptyGroup = new ArrayList<>();
                     groups.add(emptyGroup);
                  } while(true);
               }

               currentGroup.add(metric);
            }
         }
      } else {
         return groups;
      }
   }

   // Length of one chart step in milliseconds.
   private final int getTimeStep(ChartPeriodStep chartStep) {
      switch(chartStep) {
      case OneHour:
         return 3600000;
      case FourHours:
         return 14400000;
      case TwelveHours:
         return 43200000;
      case OneDay:
         return 86400000;
      case SevenDays:
         return 604800000;
      default:
         throw new NoWhenBranchMatchedException();
      }
   }

   public final void fetchBridgeMetrics(@NotNull String id, int utcOffset) {
      Intrinsics.checkNotNullParameter(id, "id");
      final String startTimeStamp = this.calculateStartTimeStampForMetrics(utcOffset, 7);
      this._bridgeMetrics.setValue(CustomState.Loading.instance);
      Disposable disposable = this.client.getBridgeMetrics(id, startTimeStamp).map(BridgeMetricsViewModel::buildChartMetrics).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ChartMetrics>() {
         @Override
         public final void accept(ChartMetrics metrics) {
            _bridgeMetrics.setValue(new CustomState.Success(TuplesKt.to(startTimeStamp, metrics)));
         }
      }, new Consumer<Throwable>() {
         @Override
         public final void accept(Throwable throwable) {
            _bridgeMetrics.setValue(new CustomState.Error(throwable));
         }
      });
      Intrinsics.checkNotNullExpressionValue(disposable, "client.getBridgeMetrics(\u2026or(throwable))\n        })");
      DisposableKt.addTo(disposable, this.getDisposables());
   }

   public static final ChartMetrics buildChartMetrics(BridgeMetricsResponse metricsResponse) {
      Intrinsics.checkNotNullParameter(metricsResponse, "metricsResponse");
      ChartMetrics metrics = (new ChartMetrics()).calculateBridgeChartData(metricsResponse);
      return metrics;
   }

   @NotNull
   public final LiveData<CustomState<Pair<String, ChartMetrics>, Throwable>> getBridgeMetrics() {
      return this.bridgeMetrics;
   }

   @NotNull
   public final List<BarEntry> createBarEntryList(@NotNull List<Metric> metrics) {
      Intrinsics.checkNotNullParameter(metrics, "metrics");
      List<BarEntry> entries = new ArrayList<>();
      int index = 0;
      Iterator<Metric> iterator = metrics.iterator();

      while(iterator.hasNext()) {
         Metric metric = iterator.next();
         entries.add(new BarEntry((float)index, (float)metric.getValue()));
         ++index;
      }

      return entries;
   }

   @NotNull
   public final List<String> generateChartXValues(@NotNull List<Metric> metrics, int utcOffset) {
      try {
         Intrinsics.checkNotNullParameter(metrics, "metrics");
         List<String> xValues = new ArrayList<>();
         SimpleDateFormat localDateFormatter = new SimpleDateFormat("MM/dd, HH:mm", Locale.getDefault());
         Iterator<Metric> iterator = metrics.iterator();

         while(iterator.hasNext()) {
            Metric metric = iterator.next();
            Date parsed = this.metricTimeStampFormatter.parse(metric.getTimestamp());
            if (parsed != null) {
               long date = parsed.getTime() + utcOffset * 1000;
               String formatted = localDateFormatter.format(date);
               xValues.add(formatted);
            }
         }

         return xValues;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @NotNull
   public final List<Metric> filterMetricData(@NotNull List<Metric> metrics, @NotNull String xAxisStartDateTime, @NotNull ChartPeriodStep chartStep) {
      try {
         Intrinsics.checkNotNullParameter(metrics, "metrics");
         Intrinsics.checkNotNullParameter(xAxisStartDateTime, "xAxisStartDateTime");
         Intrinsics.checkNotNullParameter(chartStep, "chartStep");
         List<List<Metric>> groups = this.groupMetricsIntoTimeIntervals(metrics, xAxisStartDateTime, chartStep);
         int duration = this.getTimeStep(chartStep);
         List<Metric> finalList = new ArrayList<>();
         Date startDate = this.metricTimeStampFormatter.parse(xAxisStartDateTime);
         if (startDate != null) {
            long endOfPeriod = startDate.getTime();
            Iterator<List<Metric>> groupIterator = groups.iterator();

            while(groupIterator.hasNext()) {
               List<Metric> group = groupIterator.next();
               if (!group.isEmpty()) {
                  double sumValues = 0.0;

                  for (Metric metric : group) {
                     sumValues += metric.getValue();
                  }

                  String timestamp = this.metricTimeStampFormatter.format(endOfPeriod);
                  Intrinsics.checkNotNullExpressionValue(timestamp, "metricTimeStampFormatter.format(startDate)");
                  double averaged = sumValues / (double)group.size();
                  finalList.add(new Metric(timestamp, averaged));
               }

               endOfPeriod += (long)duration;
            }
         }

         return finalList;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public BridgeMetricsViewModel() {
      this((BridgeApiClient)null, (SimpleDateFormat)null, 3, (DefaultConstructorMarker)null);
   }

   // Rethrows any throwable, checked ones included, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
