/*
 * Binds the WAN bridge configurator layout to eleven typed child views: five text fields for
 * address, netmask, gateway and two DNS entries, two single-selection rows, two linear containers,
 * a progress frame and a toolbar. Both inflate overloads build the layout and pass its root to
 * bind. bind resolves every child in field order, stops and throws at the first one missing, and
 * otherwise stores the ConstraintLayout root and all children in final fields. No field is
 * reassigned after construction.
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
import com.lornelix.core.component.row.EenSingleSelectionRow;
import com.lornelix.core.component.text_field.EenTextField;
import com.lornelix.mobotix.android.R;

public final class WanBridgeConfiguratorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EenTextField address;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final EenSingleSelectionRow dhcpRowBridge;

  @NonNull
  public final EenTextField gateway;

  @NonNull
  public final EenTextField netmask;

  @NonNull
  public final EenTextField primaryDns;

  /**
   * Despite its name this field holds a FrameLayout, so the view with ID progressBar must be a
   * FrameLayout for bind to succeed.
   */
  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final EenTextField secondaryDns;

  @NonNull
  public final LinearLayout staticLinearLayout;

  @NonNull
  public final EenSingleSelectionRow staticRowBridge;

  @NonNull
  public final EenToolbar toolbar;

  /**
   * Argument order matches both the field order and the lookup order in bind; swapping two
   * arguments of the same type compiles but binds the wrong views.
   */
  public WanBridgeConfiguratorBinding(@NonNull ConstraintLayout rootView,
      @NonNull EenTextField address, @NonNull LinearLayout content,
      @NonNull EenSingleSelectionRow dhcpRowBridge, @NonNull EenTextField gateway,
      @NonNull EenTextField netmask, @NonNull EenTextField primaryDns,
      @NonNull FrameLayout progressBar, @NonNull EenTextField secondaryDns,
      @NonNull LinearLayout staticLinearLayout, @NonNull EenSingleSelectionRow staticRowBridge,
      @NonNull EenToolbar toolbar) {
    this.rootView = rootView;
    this.address = address;
    this.content = content;
    this.dhcpRowBridge = dhcpRowBridge;
    this.gateway = gateway;
    this.netmask = netmask;
    this.primaryDns = primaryDns;
    this.progressBar = progressBar;
    this.secondaryDns = secondaryDns;
    this.staticLinearLayout = staticLinearLayout;
    this.staticRowBridge = staticRowBridge;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WanBridgeConfiguratorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WanBridgeConfiguratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false with a parent returns the new root while taking layout parameters from
    // parent; the attach is a separate step.
    View root = inflater.inflate(R.layout.fragment_wan_bridge_configurator, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WanBridgeConfiguratorBinding bind(@NonNull View rootView) {
    // Each missing child reports its binding field name.
    String missingId;
    // The block is left at the first null lookup, so exactly one field name is reported. For
    // example, if gateway and toolbar are both absent the message names only "gateway", and the
    // children after it are not searched.
    missingId: {
      // Each cast below throws ClassCastException if the view under that ID has another class,
      // before the null check can report it.
      EenTextField address = (EenTextField) rootView.findViewById(R.id.address);
      if (address == null) {
        missingId = "address";
        break missingId;
      }

      LinearLayout content = (LinearLayout) rootView.findViewById(R.id.content);
      if (content == null) {
        missingId = "content";
        break missingId;
      }

      EenSingleSelectionRow dhcpRowBridge =
          (EenSingleSelectionRow) rootView.findViewById(R.id.dhcpRowBridge);
      if (dhcpRowBridge == null) {
        missingId = "dhcpRowBridge";
        break missingId;
      }

      EenTextField gateway = (EenTextField) rootView.findViewById(R.id.gateway);
      if (gateway == null) {
        missingId = "gateway";
        break missingId;
      }

      EenTextField netmask = (EenTextField) rootView.findViewById(R.id.netmask);
      if (netmask == null) {
        missingId = "netmask";
        break missingId;
      }

      // Resource IDs here mix snake_case and camelCase, but the reported name is always the field
      // name: a missing primary_dns reports "primaryDns".
      EenTextField primaryDns = (EenTextField) rootView.findViewById(R.id.primary_dns);
      if (primaryDns == null) {
        missingId = "primaryDns";
        break missingId;
      }

      // This lookup requires a FrameLayout, matching the field type and not a ProgressBar.
      FrameLayout progressBar = (FrameLayout) rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        missingId = "progressBar";
        break missingId;
      }

      EenTextField secondaryDns = (EenTextField) rootView.findViewById(R.id.secondary_dns);
      if (secondaryDns == null) {
        missingId = "secondaryDns";
        break missingId;
      }

      LinearLayout staticLinearLayout =
          (LinearLayout) rootView.findViewById(R.id.staticLinearLayout);
      if (staticLinearLayout == null) {
        missingId = "staticLinearLayout";
        break missingId;
      }

      EenSingleSelectionRow staticRowBridge =
          (EenSingleSelectionRow) rootView.findViewById(R.id.staticRowBridge);
      if (staticRowBridge == null) {
        missingId = "staticRowBridge";
        break missingId;
      }

      EenToolbar toolbar = (EenToolbar) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        missingId = "toolbar";
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new WanBridgeConfiguratorBinding((ConstraintLayout) rootView, address, content,
          dhcpRowBridge, gateway, netmask, primaryDns, progressBar, secondaryDns,
          staticLinearLayout, staticRowBridge, toolbar);
    }
    // Reached only through a break, so missingId is always assigned here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
