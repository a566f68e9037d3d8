/*
 * Binds the view_single_selection_row layout, a ConstraintLayout root holding a header TextView
 * and an AppCompatImageView, to typed fields. inflate builds the row and passes it to bind, which
 * looks up the header and then the icon and throws a NullPointerException naming the first one
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.mobotix.android.R;

public final class SingleSelectionRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final AppCompatImageView selectedIcon;

  public SingleSelectionRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView header,
      @NonNull AppCompatImageView selectedIcon) {
    this.rootView = rootView;
    this.header = header;
    this.selectedIcon = selectedIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleSelectionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleSelectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done below so the inflated row
    // is what bind receives.
    View root = inflater.inflate(R.layout.view_single_selection_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleSelectionRowBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so the exception reports the first missing view.
    String missingId;
    missingId: {
      missingId = "header";
      TextView header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }

      missingId = "selectedIcon";
      // The recorded name selectedIcon is camel case while the resource id is selected_icon; the
      // message uses the recorded string.
      AppCompatImageView selectedIcon = rootView.findViewById(R.id.selected_icon);
      if (selectedIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new SingleSelectionRowBinding((ConstraintLayout) rootView, header, selectedIcon);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
