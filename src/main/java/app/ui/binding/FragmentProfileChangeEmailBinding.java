/*
 * Gives typed access to a change-email form with a ConstraintLayout root: two condition text
 * fields for the new email and the password, a progress view and a toolbar. The inflate overloads
 * inflate that layout and pass the root to bind. bind looks up the four children in order and
 * either returns a full binding or throws, naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.EenProgressView;
import com.lornelix.core.component.EenToolbar;
import com.lornelix.core.component.text_field.EenConditionTextField;
import com.lornelix.mobotix.android.R;

/**
 * @noinspection ALL
 */
public final class FragmentProfileChangeEmailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final EenConditionTextField newEmail;

  @NonNull
  public final EenConditionTextField password;

  @NonNull
  public final EenProgressView progressBar;

  @NonNull
  public final EenToolbar toolbar;

  public FragmentProfileChangeEmailBinding(@NonNull final ConstraintLayout root,
      @NonNull final EenConditionTextField newEmail, @NonNull final EenConditionTextField password,
      @NonNull final EenProgressView progressBar, @NonNull final EenToolbar toolbar) {
    this.root = root;
    this.newEmail = newEmail;
    this.password = password;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentProfileChangeEmailBinding inflate(@NonNull final LayoutInflater inflater) {
    // Short form for a detached root with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileChangeEmailBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The third argument is always false here; attaching happens only through addView below, which
    // needs a non-null parent.
    final View root = inflater.inflate(R.layout.fragment_profile_change_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileChangeEmailBinding bind(@NonNull final View rootView) {
    // Name of the view being looked up, reported if it is missing.
    String missingId;
    // missingId is reassigned before every lookup, so the label always matches the view just
    // searched for; for example, a layout that has new_email but no password view throws with
    // "password".
    missingId: {
      missingId = "newEmail";
      EenConditionTextField newEmail = rootView.findViewById(R.id.new_email);
      if (newEmail == null) {
        break missingId;
      }

      missingId = "password";
      EenConditionTextField password = rootView.findViewById(R.id.password);
      if (password == null) {
        break missingId;
      }

      missingId = "progressBar";
      EenProgressView progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "toolbar";
      EenToolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; all children have already been found
      // at this point.
      return new FragmentProfileChangeEmailBinding((ConstraintLayout) rootView, newEmail, password,
          progressBar, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
