/*
 * Wraps a marker layout with a LinearLayout root that shows a metric's timestamp and value, and
 * gives typed access to its two text views. Callers either call one of the inflate overloads,
 * which both end in bind, or call bind on an existing view. bind looks each child up by ID and
 * throws if any is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lornelix.mobotix.android.R;

/**
 * @noinspection ALL
 */
public final class CustomMetricsMarkerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView metricTimestamp;

  @NonNull
  public final TextView metricValue;

  public CustomMetricsMarkerBinding(@NonNull final LinearLayout root,
      @NonNull final TextView metricTimestamp, @NonNull final TextView metricValue) {
    this.root = root;
    this.metricTimestamp = metricTimestamp;
    this.metricValue = metricValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CustomMetricsMarkerBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMetricsMarkerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only supplies layout parameters, and attaching is done by hand below, so parent
    // must be non-null whenever attachToParent is true.
    final View root = inflater.inflate(R.layout.custom_metrics_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMetricsMarkerBinding bind(@NonNull final View rootView) {
    // Name of the view being looked up, reported if it is missing.
    String missingId;
    // Each lookup sets missingId first, so leaving this block early reports the first view that
    // was not found; for example, a layout without the value view throws "Missing required view
    // with ID: metricValue".
    missingId: {
      missingId = "metricTimestamp";
      TextView metricTimestamp = rootView.findViewById(R.id.metric_timestamp);
      if (metricTimestamp == null) {
        break missingId;
      }

      missingId = "metricValue";
      TextView metricValue = rootView.findViewById(R.id.metric_value);
      if (metricValue == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or the cast throws ClassCastException.
      return new CustomMetricsMarkerBinding((LinearLayout) rootView, metricTimestamp, metricValue);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
