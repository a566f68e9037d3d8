/*
 * Binds the row_custom_item_switch layout, a ConstraintLayout holding a Switch and a TextView, to
 * typed fields. Both inflate overloads inflate without attaching, add the root to the parent if
 * asked, and then call bind. bind returns a binding only when both views are found and otherwise
 * throws NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.mobotix.android.R;

public final class CustomItemSwitchRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Switch switchItemSwitch;

  @NonNull
  public final TextView textItemSwitchName;

  public CustomItemSwitchRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull Switch switchItemSwitch, @NonNull TextView textItemSwitchName) {
    this.rootView = rootView;
    this.switchItemSwitch = switchItemSwitch;
    this.textItemSwitchName = textItemSwitchName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomItemSwitchRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomItemSwitchRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params; the explicit addView below keeps root as the row
    // itself. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.row_custom_item_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomItemSwitchRowBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view currently looked up, for the error message.
    String missingId;
    // The error names use the camelCase field names, not the snake_case XML IDs. For example, a
    // missing R.id.text_item_switch_name is reported as "textItemSwitchName".
    missingId: {
      missingId = "switchItemSwitch";
      Switch switchItemSwitch = (Switch) rootView.findViewById(R.id.switch_item_switch);
      if (switchItemSwitch == null) {
        break missingId;
      }

      missingId = "textItemSwitchName";
      TextView textItemSwitchName = (TextView) rootView.findViewById(R.id.text_item_switch_name);
      if (textItemSwitchName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row's top element is not a ConstraintLayout.
      return new CustomItemSwitchRowBinding((ConstraintLayout) rootView, switchItemSwitch,
          textItemSwitchName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
