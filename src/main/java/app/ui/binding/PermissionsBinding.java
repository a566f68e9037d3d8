/*
 * Binds the permissions layout to its loading image, list, toolbar and dimming view. The inflate
 * overloads build the layout and delegate to bind. bind resolves the four children in a fixed
 * order, throws on the first missing one, and then stores the ConstraintLayout root and the
 * children in final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.AnimatedImageView;
import com.lornelix.core.component.EenToolbar;
import com.lornelix.mobotix.android.R;

public final class PermissionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AnimatedImageView ivSettingsLoading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EenToolbar toolbar;

  @NonNull
  public final View viewSettingDim;

  public PermissionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnimatedImageView ivSettingsLoading, @NonNull RecyclerView recyclerView,
      @NonNull EenToolbar toolbar, @NonNull View viewSettingDim) {
    this.rootView = rootView;
    this.ivSettingsLoading = ivSettingsLoading;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    // viewSettingDim is typed as a plain View, so whatever view carries that ID is accepted.
    this.viewSettingDim = viewSettingDim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives correct layout parameters while still
    // returning the new root for bind.
    View root = inflater.inflate(R.layout.fragment_permissions, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionsBinding bind(@NonNull View rootView) {
    // Each missing child reports its binding field name.
    String missingId;
    // Control reaches the constructor only if all four lookups are non-null, and the first failure
    // short-circuits the rest.
    missingId: {
      AnimatedImageView ivSettingsLoading =
          (AnimatedImageView) rootView.findViewById(R.id.iv_settings_loading);
      if (ivSettingsLoading == null) {
        missingId = "ivSettingsLoading";
        break missingId;
      }

      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        missingId = "recyclerView";
        break missingId;
      }

      EenToolbar toolbar = (EenToolbar) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        missingId = "toolbar";
        break missingId;
      }

      // No cast here, so unlike the other three lookups this one cannot fail on type, only on
      // absence.
      View viewSettingDim = rootView.findViewById(R.id.view_setting_dim);
      if (viewSettingDim == null) {
        missingId = "viewSettingDim";
        break missingId;
      }

      // Casting the root requires the layout's top view to be a ConstraintLayout.
      return new PermissionsBinding((ConstraintLayout) rootView, ivSettingsLoading, recyclerView,
          toolbar, viewSettingDim);
    }
    // Example: if iv_settings_loading is missing, the message is "Missing required view with ID:
    // ivSettingsLoading", and recycler_view is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
