/*
 * Holds typed references to the views of the camera I/O settings fragment layout, which has a
 * MotionLayout root, a RecyclerView, a ScrollView and an EenToolbar. Callers either use one of the
 * inflate overloads, which build the view tree and hand it to bind, or call bind on a tree that
 * already exists. bind looks up each required child by id and either builds the binding or throws.
 * A returned instance therefore has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.EenToolbar;
import com.lornelix.mobotix.android.R;

public final class CameraIoSettingsBinding implements ViewBinding {
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final RecyclerView recyclerSubSettings;

  @NonNull
  public final ScrollView scrollSubSettings;

  @NonNull
  public final EenToolbar toolbar;

  public CameraIoSettingsBinding(@NonNull MotionLayout rootView,
      @NonNull RecyclerView recyclerSubSettings, @NonNull ScrollView scrollSubSettings,
      @NonNull EenToolbar toolbar) {
    this.rootView = rootView;
    this.recyclerSubSettings = recyclerSubSettings;
    this.scrollSubSettings = scrollSubSettings;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraIoSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraIoSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only for layout parameters. Attaching is done by
    // the explicit addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_camera_io_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraIoSettingsBinding bind(@NonNull View rootView) {
    // Exits with the name of the first required view that is missing.
    String missingId;
    missingId: {
      RecyclerView recyclerSubSettings = (RecyclerView) rootView.findViewById(R.id.recycler_sub_settings);
      if (recyclerSubSettings == null) {
        missingId = "recyclerSubSettings";
        break missingId;
      }

      ScrollView scrollSubSettings = (ScrollView) rootView.findViewById(R.id.scroll_sub_settings);
      if (scrollSubSettings == null) {
        missingId = "scrollSubSettings";
        break missingId;
      }

      EenToolbar toolbar = (EenToolbar) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        missingId = "toolbar";
        break missingId;
      }

      // This cast assumes the layout's top element is a MotionLayout. Any other root type fails
      // here with ClassCastException, not with the missing-view exception below.
      return new CameraIoSettingsBinding((MotionLayout) rootView, recyclerSubSettings,
          scrollSubSettings, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
