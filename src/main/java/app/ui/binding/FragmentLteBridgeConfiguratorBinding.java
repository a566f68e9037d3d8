/*
 * Binds the LTE bridge configurator screen: plain views such as buttons, text, a progress overlay
 * and containers, plus seven nested bindings for included rows and the usage table. bind looks up
 * each child by id in a fixed order; for an included row it checks the view exists and then hands
 * it to that row's own bind, storing the nested binding instead of the view. The first missing
 * view ends binding with an exception, so a constructed binding always holds every view and nested
 * binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.EenToolbar;
import com.lornelix.mobotix.android.R;
import com.google.android.material.button.MaterialButton;

/**
 * A view binding class for the following layout(s):
 * <ul>
 * <li>{@code R.layout.fragment_lte_bridge_configurator}</li>
 * </ul>
 */
public final class FragmentLteBridgeConfiguratorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding, not a view; the row's own views are reached through it, and its root is the
   * view found under R.id.apnRowBridge.
   */
  @NonNull
  public final MenuBridgeFieldBinding apnRowBridge;

  @NonNull
  public final LinearLayout content;

  /**
   * Looked up by R.id.disableLteMaterialButton, an id that differs from this field's name.
   */
  @NonNull
  public final MaterialButton disableLteButton;

  @NonNull
  public final MenuBridgeFieldBinding errorRowBridge;

  @NonNull
  public final LinearLayout infoLinearLayout;

  /**
   * Nested binding for the usage table, built from the view under R.id.lteUsageTableLayout.
   */
  @NonNull
  public final LteUsageTableBinding lteUsageTable;

  @NonNull
  public final MenuBridgeFieldBinding modemRowBridge;

  @NonNull
  public final MenuBridgeFieldBinding monthBeginsRowBridge;

  @NonNull
  public final MenuBridgeFieldBinding monthlyRowBridge;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final MaterialButton resetModemButton;

  @NonNull
  public final MenuBridgeFieldBinding statusRowBridge;

  @NonNull
  public final MenuBridgeFieldBinding throttleRowBridge;

  @NonNull
  public final EenToolbar toolbar;

  @NonNull
  public final TextView usageTextView;

  /**
   * Stores references only; the six MenuBridgeFieldBinding parameters are told apart by position
   * alone.
   */
  public FragmentLteBridgeConfiguratorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MenuBridgeFieldBinding apnRowBridge, @NonNull LinearLayout content,
      @NonNull MaterialButton disableLteButton, @NonNull MenuBridgeFieldBinding errorRowBridge,
      @NonNull LinearLayout infoLinearLayout, @NonNull LteUsageTableBinding lteUsageTable,
      @NonNull MenuBridgeFieldBinding modemRowBridge,
      @NonNull MenuBridgeFieldBinding monthBeginsRowBridge,
      @NonNull MenuBridgeFieldBinding monthlyRowBridge, @NonNull FrameLayout progressBar,
      @NonNull MaterialButton resetModemButton, @NonNull MenuBridgeFieldBinding statusRowBridge,
      @NonNull MenuBridgeFieldBinding throttleRowBridge, @NonNull EenToolbar toolbar,
      @NonNull TextView usageTextView) {
    this.rootView = rootView;
    this.apnRowBridge = apnRowBridge;
    this.content = content;
    this.disableLteButton = disableLteButton;
    this.errorRowBridge = errorRowBridge;
    this.infoLinearLayout = infoLinearLayout;
    this.lteUsageTable = lteUsageTable;
    this.modemRowBridge = modemRowBridge;
    this.monthBeginsRowBridge = monthBeginsRowBridge;
    this.monthlyRowBridge = monthlyRowBridge;
    this.progressBar = progressBar;
    this.resetModemButton = resetModemButton;
    this.statusRowBridge = statusRowBridge;
    this.throttleRowBridge = throttleRowBridge;
    this.toolbar = toolbar;
    this.usageTextView = usageTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLteBridgeConfiguratorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLteBridgeConfiguratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind receives the layout's root; a true attachToParent
    // needs a non-null parent for the manual addView.
    View root = inflater.inflate(R.layout.fragment_lte_bridge_configurator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLteBridgeConfiguratorBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first so the exception can report which one is missing.
    String missingId;
    missingId: {
      missingId = "apnRowBridge";
      // Kept as a plain View with no cast, because only the nested binding's bind uses it.
      View apnRowBridge = rootView.findViewById(R.id.apnRowBridge);
      if (apnRowBridge == null) {
        break missingId;
      }
      // The nested binding is built right after its null check, before any later lookup, so an
      // exception from MenuBridgeFieldBinding.bind surfaces ahead of any missing view further
      // down.
      MenuBridgeFieldBinding binding_apnRowBridge = MenuBridgeFieldBinding.bind(apnRowBridge);

      missingId = "content";
      LinearLayout content = (LinearLayout) rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      // The recorded name is the resource id, not the field name: a missing button is reported as
      // disableLteMaterialButton, not disableLteButton.
      missingId = "disableLteMaterialButton";
      MaterialButton disableLteButton = (MaterialButton) rootView.findViewById(R.id.disableLteMaterialButton);
      if (disableLteButton == null) {
        break missingId;
      }

      missingId = "errorRowBridge";
      View errorRowBridge = rootView.findViewById(R.id.errorRowBridge);
      if (errorRowBridge == null) {
        break missingId;
      }
      MenuBridgeFieldBinding binding_errorRowBridge = MenuBridgeFieldBinding.bind(errorRowBridge);

      missingId = "infoLinearLayout";
      LinearLayout infoLinearLayout = (LinearLayout) rootView.findViewById(R.id.infoLinearLayout);
      if (infoLinearLayout == null) {
        break missingId;
      }

      // Again the id name is recorded, so a missing table reads lteUsageTableLayout rather than
      // lteUsageTable.
      missingId = "lteUsageTableLayout";
      View lteUsageTable = rootView.findViewById(R.id.lteUsageTableLayout);
      if (lteUsageTable == null) {
        break missingId;
      }
      LteUsageTableBinding binding_lteUsageTable = LteUsageTableBinding.bind(lteUsageTable);

      missingId = "modemRowBridge";
      View modemRowBridge = rootView.findViewById(R.id.modemRowBridge);
      if (modemRowBridge == null) {
        break missingId;
      }
      MenuBridgeFieldBinding binding_modemRowBridge = MenuBridgeFieldBinding.bind(modemRowBridge);

      missingId = "monthBeginsRowBridge";
      View monthBeginsRowBridge = rootView.findViewById(R.id.monthBeginsRowBridge);
      if (monthBeginsRowBridge == null) {
        break missingId;
      }
      MenuBridgeFieldBinding binding_monthBeginsRowBridge = MenuBridgeFieldBinding.bind(monthBeginsRowBridge);

      missingId = "monthlyRowBridge";
      View monthlyRowBridge = rootView.findViewById(R.id.monthlyRowBridge);
      if (monthlyRowBridge == null) {
        break missingId;
      }
      MenuBridgeFieldBinding binding_monthlyRowBridge = MenuBridgeFieldBinding.bind(monthlyRowBridge);

      missingId = "progressBar";
      FrameLayout progressBar = (FrameLayout) rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      // Reported as resetModemMaterialButton when missing, the id name rather than the field name
      // resetModemButton.
      missingId = "resetModemMaterialButton";
      MaterialButton resetModemButton = (MaterialButton) rootView.findViewById(R.id.resetModemMaterialButton);
      if (resetModemButton == null) {
        break missingId;
      }

      missingId = "statusRowBridge";
      View statusRowBridge = rootView.findViewById(R.id.statusRowBridge);
      if (statusRowBridge == null) {
        break missingId;
      }
      MenuBridgeFieldBinding binding_statusRowBridge = MenuBridgeFieldBinding.bind(statusRowBridge);

      missingId = "throttleRowBridge";
      View throttleRowBridge = rootView.findViewById(R.id.throttleRowBridge);
      if (throttleRowBridge == null) {
        break missingId;
      }
      MenuBridgeFieldBinding binding_throttleRowBridge = MenuBridgeFieldBinding.bind(throttleRowBridge);

      missingId = "toolbar";
      EenToolbar toolbar = (EenToolbar) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "usageTextView";
      TextView usageTextView = (TextView) rootView.findViewById(R.id.usageTextView);
      if (usageTextView == null) {
        break missingId;
      }

      // Six arguments share the MenuBridgeFieldBinding type, so the compiler cannot catch two of
      // them swapped; their order must follow the constructor's parameter list.
      return new FragmentLteBridgeConfiguratorBinding((ConstraintLayout) rootView,
          binding_apnRowBridge, content, disableLteButton, binding_errorRowBridge, infoLinearLayout,
          binding_lteUsageTable, binding_modemRowBridge, binding_monthBeginsRowBridge,
          binding_monthlyRowBridge, progressBar, resetModemButton, binding_statusRowBridge,
          binding_throttleRowBridge, toolbar, usageTextView);
    }
    // Reached only through a break; with errorRowBridge and toolbar both absent, the message names
    // errorRowBridge because it is looked up first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
