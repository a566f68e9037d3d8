/*
 * Binds the custom option row layout: a ConstraintLayout with a selection ImageView, a header
 * TextView and a value TextView. Both inflate overloads end in bind, which resolves the three
 * children by id in field order and returns a binding only when all are present. When
 * attachToParent is set, the inflated row is added to the given parent as its last child.
 * Otherwise the caller must add getRoot() to a parent itself.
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

public final class CustomOptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSettingOptionSelected;

  @NonNull
  public final TextView textSettingOptionHeader;

  @NonNull
  public final TextView textSettingOptionValue;

  public CustomOptionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSettingOptionSelected,
      @NonNull TextView textSettingOptionHeader, @NonNull TextView textSettingOptionValue) {
    this.rootView = rootView;
    this.ivSettingOptionSelected = ivSettingOptionSelected;
    this.textSettingOptionHeader = textSettingOptionHeader;
    this.textSettingOptionValue = textSettingOptionValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, so a null parent is accepted by this call.
    // Only the addView step below needs parent to be non-null.
    View root = inflater.inflate(R.layout.row_custom_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomOptionBinding bind(@NonNull View rootView) {
    // Exits with the name of the first required view that is missing.
    String missingId;
    missingId: {
      ImageView ivSettingOptionSelected = (ImageView) rootView.findViewById(R.id.iv_setting_option_selected);
      if (ivSettingOptionSelected == null) {
        missingId = "ivSettingOptionSelected";
        break missingId;
      }

      TextView textSettingOptionHeader = (TextView) rootView.findViewById(R.id.text_setting_option_header);
      if (textSettingOptionHeader == null) {
        missingId = "textSettingOptionHeader";
        break missingId;
      }

      TextView textSettingOptionValue = (TextView) rootView.findViewById(R.id.text_setting_option_value);
      if (textSettingOptionValue == null) {
        missingId = "textSettingOptionValue";
        break missingId;
      }

      // Casting rootView to ConstraintLayout requires the row's top element to be that type. The
      // child lookups above do not check the root's type.
      return new CustomOptionBinding((ConstraintLayout) rootView, ivSettingOptionSelected,
          textSettingOptionHeader, textSettingOptionValue);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
