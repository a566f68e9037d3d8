/*
 * Gives typed access to the managed switch fragment layout: a ConstraintLayout root with two
 * LinearLayouts (content and portsContent), a name EenTextField, two EenButtons, an
 * EenProgressView and an EenToolbar. inflate builds the tree and calls bind. bind looks up the
 * seven children by id in the order content, nameTextField, portsContent, powerCycleButton,
 * progressBar, rebootSwitchButton, toolbar, and stops at the first one that is absent. A binding
 * is returned only when all seven are present, so callers can use every field without null checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.EenButton;
import com.lornelix.core.component.EenProgressView;
import com.lornelix.core.component.EenToolbar;
import com.lornelix.core.component.text_field.EenTextField;
import com.lornelix.mobotix.android.R;

public final class ManagedSwitchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final EenTextField nameTextField;

  @NonNull
  public final LinearLayout portsContent;

  @NonNull
  public final EenButton powerCycleButton;

  @NonNull
  public final EenProgressView progressBar;

  @NonNull
  public final EenButton rebootSwitchButton;

  @NonNull
  public final EenToolbar toolbar;

  /**
   * The constructor does no lookups or checks; it only stores what it is given. Callers that
   * bypass bind must pass the right non-null views themselves.
   */
  public ManagedSwitchBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout content,
      @NonNull EenTextField nameTextField, @NonNull LinearLayout portsContent,
      @NonNull EenButton powerCycleButton, @NonNull EenProgressView progressBar,
      @NonNull EenButton rebootSwitchButton, @NonNull EenToolbar toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.nameTextField = nameTextField;
    this.portsContent = portsContent;
    this.powerCycleButton = powerCycleButton;
    this.progressBar = progressBar;
    this.rebootSwitchButton = rebootSwitchButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManagedSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManagedSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false leaves the choice of attaching to this method. If attachToParent is
    // true and parent is null, the addView call below throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_managed_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManagedSwitchBinding bind(@NonNull View rootView) {
    // Exits with the name of the first required view that is missing.
    String missingId;
    missingId: {
      LinearLayout content = (LinearLayout) rootView.findViewById(R.id.content);
      if (content == null) {
        missingId = "content";
        break missingId;
      }

      EenTextField nameTextField = (EenTextField) rootView.findViewById(R.id.name_text_field);
      if (nameTextField == null) {
        missingId = "nameTextField";
        break missingId;
      }

      LinearLayout portsContent = (LinearLayout) rootView.findViewById(R.id.ports_content);
      if (portsContent == null) {
        missingId = "portsContent";
        break missingId;
      }

      // From here on the ids are written in camel case, unlike the snake case of the first three.
      // A renamed id in the layout must match exactly the name used in each lookup.
      EenButton powerCycleButton = (EenButton) rootView.findViewById(R.id.powerCycleButton);
      if (powerCycleButton == null) {
        missingId = "powerCycleButton";
        break missingId;
      }

      EenProgressView progressBar = (EenProgressView) rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        missingId = "progressBar";
        break missingId;
      }

      EenButton rebootSwitchButton = (EenButton) rootView.findViewById(R.id.rebootSwitchButton);
      if (rebootSwitchButton == null) {
        missingId = "rebootSwitchButton";
        break missingId;
      }

      EenToolbar toolbar = (EenToolbar) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        missingId = "toolbar";
        break missingId;
      }

      return new ManagedSwitchBinding((ConstraintLayout) rootView, content, nameTextField,
          portsContent, powerCycleButton, progressBar, rebootSwitchButton, toolbar);
    }
    // Reached only through a break. The message carries the field name, for example "progressBar"
    // when R.id.progressBar is not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
