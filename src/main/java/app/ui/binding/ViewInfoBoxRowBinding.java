/*
 * Binds the info box row view layout to its ConstraintLayout root and a single required text view.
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

public final class ViewInfoBoxRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView infoText;

  public ViewInfoBoxRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView infoText) {
    this.rootView = rootView;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInfoBoxRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInfoBoxRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout parameters only; the view is attached below, and only when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_info_box_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInfoBoxRowBinding bind(@NonNull View rootView) {
    // The cast needs the view under info_text to be a TextView; a different class throws
    // ClassCastException.
    TextView infoText = (TextView) rootView.findViewById(R.id.info_text);
    if (infoText == null) {
      // With a single child the lookup throws directly, naming the field "infoText" rather than
      // the resource ID info_text.
      throw new NullPointerException("Missing required view with ID: ".concat("infoText"));
    }
    // Fails with ClassCastException unless the inflated root is a ConstraintLayout.
    return new ViewInfoBoxRowBinding((ConstraintLayout) rootView, infoText);
  }
}
