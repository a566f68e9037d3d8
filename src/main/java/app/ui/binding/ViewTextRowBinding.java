/*
 * Binds a reusable text-row layout with a header, a sub-header, a value, two image views and a
 * header container, all under a ConstraintLayout root. inflate builds the row, attaches it only
 * when asked, and then delegates to bind. bind needs all six children, checks them in the order of
 * the fields, and throws on the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.mobotix.android.R;

public final class ViewTextRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView endIcon;

  @NonNull
  public final TextView header;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final TextView subHeader;

  @NonNull
  public final TextView value;

  public ViewTextRowBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView endIcon,
      @NonNull TextView header, @NonNull LinearLayout headerContainer,
      @NonNull AppCompatImageView statusIcon, @NonNull TextView subHeader,
      @NonNull TextView value) {
    this.root = root;
    this.endIcon = endIcon;
    this.header = header;
    this.headerContainer = headerContainer;
    this.statusIcon = statusIcon;
    this.subHeader = subHeader;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewTextRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Rows are inflated unattached, with parent used only for layout parameters. A list can
    // therefore pass its container as parent without having the row added to it.
    View root = inflater.inflate(R.layout.view_text_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextRowBinding bind(@NonNull View rootView) {
    // Each lookup records the binding name of its view before breaking out on a miss.
    String missingId;
    missingId: {
      missingId = "endIcon";
      AppCompatImageView endIcon = rootView.findViewById(R.id.end_icon);
      if (endIcon == null) {
        break missingId;
      }

      missingId = "header";
      TextView header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }

      missingId = "headerContainer";
      // The container is required as its own view, even if header and sub_header sit inside it.
      // Losing its ID fails bind even when both text views are still found.
      LinearLayout headerContainer = rootView.findViewById(R.id.header_container);
      if (headerContainer == null) {
        break missingId;
      }

      missingId = "statusIcon";
      AppCompatImageView statusIcon = rootView.findViewById(R.id.status_icon);
      if (statusIcon == null) {
        break missingId;
      }

      missingId = "subHeader";
      TextView subHeader = rootView.findViewById(R.id.sub_header);
      if (subHeader == null) {
        break missingId;
      }

      missingId = "value";
      TextView value = rootView.findViewById(R.id.value);
      if (value == null) {
        break missingId;
      }

      // The root is cast, not searched for. A row whose top view is not a ConstraintLayout fails
      // here, after all six lookups have passed.
      return new ViewTextRowBinding((ConstraintLayout) rootView, endIcon, header, headerContainer,
          statusIcon, subHeader, value);
    }
    // missingId holds the name of the lookup that broke out. For example, if end_icon, header and
    // header_container are found but status_icon is not, the message ends in "statusIcon".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
