/*
 * Wraps the row_custom_item_action layout, a ConstraintLayout root with one TextView, so the row's
 * text view is reached through a field. inflate builds the tree and passes it to bind, which looks
 * up the text view and throws a NullPointerException naming textItemActionName if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.mobotix.android.R;

public final class CustomItemActionRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView itemActionName;

  public CustomItemActionRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemActionName) {
    this.rootView = rootView;
    this.itemActionName = itemActionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomItemActionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomItemActionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so root stays the inflated row; parent here only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.row_custom_item_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomItemActionRowBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so the exception reports the first missing view.
    String missingId;
    missingId: {
      missingId = "textItemActionName";
      TextView itemActionName = rootView.findViewById(R.id.text_item_action_name);
      if (itemActionName == null) {
        break missingId;
      }

      // The cast assumes the row's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new CustomItemActionRowBinding((ConstraintLayout) rootView, itemActionName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
