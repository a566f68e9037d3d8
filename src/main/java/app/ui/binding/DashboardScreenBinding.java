/*
 * Gives typed access to eight views of the fragment_dashboard_screen layout under a DrawerLayout
 * root: an account list, a drawer layout, a loading image, an empty state, a side menu, a toolbar,
 * an accounts row and a dim view. inflate builds the tree from the layout and then calls bind,
 * which can also be used on a tree that is already built. bind checks each id in a fixed order and
 * stops at the first missing one, so it returns a binding only when all eight lookups have
 * resolved.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.AnimatedImageView;
import com.lornelix.core.component.EenEmptyState;
import com.lornelix.core.component.EenToolbar;
import com.lornelix.core.component.row.EenTextRow;
import com.lornelix.mobotix.android.R;

public final class DashboardScreenBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final RecyclerView accountList;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final AnimatedImageView loadingImage;

  @NonNull
  public final EenEmptyState emptyState;

  @NonNull
  public final FrameLayout sideMenu;

  @NonNull
  public final EenToolbar toolbar;

  @NonNull
  public final EenTextRow accountsRow;

  @NonNull
  public final View dimView;

  /**
   * Takes the references as given; only bind verifies that they were found before calling this.
   */
  public DashboardScreenBinding(@NonNull DrawerLayout rootView, @NonNull RecyclerView accountList,
      @NonNull DrawerLayout drawerLayout, @NonNull AnimatedImageView loadingImage,
      @NonNull EenEmptyState emptyState, @NonNull FrameLayout sideMenu, @NonNull EenToolbar toolbar,
      @NonNull EenTextRow accountsRow, @NonNull View dimView) {
    this.rootView = rootView;
    this.accountList = accountList;
    this.drawerLayout = drawerLayout;
    this.loadingImage = loadingImage;
    this.emptyState = emptyState;
    this.sideMenu = sideMenu;
    this.toolbar = toolbar;
    this.accountsRow = accountsRow;
    this.dimView = dimView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call. Attaching happens below, so root is the inflated layout
    // and not the parent that an attaching inflate returns.
    View root = inflater.inflate(R.layout.fragment_dashboard_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so the exception reports the first missing view.
    String missingId;
    missingId: {
      // The names recorded here are resource id names, which differ from some field names: a
      // missing R.id.noResult is reported as noResult, not emptyState.
      missingId = "accountRecyclerView";
      RecyclerView accountList = rootView.findViewById(R.id.accountRecyclerView);
      if (accountList == null) {
        break missingId;
      }

      missingId = "drawerLayout";
      // Because findViewById also checks the view it is called on, this can resolve to rootView
      // itself when the root has this id.
      DrawerLayout drawerLayout = rootView.findViewById(R.id.drawerLayout);
      if (drawerLayout == null) {
        break missingId;
      }

      missingId = "ivSettingsLoading";
      AnimatedImageView loadingImage = rootView.findViewById(R.id.iv_settings_loading);
      if (loadingImage == null) {
        break missingId;
      }

      missingId = "noResult";
      EenEmptyState emptyState = rootView.findViewById(R.id.noResult);
      if (emptyState == null) {
        break missingId;
      }

      missingId = "sideMenuFrameLayout";
      FrameLayout sideMenu = rootView.findViewById(R.id.sideMenuFrameLayout);
      if (sideMenu == null) {
        break missingId;
      }

      missingId = "toolbar";
      EenToolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "tvAccounts";
      EenTextRow accountsRow = rootView.findViewById(R.id.tvAccounts);
      if (accountsRow == null) {
        break missingId;
      }

      missingId = "viewSettingDim";
      View dimView = rootView.findViewById(R.id.view_setting_dim);
      if (dimView == null) {
        break missingId;
      }

      return new DashboardScreenBinding((DrawerLayout) rootView, accountList, drawerLayout,
          loadingImage, emptyState, sideMenu, toolbar, accountsRow, dimView);
    }
    // Only the first missing id reaches the message: with both toolbar and tvAccounts absent, it
    // reads "Missing required view with ID: toolbar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
