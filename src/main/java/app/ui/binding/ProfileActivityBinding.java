/*
 * Binds the profile activity layout, whose root is a DrawerLayout containing a
 * FragmentContainerView and a FrameLayout. inflate creates the tree and calls bind. bind finds
 * drawerLayout, navHostFragment and sideMenuFrameLayout by id in that order and throws for the
 * first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.lornelix.mobotix.android.R;

public final class ProfileActivityBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  /**
   * Resolved with findViewById, which also tests the view it is called on. This field can
   * therefore be the same object as rootView when the root carries the drawerLayout id.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final FrameLayout sideMenuFrameLayout;

  public ProfileActivityBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull FragmentContainerView navHostFragment, @NonNull FrameLayout sideMenuFrameLayout) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.navHostFragment = navHostFragment;
    this.sideMenuFrameLayout = sideMenuFrameLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. Attaching happens below through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileActivityBinding bind(@NonNull View rootView) {
    // Exits with the name of the first required view that is missing.
    String missingId;
    missingId: {
      DrawerLayout drawerLayout = (DrawerLayout) rootView.findViewById(R.id.drawerLayout);
      if (drawerLayout == null) {
        missingId = "drawerLayout";
        break missingId;
      }

      FragmentContainerView navHostFragment = (FragmentContainerView) rootView.findViewById(R.id.navHostFragment);
      if (navHostFragment == null) {
        missingId = "navHostFragment";
        break missingId;
      }

      FrameLayout sideMenuFrameLayout = (FrameLayout) rootView.findViewById(R.id.sideMenuFrameLayout);
      if (sideMenuFrameLayout == null) {
        missingId = "sideMenuFrameLayout";
        break missingId;
      }

      // The root is cast separately from the drawerLayout lookup. Binding succeeds only if
      // rootView is a DrawerLayout and the view found under R.id.drawerLayout is one too.
      return new ProfileActivityBinding((DrawerLayout) rootView, drawerLayout, navHostFragment,
          sideMenuFrameLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
