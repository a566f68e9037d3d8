/*
 * Binds the maps screen layout, whose root is a DrawerLayout, to typed references for its content
 * area, filter and map-style controls, progress overlay, side menu container and toolbar. inflate
 * creates the tree and hands its root to bind. bind looks up each child by id in a fixed order and
 * throws on the first one it cannot find, so a binding exists only once every view has been found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.EenToolbar;
import com.lornelix.mobotix.android.R;

/**
 * A view binding class for the following layout(s):
 * <ul>
 * <li>{@code R.layout.activity_maps}</li>
 * </ul>
 */
public final class ActivityMapsBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts its input to DrawerLayout, so the layout's top-level view must be
   * that class.
   */
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Found separately by R.id.drawerLayout, so it is its own field even though rootView is also a
   * DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout filterStatusButton;

  @NonNull
  public final ImageView filterStatusImageView;

  @NonNull
  public final ImageView mapStyleButton;

  /**
   * Typed as FrameLayout, so callers get a container view here, not a progress widget.
   */
  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final FrameLayout sideMenuFrameLayout;

  /**
   * Cast to the toolbar class from the core component package, so the view under R.id.toolbar must
   * be that class.
   */
  @NonNull
  public final EenToolbar toolbar;

  public ActivityMapsBinding(@NonNull DrawerLayout rootView, @NonNull ConstraintLayout content,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout filterStatusButton,
      @NonNull ImageView filterStatusImageView, @NonNull ImageView mapStyleButton,
      @NonNull FrameLayout progressBar, @NonNull FrameLayout sideMenuFrameLayout,
      @NonNull EenToolbar toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.drawerLayout = drawerLayout;
    this.filterStatusButton = filterStatusButton;
    this.filterStatusImageView = filterStatusImageView;
    this.mapStyleButton = mapStyleButton;
    this.progressBar = progressBar;
    this.sideMenuFrameLayout = sideMenuFrameLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind gets the layout's root rather than the parent;
    // attaching is done by hand below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapsBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first so the exception can report which one is missing.
    String missingId;
    missingId: {
      // Here the recorded names equal the resource ids, since these ids are camelCase: a missing
      // R.id.filterStatusButton is reported as filterStatusButton.
      missingId = "content";
      ConstraintLayout content = (ConstraintLayout) rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      missingId = "drawerLayout";
      DrawerLayout drawerLayout = (DrawerLayout) rootView.findViewById(R.id.drawerLayout);
      if (drawerLayout == null) {
        break missingId;
      }

      missingId = "filterStatusButton";
      FrameLayout filterStatusButton = (FrameLayout) rootView.findViewById(R.id.filterStatusButton);
      if (filterStatusButton == null) {
        break missingId;
      }

      missingId = "filterStatusImageView";
      ImageView filterStatusImageView = (ImageView) rootView.findViewById(R.id.filterStatusImageView);
      if (filterStatusImageView == null) {
        break missingId;
      }

      missingId = "mapStyleButton";
      ImageView mapStyleButton = (ImageView) rootView.findViewById(R.id.mapStyleButton);
      if (mapStyleButton == null) {
        break missingId;
      }

      missingId = "progressBar";
      FrameLayout progressBar = (FrameLayout) rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "sideMenuFrameLayout";
      FrameLayout sideMenuFrameLayout = (FrameLayout) rootView.findViewById(R.id.sideMenuFrameLayout);
      if (sideMenuFrameLayout == null) {
        break missingId;
      }

      missingId = "toolbar";
      EenToolbar toolbar = (EenToolbar) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a root of the wrong class surfaces
      // here as ClassCastException.
      return new ActivityMapsBinding((DrawerLayout) rootView, content, drawerLayout,
          filterStatusButton, filterStatusImageView, mapStyleButton, progressBar,
          sideMenuFrameLayout, toolbar);
    }
    // Reached only through a break; the message names the first missing view in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
