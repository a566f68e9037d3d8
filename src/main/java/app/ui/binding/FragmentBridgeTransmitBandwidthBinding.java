/*
 * Binds the bridge transmit-bandwidth screen, a LinearLayoutCompat root holding a single-selection
 * options list, a seek bar with its value text, and a toolbar. inflate creates the tree and passes
 * its root to bind, which looks up the four children by id in order and throws naming the first
 * one missing. Nothing here ties the slider to its text; callers keep them in sync.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.EenToolbar;
import com.lornelix.core.component.select.EenSingleSelectionRecyclerView;
import com.lornelix.mobotix.android.R;

/**
 * A view binding class for the following layout(s):
 * <ul>
 * <li>{@code R.layout.fragment_bridge_transmit_bandwidth}</li>
 * </ul>
 */
public final class FragmentBridgeTransmitBandwidthBinding implements ViewBinding {
  /**
   * bind casts its input to LinearLayoutCompat, so the layout's top-level view must be that class.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Must be the single-selection list class from the core component package; any other view under
   * R.id.options fails the cast.
   */
  @NonNull
  public final EenSingleSelectionRecyclerView options;

  @NonNull
  public final AppCompatSeekBar slider;

  @NonNull
  public final TextView sliderValue;

  @NonNull
  public final EenToolbar toolbar;

  public FragmentBridgeTransmitBandwidthBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EenSingleSelectionRecyclerView options, @NonNull AppCompatSeekBar slider,
      @NonNull TextView sliderValue, @NonNull EenToolbar toolbar) {
    this.rootView = rootView;
    this.options = options;
    this.slider = slider;
    this.sliderValue = sliderValue;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBridgeTransmitBandwidthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBridgeTransmitBandwidthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's root; a true
    // attachToParent needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_bridge_transmit_bandwidth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBridgeTransmitBandwidthBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first so the exception can report which one is missing.
    String missingId;
    missingId: {
      // Recorded names match the resource ids here, e.g. R.id.sliderValue is reported as
      // sliderValue.
      missingId = "options";
      EenSingleSelectionRecyclerView options = (EenSingleSelectionRecyclerView) rootView.findViewById(R.id.options);
      if (options == null) {
        break missingId;
      }

      missingId = "slider";
      AppCompatSeekBar slider = (AppCompatSeekBar) rootView.findViewById(R.id.slider);
      if (slider == null) {
        break missingId;
      }

      missingId = "sliderValue";
      TextView sliderValue = (TextView) rootView.findViewById(R.id.sliderValue);
      if (sliderValue == null) {
        break missingId;
      }

      missingId = "toolbar";
      EenToolbar toolbar = (EenToolbar) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast runs only after all four children were found.
      return new FragmentBridgeTransmitBandwidthBinding((LinearLayoutCompat) rootView, options,
          slider, sliderValue, toolbar);
    }
    // Reached only through a break, so missingId always names the first lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
