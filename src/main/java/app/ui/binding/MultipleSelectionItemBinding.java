/*
 * Wraps the item_multiple_selection layout, whose root is itself an EenMultipleSelectionRow, so
 * there are no child views to look up. inflate builds that root and passes it to bind, which only
 * rejects null and then casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.row.EenMultipleSelectionRow;
import com.lornelix.mobotix.android.R;

public final class MultipleSelectionItemBinding implements ViewBinding {
  @NonNull
  public final EenMultipleSelectionRow rootView;

  public MultipleSelectionItemBinding(@NonNull EenMultipleSelectionRow rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public EenMultipleSelectionRow getRoot() {
    return rootView;
  }

  @NonNull
  public static MultipleSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultipleSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_multiple_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleSelectionItemBinding bind(@NonNull View rootView) {
    // Null gets a NullPointerException with the message rootView before the cast can run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root type other than EenMultipleSelectionRow throws ClassCastException.
    return new MultipleSelectionItemBinding((EenMultipleSelectionRow) rootView);
  }
}
