/*
 * Holds typed references to one row's settings icon and name text, under a ConstraintLayout root.
 * Inflate the row with an inflate overload, or bind an existing row view; both paths end in bind,
 * which throws if either child is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.mobotix.android.R;

public final class RowCustomItemMotionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView subSettingsIcon;

  @NonNull
  public final TextView motionNameText;

  /**
   * Stores both children as given; the null check happens in bind.
   */
  public RowCustomItemMotionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView subSettingsIcon, @NonNull TextView motionNameText) {
    this.rootView = rootView;
    this.subSettingsIcon = subSettingsIcon;
    this.motionNameText = motionNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCustomItemMotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCustomItemMotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.row_custom_item_motion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCustomItemMotionBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by name.
    String missingId;
    missingId: {
      // The error name here follows the resource ID rather than the field: a missing
      // R.id.iv_item_sub_settings is reported as "ivItemSubSettings", not "subSettingsIcon".
      ImageView subSettingsIcon = rootView.findViewById(R.id.iv_item_sub_settings);
      if (subSettingsIcon == null) {
        missingId = "ivItemSubSettings";
        break missingId;
      }

      TextView motionNameText = rootView.findViewById(R.id.text_item_motion_name);
      if (motionNameText == null) {
        missingId = "textItemMotionName";
        break missingId;
      }

      // This cast throws a ClassCastException if the row root is not a ConstraintLayout.
      return new RowCustomItemMotionBinding((ConstraintLayout) rootView, subSettingsIcon,
          motionNameText);
    }
    // For example, if only text_item_motion_name is missing, the message is "Missing required view
    // with ID: textItemMotionName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
