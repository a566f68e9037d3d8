/*
 * Holds the root ConstraintLayout of R.layout.fragment_layouts and ten of its children as final
 * fields, so screen code reaches them without its own lookups. Either inflate overload creates the
 * tree and hands it to bind. bind resolves the children in alphabetical field order and builds the
 * instance only if all ten are found; otherwise it throws, naming the first gap.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.AnimatedImageView;
import com.lornelix.core.component.EenEmptyState;
import com.lornelix.core.component.EenToolbar;
import com.lornelix.mobotix.android.R;

public final class FragmentLayoutsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView deselectAll;

  @NonNull
  public final ConstraintLayout infoBar;

  @NonNull
  public final AnimatedImageView ivSettingsLoading;

  @NonNull
  public final EenEmptyState noLayouts;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectAll;

  @NonNull
  public final TextView selectedView;

  @NonNull
  public final EenToolbar toolbar;

  @NonNull
  public final TextView tvAdminText;

  @NonNull
  public final View viewSettingDim;

  public FragmentLayoutsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView deselectAll,
      @NonNull ConstraintLayout infoBar, @NonNull AnimatedImageView ivSettingsLoading,
      @NonNull EenEmptyState noLayouts, @NonNull RecyclerView recyclerView,
      @NonNull TextView selectAll, @NonNull TextView selectedView, @NonNull EenToolbar toolbar,
      @NonNull TextView tvAdminText, @NonNull View viewSettingDim) {
    this.rootView = rootView;
    this.deselectAll = deselectAll;
    this.infoBar = infoBar;
    this.ivSettingsLoading = ivSettingsLoading;
    this.noLayouts = noLayouts;
    this.recyclerView = recyclerView;
    this.selectAll = selectAll;
    this.selectedView = selectedView;
    this.toolbar = toolbar;
    this.tvAdminText = tvAdminText;
    this.viewSettingDim = viewSettingDim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLayoutsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root has no container-derived layout
    // params until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLayoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; it is attached below when requested. attachToParent
    // true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_layouts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLayoutsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    String missingId;
    // Order matters only for the error text: the first lookup that fails breaks out with its own
    // name. Example: with selectAll and tvAdminText both missing, the break at selectAll fires
    // first and the message ends in selectAll.
    missingId: {
      missingId = "deselectAll";
      TextView deselectAll = rootView.findViewById(R.id.deselect_all);
      if (deselectAll == null) {
        break missingId;
      }

      missingId = "infoBar";
      ConstraintLayout infoBar = rootView.findViewById(R.id.info_bar);
      if (infoBar == null) {
        break missingId;
      }

      missingId = "ivSettingsLoading";
      AnimatedImageView ivSettingsLoading = rootView.findViewById(R.id.iv_settings_loading);
      if (ivSettingsLoading == null) {
        break missingId;
      }

      missingId = "noLayouts";
      EenEmptyState noLayouts = rootView.findViewById(R.id.no_layouts);
      if (noLayouts == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "selectAll";
      TextView selectAll = rootView.findViewById(R.id.select_all);
      if (selectAll == null) {
        break missingId;
      }

      missingId = "selectedView";
      TextView selectedView = rootView.findViewById(R.id.selected_view);
      if (selectedView == null) {
        break missingId;
      }

      missingId = "toolbar";
      EenToolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "tvAdminText";
      TextView tvAdminText = rootView.findViewById(R.id.tv_admin_text);
      if (tvAdminText == null) {
        break missingId;
      }

      missingId = "viewSettingDim";
      // viewSettingDim is typed as a plain View, so any view class with this id satisfies the
      // lookup. The other nine must be assignable to their declared types, because the generic
      // result of findViewById is cast on assignment and a mismatch throws a ClassCastException.
      View viewSettingDim = rootView.findViewById(R.id.view_setting_dim);
      if (viewSettingDim == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here. A tree whose root is another view type fails at
      // this point, after every lookup has passed.
      return new FragmentLayoutsBinding((ConstraintLayout) rootView, deselectAll, infoBar,
          ivSettingsLoading, noLayouts, recyclerView, selectAll, selectedView, toolbar, tvAdminText,
          viewSettingDim);
    }
    // Reached only through a break, so missingId always holds the name of the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
