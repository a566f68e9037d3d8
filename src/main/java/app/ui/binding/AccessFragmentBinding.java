/*
 * Holds typed references to ten views of the fragment_access layout and to its ConstraintLayout
 * root, so callers reach them through fields instead of repeated lookups. A caller either calls
 * inflate, which builds the view tree from the layout and hands it to bind, or calls bind directly
 * on a tree that already exists. bind resolves every view by id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. It returns a binding only once all ten
 * lookups have succeeded.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.AnimatedImageView;
import com.lornelix.core.component.EenButton;
import com.lornelix.core.component.EenPicker;
import com.lornelix.core.component.EenToolbar;
import com.lornelix.mobotix.android.R;

public final class AccessFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EenPicker accessTypesPicker;

  @NonNull
  public final ConstraintLayout emptyContent;

  @NonNull
  public final EenButton addButton;

  @NonNull
  public final AnimatedImageView loadingImage;

  @NonNull
  public final RecyclerView accessList;

  @NonNull
  public final ImageView scheduleIcon;

  @NonNull
  public final TextView scheduleTitle;

  @NonNull
  public final EenToolbar toolbar;

  @NonNull
  public final TextView description;

  @NonNull
  public final View dimView;

  /**
   * Stores the references as given, without checking them; bind is the path that verifies each
   * lookup before calling this.
   */
  public AccessFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull EenPicker accessTypesPicker,
      @NonNull ConstraintLayout emptyContent, @NonNull EenButton addButton,
      @NonNull AnimatedImageView loadingImage, @NonNull RecyclerView accessList,
      @NonNull ImageView scheduleIcon, @NonNull TextView scheduleTitle, @NonNull EenToolbar toolbar,
      @NonNull TextView description, @NonNull View dimView) {
    this.rootView = rootView;
    this.accessTypesPicker = accessTypesPicker;
    this.emptyContent = emptyContent;
    this.addButton = addButton;
    this.loadingImage = loadingImage;
    this.accessList = accessList;
    this.scheduleIcon = scheduleIcon;
    this.scheduleTitle = scheduleTitle;
    this.toolbar = toolbar;
    this.description = description;
    this.dimView = dimView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so parent only supplies layout parameters for the root.
    // Attaching is done by hand below, so root stays the inflated layout rather than the parent
    // that an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_access, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so the exception reports the first missing view.
    String missingId;
    // The labeled block lets any failed lookup jump straight to the throw after it; reaching the
    // return means all ten views were found.
    missingId: {
      missingId = "accessTypesPicker";
      EenPicker accessTypesPicker = rootView.findViewById(R.id.access_types_picker);
      if (accessTypesPicker == null) {
        break missingId;
      }

      missingId = "emptyContent";
      ConstraintLayout emptyContent = rootView.findViewById(R.id.empty_content);
      if (emptyContent == null) {
        break missingId;
      }

      // The recorded string is the id name, not the field name: a missing R.id.ivAdd yields
      // "Missing required view with ID: ivAdd".
      missingId = "ivAdd";
      EenButton addButton = rootView.findViewById(R.id.ivAdd);
      if (addButton == null) {
        break missingId;
      }

      missingId = "ivSettingsLoading";
      AnimatedImageView loadingImage = rootView.findViewById(R.id.iv_settings_loading);
      if (loadingImage == null) {
        break missingId;
      }

      missingId = "rvAccess";
      RecyclerView accessList = rootView.findViewById(R.id.rvAccess);
      if (accessList == null) {
        break missingId;
      }

      missingId = "scheduleIcon";
      ImageView scheduleIcon = rootView.findViewById(R.id.schedule_icon);
      if (scheduleIcon == null) {
        break missingId;
      }

      missingId = "scheduleTitle";
      TextView scheduleTitle = rootView.findViewById(R.id.schedule_title);
      if (scheduleTitle == null) {
        break missingId;
      }

      missingId = "toolbar";
      EenToolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "tvAccessDescription";
      TextView description = rootView.findViewById(R.id.tv_access_description);
      if (description == null) {
        break missingId;
      }

      missingId = "viewSettingDim";
      View dimView = rootView.findViewById(R.id.view_setting_dim);
      if (dimView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new AccessFragmentBinding((ConstraintLayout) rootView, accessTypesPicker, emptyContent,
          addButton, loadingImage, accessList, scheduleIcon, scheduleTitle, toolbar, description,
          dimView);
    }
    // Lookups run in order, so when several views are missing only the first is named: with both
    // toolbar and tvAccessDescription absent, the message ends in toolbar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
