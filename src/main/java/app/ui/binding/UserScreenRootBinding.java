/*
 * Holds references to a screen root: a ConstraintLayout containing a FrameLayout and a
 * FragmentContainerView. Both inflate methods inflate the layout and call bind, which finds the
 * frame and then the fragment container. bind throws a NullPointerException naming the first one
 * missing. It only stores the views and leaves the hosting of fragments in either container to
 * other code.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.lornelix.mobotix.android.R;

public final class UserScreenRootBinding implements ViewBinding {

  @NonNull
  public final FrameLayout flFragmentContainer;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Stores the references unchecked.
   */
  public UserScreenRootBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flFragmentContainer, @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.flFragmentContainer = flFragmentContainer;
    this.navHostFragment = navHostFragment;
  }

  @NonNull
  public static UserScreenRootBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes stay unapplied until a container assigns
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserScreenRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the explicit addView attaches when requested and
    // throws a NullPointerException if parent is null.
    View view = inflater.inflate(R.layout.activity_user_screen_root, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static UserScreenRootBinding bind(@NonNull View rootView) {
    String missingId;
    FrameLayout flFragmentContainer = (FrameLayout) rootView.findViewById(R.id.flFragmentContainer);
    if (flFragmentContainer != null) {
      FragmentContainerView navHostFragment = (FragmentContainerView) rootView.findViewById(R.id.navHostFragment);
      if (navHostFragment != null) {
        // Throws ClassCastException if the root is not a ConstraintLayout.
        return new UserScreenRootBinding((ConstraintLayout) rootView, flFragmentContainer, navHostFragment);
      }
      missingId = "navHostFragment";
    } else {
      missingId = "flFragmentContainer";
    }
    // With both containers absent, the message names "flFragmentContainer", because it is looked
    // up first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override // ViewBinding
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }
}
