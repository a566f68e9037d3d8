/*
 * Binds the info box row layout, whose root is itself an info box row, to one required child found
 * under R.id.item.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.row.EenInfoBoxRow;
import com.lornelix.mobotix.android.R;

public final class InfoBoxRowBinding implements ViewBinding {
  @NonNull
  public final EenInfoBoxRow rootView;

  @NonNull
  public final EenInfoBoxRow item;

  public InfoBoxRowBinding(@NonNull EenInfoBoxRow rootView, @NonNull EenInfoBoxRow item) {
    this.rootView = rootView;
    this.item = item;
  }

  @Override
  @NonNull
  public EenInfoBoxRow getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoBoxRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoBoxRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; the view is attached below, and only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_info_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoBoxRowBinding bind(@NonNull View rootView) {
    // findViewById also checks the root itself, so item and rootView are the same view when the
    // root carries this ID.
    EenInfoBoxRow item = (EenInfoBoxRow) rootView.findViewById(R.id.item);
    if (item == null) {
      // With one child there is no labeled block, and the check throws directly.
      throw new NullPointerException("Missing required view with ID: ".concat("item"));
    }
    return new InfoBoxRowBinding((EenInfoBoxRow) rootView, item);
  }
}
