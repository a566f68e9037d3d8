/*
 * Wraps the custom_bridge_metrics_marker layout: a LinearLayout root holding two TextViews,
 * metricTimestamp and metricValue. Callers either inflate it, optionally adding it to a parent, or
 * bind a root that was already inflated. Both paths end in bind, which returns a binding only when
 * both text views are present under the root.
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

public final class CustomBridgeMetricsMarkerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView metricTimestamp;

  @NonNull
  public final TextView metricValue;

  public CustomBridgeMetricsMarkerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView metricTimestamp, @NonNull TextView metricValue) {
    this.rootView = rootView;
    this.metricTimestamp = metricTimestamp;
    this.metricValue = metricValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBridgeMetricsMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBridgeMetricsMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_bridge_metrics_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBridgeMetricsMarkerBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      // Each lookup records its field name first, so if metric_value is absent the exception reads
      // Missing required view with ID: metricValue.
      id = R.id.metric_timestamp;
      missingId = "metricTimestamp";
      TextView metricTimestamp = rootView.findViewById(id);
      if (metricTimestamp == null) {
        break missingId;
      }

      id = R.id.metric_value;
      missingId = "metricValue";
      TextView metricValue = rootView.findViewById(id);
      if (metricValue == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means a root of another type fails here with
      // ClassCastException, not with the missing-view message.
      return new CustomBridgeMetricsMarkerBinding((LinearLayout) rootView, metricTimestamp,
          metricValue);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
