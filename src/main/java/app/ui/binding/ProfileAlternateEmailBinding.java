/*
 * Binds the alternate email layout to typed fields for its text field and toolbar. Either inflate
 * overload builds the layout and calls bind, which finds the text field first and then the
 * toolbar, stopping at the first absent view. The constructor then stores the ConstraintLayout
 * root and both children as final references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.EenToolbar;
import com.lornelix.core.component.text_field.EenConditionTextField;
import com.lornelix.mobotix.android.R;

public final class ProfileAlternateEmailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EenConditionTextField alternateEmail;

  @NonNull
  public final EenToolbar toolbar;

  public ProfileAlternateEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull EenConditionTextField alternateEmail, @NonNull EenToolbar toolbar) {
    this.rootView = rootView;
    this.alternateEmail = alternateEmail;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileAlternateEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileAlternateEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent but attachToRoot false yields the root view itself with
    // parent-based layout parameters; attaching happens separately.
    View root = inflater.inflate(R.layout.fragment_profile_alternate_email, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileAlternateEmailBinding bind(@NonNull View rootView) {
    // Each missing child reports its binding field name.
    String missingId;
    // Breaking out at the first missing view keeps missingId set on every path to the throw below.
    missingId: {
      EenConditionTextField alternateEmail =
          (EenConditionTextField) rootView.findViewById(R.id.alternate_email);
      if (alternateEmail == null) {
        missingId = "alternateEmail";
        break missingId;
      }

      EenToolbar toolbar = (EenToolbar) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        missingId = "toolbar";
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws before any instance exists.
      return new ProfileAlternateEmailBinding((ConstraintLayout) rootView, alternateEmail, toolbar);
    }
    // Reports the camelCase field name, e.g. a missing alternate_email yields "Missing required
    // view with ID: alternateEmail".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
