/*
 * Wraps one row built from the custom item text layout: a ConstraintLayout holding an icon
 * ImageView and two TextViews, one for the name and one for the value. inflate creates the row and
 * forwards it to bind, and bind can also be given a row view that already exists. Lookups run in
 * the order icon, name, value. The first one that is absent ends binding with a
 * NullPointerException naming that field.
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

public final class CustomItemTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemTextIcon;

  @NonNull
  public final TextView textItemTextName;

  @NonNull
  public final TextView textItemTextValue;

  public CustomItemTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivItemTextIcon,
      @NonNull TextView textItemTextName, @NonNull TextView textItemTextValue) {
    this.rootView = rootView;
    this.ivItemTextIcon = ivItemTextIcon;
    this.textItemTextName = textItemTextName;
    this.textItemTextValue = textItemTextValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it supplies layout parameters only. Passing true to the inflater would
    // also attach the row, and that step is left to the addView call below.
    View root = inflater.inflate(R.layout.row_custom_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomItemTextBinding bind(@NonNull View rootView) {
    // Exits with the name of the first required view that is missing.
    String missingId;
    missingId: {
      ImageView ivItemTextIcon = (ImageView) rootView.findViewById(R.id.iv_item_text_icon);
      if (ivItemTextIcon == null) {
        missingId = "ivItemTextIcon";
        break missingId;
      }

      TextView textItemTextName = (TextView) rootView.findViewById(R.id.text_item_text_name);
      if (textItemTextName == null) {
        missingId = "textItemTextName";
        break missingId;
      }

      TextView textItemTextValue = (TextView) rootView.findViewById(R.id.text_item_text_value);
      if (textItemTextValue == null) {
        missingId = "textItemTextValue";
        break missingId;
      }

      // Reached only after all three lookups returned non-null views. The casts throw
      // ClassCastException if an id maps to a view of another type, including a root that is not a
      // ConstraintLayout.
      return new CustomItemTextBinding((ConstraintLayout) rootView, ivItemTextIcon,
          textItemTextName, textItemTextValue);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
