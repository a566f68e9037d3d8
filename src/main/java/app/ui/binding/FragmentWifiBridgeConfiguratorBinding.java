/*
 * Binds a Wi-Fi bridge configuration screen with a ConstraintLayout root: a toolbar, a content
 * area, an info area, a frame used for progress and four rows. The four rows are nested layouts,
 * so bind wraps each row view it finds in its own MenuBridgeFieldBinding and stores that binding
 * instead of the raw view. Lookups run in a fixed order, and the first missing view ends the
 * process with an exception naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.EenToolbar;
import com.lornelix.mobotix.android.R;

/**
 * @noinspection ALL
 */
public final class FragmentWifiBridgeConfiguratorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * A nested binding, so the row's own views are reached through this object rather than through
   * the root.
   */
  @NonNull
  public final MenuBridgeFieldBinding addressRowBridge;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout infoLinearLayout;

  @NonNull
  public final MenuBridgeFieldBinding netmaskRowBridge;

  @NonNull
  public final MenuBridgeFieldBinding offRowBridge;

  @NonNull
  public final MenuBridgeFieldBinding onRowBridge;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final EenToolbar toolbar;

  public FragmentWifiBridgeConfiguratorBinding(@NonNull final ConstraintLayout root,
      @NonNull final MenuBridgeFieldBinding addressRowBridge, @NonNull final LinearLayout content,
      @NonNull final LinearLayout infoLinearLayout,
      @NonNull final MenuBridgeFieldBinding netmaskRowBridge,
      @NonNull final MenuBridgeFieldBinding offRowBridge,
      @NonNull final MenuBridgeFieldBinding onRowBridge, @NonNull final FrameLayout progressBar,
      @NonNull final EenToolbar toolbar) {
    this.root = root;
    this.addressRowBridge = addressRowBridge;
    this.content = content;
    this.infoLinearLayout = infoLinearLayout;
    this.netmaskRowBridge = netmaskRowBridge;
    this.offRowBridge = offRowBridge;
    this.onRowBridge = onRowBridge;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentWifiBridgeConfiguratorBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWifiBridgeConfiguratorBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true the root is added to the parent
    // below, so the parent must then be non-null.
    final View root = inflater.inflate(R.layout.fragment_wifi_bridge_configurator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWifiBridgeConfiguratorBinding bind(@NonNull final View rootView) {
    // Name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "addressRowBridge";
      // Looked up as a plain View, because only the nested binding needs the row's contents.
      View addressRowBridge = rootView.findViewById(R.id.addressRowBridge);
      if (addressRowBridge == null) {
        break missingId;
      }
      // Each nested bind runs right after its row is found, so anything it throws happens before
      // later lookups such as content and toolbar are tried.
      MenuBridgeFieldBinding binding_addressRowBridge = MenuBridgeFieldBinding.bind(addressRowBridge);

      missingId = "content";
      LinearLayout content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      missingId = "infoLinearLayout";
      LinearLayout infoLinearLayout = rootView.findViewById(R.id.infoLinearLayout);
      if (infoLinearLayout == null) {
        break missingId;
      }

      missingId = "netmaskRowBridge";
      View netmaskRowBridge = rootView.findViewById(R.id.netmaskRowBridge);
      if (netmaskRowBridge == null) {
        break missingId;
      }
      // Same pattern as the address row; each of the four row views gets its own
      // MenuBridgeFieldBinding.
      MenuBridgeFieldBinding binding_netmaskRowBridge = MenuBridgeFieldBinding.bind(netmaskRowBridge);

      missingId = "offRowBridge";
      View offRowBridge = rootView.findViewById(R.id.offRowBridge);
      if (offRowBridge == null) {
        break missingId;
      }
      MenuBridgeFieldBinding binding_offRowBridge = MenuBridgeFieldBinding.bind(offRowBridge);

      missingId = "onRowBridge";
      View onRowBridge = rootView.findViewById(R.id.onRowBridge);
      if (onRowBridge == null) {
        break missingId;
      }
      MenuBridgeFieldBinding binding_onRowBridge = MenuBridgeFieldBinding.bind(onRowBridge);

      missingId = "progressBar";
      // findViewById's result is cast to FrameLayout on assignment, so a view of another type
      // under this ID throws ClassCastException.
      FrameLayout progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "toolbar";
      EenToolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The constructor receives the nested bindings, not the row views; addressRowBridge here is
      // the binding made from the row view found above.
      return new FragmentWifiBridgeConfiguratorBinding((ConstraintLayout) rootView,
          binding_addressRowBridge, content, infoLinearLayout, binding_netmaskRowBridge,
          binding_offRowBridge, binding_onRowBridge, progressBar, toolbar);
    }
    // Reached only through a break; for example, a missing offRowBridge row reports "offRowBridge"
    // after the address and netmask rows have already been bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
