/*
 * Wraps the row_switch layout, whose root is itself an EenSwitchRow, so there are no child views
 * to find. inflate builds the root and hands it to bind, which only rejects null and then casts
 * it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.row.EenSwitchRow;
import com.lornelix.mobotix.android.R;

public final class SwitchRowBinding implements ViewBinding {
  @NonNull
  public final EenSwitchRow rootView;

  public SwitchRowBinding(@NonNull EenSwitchRow rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public EenSwitchRow getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchRowBinding bind(@NonNull View rootView) {
    // Null gets a NullPointerException with the message rootView instead of reaching the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root type other than EenSwitchRow throws ClassCastException.
    return new SwitchRowBinding((EenSwitchRow) rootView);
  }
}
