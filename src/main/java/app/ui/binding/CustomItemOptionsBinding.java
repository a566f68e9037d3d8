/*
 * Binds a row layout made of an icon, a name label and a value label, with a ConstraintLayout as
 * its root. inflate builds the row and then delegates to bind, which looks up the three children
 * in order and throws on the first one missing.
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

public final class CustomItemOptionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView itemOptionsIcon;

  @NonNull
  public final TextView itemOptionsName;

  @NonNull
  public final TextView itemOptionsValue;

  public CustomItemOptionsBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView itemOptionsIcon, @NonNull TextView itemOptionsName,
      @NonNull TextView itemOptionsValue) {
    this.root = root;
    this.itemOptionsIcon = itemOptionsIcon;
    this.itemOptionsName = itemOptionsName;
    this.itemOptionsValue = itemOptionsValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CustomItemOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomItemOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached, and parent, if given, supplies only layout parameters. When
    // attachToParent is true the row is added here, and this needs a non-null parent.
    View root = inflater.inflate(R.layout.row_custom_item_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomItemOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records the binding name of its view before breaking out on a miss.
    String missingId;
    missingId: {
      // The names recorded for the error message differ from the field names. A missing icon is
      // reported as "ivItemOptions", not as itemOptionsIcon, so searches on the message should use
      // these strings.
      missingId = "ivItemOptions";
      ImageView itemOptionsIcon = rootView.findViewById(R.id.iv_item_options);
      if (itemOptionsIcon == null) {
        break missingId;
      }

      missingId = "textItemOptionsName";
      TextView itemOptionsName = rootView.findViewById(R.id.text_item_options_name);
      if (itemOptionsName == null) {
        break missingId;
      }

      missingId = "textItemOptionsValue";
      TextView itemOptionsValue = rootView.findViewById(R.id.text_item_options_value);
      if (itemOptionsValue == null) {
        break missingId;
      }

      return new CustomItemOptionsBinding((ConstraintLayout) rootView, itemOptionsIcon,
          itemOptionsName, itemOptionsValue);
    }
    // If the icon is found but text_item_options_name is missing, the message ends in
    // "textItemOptionsName", and the value lookup never runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
