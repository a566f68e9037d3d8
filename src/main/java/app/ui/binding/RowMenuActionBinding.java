/*
 * Wraps a menu action row with a ConstraintLayout root and exposes its label text view. Inflating
 * goes through bind, which finds the label by ID or throws an exception naming it.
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

/**
 * @noinspection ALL
 */
public final class RowMenuActionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView rowActionLabel;

  public RowMenuActionBinding(@NonNull final ConstraintLayout root,
      @NonNull final TextView rowActionLabel) {
    this.root = root;
    this.rowActionLabel = rowActionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RowMenuActionBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates detached, with no parent layout parameters applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMenuActionBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToParent is not passed to the inflater; a true value adds the root through addView
    // below and needs a non-null parent.
    final View root = inflater.inflate(R.layout.row_menu_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMenuActionBinding bind(@NonNull final View rootView) {
    // Name of the view being looked up, reported if it is missing.
    String missingId;
    // The name reported, rowActionLabel, differs from the resource ID used for the search, so a
    // failure message names the field rather than the ID.
    missingId: {
      missingId = "rowActionLabel";
      TextView rowActionLabel = rootView.findViewById(R.id.row_action_label);
      if (rowActionLabel == null) {
        break missingId;
      }

      // The cast requires the inflated or given root to be a ConstraintLayout.
      return new RowMenuActionBinding((ConstraintLayout) rootView, rowActionLabel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
