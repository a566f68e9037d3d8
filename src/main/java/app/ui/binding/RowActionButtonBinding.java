/*
 * Wraps a single-button row layout with a ConstraintLayout root and exposes the button as a typed
 * field. The inflate overloads inflate the layout and call bind, which fails with a
 * NullPointerException if the button is not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.EenButton;
import com.lornelix.mobotix.android.R;

/**
 * @noinspection ALL
 */
public final class RowActionButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final EenButton button;

  public RowActionButtonBinding(@NonNull final ConstraintLayout root,
      @NonNull final EenButton button) {
    this.root = root;
    this.button = button;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RowActionButtonBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowActionButtonBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only lends layout parameters here; attaching is done below by addView, so
    // attachToParent set to true requires a non-null parent.
    final View root = inflater.inflate(R.layout.row_action_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowActionButtonBinding bind(@NonNull final View rootView) {
    // Name of the view being looked up, reported if it is missing.
    String missingId;
    // With one lookup, the only possible message is "Missing required view with ID: button".
    missingId: {
      missingId = "button";
      EenButton button = rootView.findViewById(R.id.button);
      if (button == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new RowActionButtonBinding((ConstraintLayout) rootView, button);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
