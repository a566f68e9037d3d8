/*
 * Binds the activity_dashboard layout, whose DrawerLayout root holds a drawer layout, a fragment
 * container and a side menu frame, to typed fields. inflate creates the tree and forwards it to
 * bind. bind finds the three views in order and throws a NullPointerException naming the first id
 * it cannot resolve; otherwise it casts the root and builds the binding.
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

public final class DashboardActivityBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final FrameLayout sideMenu;

  public DashboardActivityBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull FragmentContainerView navHostFragment, @NonNull FrameLayout sideMenu) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.navHostFragment = navHostFragment;
    this.sideMenu = sideMenu;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    // With a null parent and attachToParent true, addView throws a NullPointerException;
    // inflate(inflater) avoids this by passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so the exception reports the first missing view.
    String missingId;
    missingId: {
      missingId = "drawerLayout";
      // findViewById also matches the view it is called on, so if the root itself carries
      // R.id.drawerLayout, drawerLayout and rootView are the same object.
      DrawerLayout drawerLayout = rootView.findViewById(R.id.drawerLayout);
      if (drawerLayout == null) {
        break missingId;
      }

      missingId = "navHostFragment";
      FragmentContainerView navHostFragment = rootView.findViewById(R.id.navHostFragment);
      if (navHostFragment == null) {
        break missingId;
      }

      missingId = "sideMenuFrameLayout";
      FrameLayout sideMenu = rootView.findViewById(R.id.sideMenuFrameLayout);
      if (sideMenu == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a DrawerLayout.
      return new DashboardActivityBinding((DrawerLayout) rootView, drawerLayout, navHostFragment,
          sideMenu);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
