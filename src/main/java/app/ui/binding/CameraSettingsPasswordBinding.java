/*
 * Wraps the camera settings password layout in typed, final references to its root and three child
 * views. Either inflate overload builds the layout and passes its root to bind. bind looks up the
 * text field, the loading overlay and the toolbar in that order, stops at the first one that is
 * missing, and otherwise hands all three to the constructor. The fields are never reassigned after
 * construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.EenToolbar;
import com.lornelix.core.component.text_field.EenConditionTextField;
import com.lornelix.mobotix.android.R;

public final class CameraSettingsPasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EenConditionTextField cameraPassword;

  @NonNull
  public final FrameLayout loadingOverlay;

  @NonNull
  public final EenToolbar toolbar;

  public CameraSettingsPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull EenConditionTextField cameraPassword, @NonNull FrameLayout loadingOverlay,
      @NonNull EenToolbar toolbar) {
    // The constructor does no checks of its own; bind is the path that confirms each view exists
    // before calling it.
    this.rootView = rootView;
    this.cameraPassword = cameraPassword;
    this.loadingOverlay = loadingOverlay;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraSettingsPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraSettingsPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout parameters from parent
    // and still return the inflated root itself rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_camera_settings_password, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraSettingsPasswordBinding bind(@NonNull View rootView) {
    // Each missing child reports its binding field name.
    String missingId;
    // Leaving the labeled block at the first null lookup means only one name is reported and later
    // children are not searched.
    missingId: {
      EenConditionTextField cameraPassword =
          (EenConditionTextField) rootView.findViewById(R.id.camera_password);
      if (cameraPassword == null) {
        missingId = "cameraPassword";
        break missingId;
      }

      FrameLayout loadingOverlay = (FrameLayout) rootView.findViewById(R.id.loading_overlay);
      if (loadingOverlay == null) {
        missingId = "loadingOverlay";
        break missingId;
      }

      EenToolbar toolbar = (EenToolbar) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        missingId = "toolbar";
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new CameraSettingsPasswordBinding((ConstraintLayout) rootView, cameraPassword,
          loadingOverlay, toolbar);
    }
    // The message uses the field name, not the resource name: a missing camera_password gives
    // "Missing required view with ID: cameraPassword".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
