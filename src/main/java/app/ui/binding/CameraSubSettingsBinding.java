/*
 * Binds the fragment_camera_sub_settings layout, whose root is a MotionLayout, to typed fields for
 * its RecyclerView and toolbar. inflate builds the tree and passes its root to bind. bind looks up
 * both children by id and either returns a full binding or throws a NullPointerException naming
 * the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.EenToolbar;
import com.lornelix.mobotix.android.R;

public final class CameraSubSettingsBinding implements ViewBinding {
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final RecyclerView recyclerSubSettings;

  @NonNull
  public final EenToolbar toolbar;

  public CameraSubSettingsBinding(@NonNull MotionLayout rootView,
      @NonNull RecyclerView recyclerSubSettings, @NonNull EenToolbar toolbar) {
    this.rootView = rootView;
    this.recyclerSubSettings = recyclerSubSettings;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraSubSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraSubSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the inflated root layout parameters from parent while
    // still returning that root itself; attachToParent true then requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.fragment_camera_sub_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraSubSettingsBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The recycler is sought first, so a root lacking both children reports recyclerSubSettings;
    // the message carries the field name, not the resource id name recycler_sub_settings.
    missingId: {
      id = R.id.recycler_sub_settings;
      missingId = "recyclerSubSettings";
      RecyclerView recyclerSubSettings = rootView.findViewById(id);
      if (recyclerSubSettings == null) {
        break missingId;
      }

      id = R.id.toolbar;
      missingId = "toolbar";
      EenToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new CameraSubSettingsBinding((MotionLayout) rootView, recyclerSubSettings, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
