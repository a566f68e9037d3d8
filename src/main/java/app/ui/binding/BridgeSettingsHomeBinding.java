/*
 * Gives typed access to the views of the fragment_bridge_settings_home layout. Callers either
 * inflate the layout through one of the two inflate overloads, which both end in bind, or call
 * bind directly on a tree that was inflated elsewhere. bind looks up each of the twenty-six child
 * views by ID and builds an instance only when every lookup succeeds, so a constructed binding has
 * no null fields. getRoot then returns the ConstraintLayout root that callers place on screen,
 * while the other fields let them fill rows, switches and text fields without repeated lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.EenButton;
import com.lornelix.core.component.EenProgressView;
import com.lornelix.core.component.EenToolbar;
import com.lornelix.core.component.row.EenSwitchRow;
import com.lornelix.core.component.row.EenTextRow;
import com.lornelix.core.component.text_field.EenTextField;
import com.lornelix.mobotix.android.R;

/**
 * Every field is final and set once in the constructor, so the references stay fixed for the life
 * of the binding, and nothing here looks views up again if the tree changes later.
 */
public final class BridgeSettingsHomeBinding implements ViewBinding {
  /**
   * bind casts the view it receives to this type, so the layout's top element must be a
   * ConstraintLayout or binding fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each field's declared type must match its element in the layout, because bind casts every
   * findViewById result; a type mismatch shows up as ClassCastException rather than as the
   * missing-view error.
   */
  @NonNull
  public final EenTextRow bandwidth;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EenButton deleteBridge;

  @NonNull
  public final EenTextField floor;

  @NonNull
  public final EenTextRow information;

  @NonNull
  public final EenTextField latitude;

  @NonNull
  public final EenTextRow layoutsOnDisplay;

  @NonNull
  public final EenSwitchRow localDisplayBrowser;

  @NonNull
  public final EenSwitchRow localDisplayMonitor;

  @NonNull
  public final EenTextField locationName;

  @NonNull
  public final EenTextRow locationType;

  @NonNull
  public final EenTextField longitude;

  @NonNull
  public final EenTextField name;

  @NonNull
  public final EenTextRow notes;

  @NonNull
  public final EenProgressView progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final EenTextRow setAddressFromDeviceLocation;

  @NonNull
  public final EenTextRow status;

  @NonNull
  public final EenTextRow storage;

  @NonNull
  public final EenTextField streetAddress;

  @NonNull
  public final EenTextRow timezone;

  @NonNull
  public final EenToolbar toolbar;

  @NonNull
  public final EenTextRow transmitBandwidth;

  @NonNull
  public final EenButton turnOffAllCameras;

  @NonNull
  public final EenButton turnOnAllCameras;

  @NonNull
  public final EenSwitchRow upnp;

  /**
   * The constructor stores the references as given and checks nothing; the non-null guarantee
   * comes from bind, so any direct caller of this constructor has to keep that guarantee itself.
   */
  public BridgeSettingsHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EenTextRow bandwidth, @NonNull LinearLayout container,
      @NonNull EenButton deleteBridge, @NonNull EenTextField floor,
      @NonNull EenTextRow information, @NonNull EenTextField latitude,
      @NonNull EenTextRow layoutsOnDisplay, @NonNull EenSwitchRow localDisplayBrowser,
      @NonNull EenSwitchRow localDisplayMonitor, @NonNull EenTextField locationName,
      @NonNull EenTextRow locationType, @NonNull EenTextField longitude, @NonNull EenTextField name,
      @NonNull EenTextRow notes, @NonNull EenProgressView progressBar,
      @NonNull ScrollView scrollView, @NonNull EenTextRow setAddressFromDeviceLocation,
      @NonNull EenTextRow status, @NonNull EenTextRow storage,
      @NonNull EenTextField streetAddress, @NonNull EenTextRow timezone,
      @NonNull EenToolbar toolbar, @NonNull EenTextRow transmitBandwidth,
      @NonNull EenButton turnOffAllCameras, @NonNull EenButton turnOnAllCameras,
      @NonNull EenSwitchRow upnp) {
    this.rootView = rootView;
    this.bandwidth = bandwidth;
    this.container = container;
    this.deleteBridge = deleteBridge;
    this.floor = floor;
    this.information = information;
    this.latitude = latitude;
    this.layoutsOnDisplay = layoutsOnDisplay;
    this.localDisplayBrowser = localDisplayBrowser;
    this.localDisplayMonitor = localDisplayMonitor;
    this.locationName = locationName;
    this.locationType = locationType;
    this.longitude = longitude;
    this.name = name;
    this.notes = notes;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.setAddressFromDeviceLocation = setAddressFromDeviceLocation;
    this.status = status;
    this.storage = storage;
    this.streetAddress = streetAddress;
    this.timezone = timezone;
    this.toolbar = toolbar;
    this.transmitBandwidth = transmitBandwidth;
    this.turnOffAllCameras = turnOffAllCameras;
    this.turnOnAllCameras = turnOnAllCameras;
    this.upnp = upnp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance on every call, as the ViewBinding interface expects.
    return rootView;
  }

  @NonNull
  public static BridgeSettingsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater builds no parent-specific layout params, so the root keeps
    // whatever defaults it gets until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BridgeSettingsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater create layout params that suit
    // parent without adding the view. The add is done below instead, so root is always the
    // layout's own top view; an attaching inflate would return the parent.
    View root = inflater.inflate(R.layout.fragment_bridge_settings_home, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static BridgeSettingsHomeBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view currently looked up, for the error message.
    String missingId;
    // The labeled block gives all failures a single exit. Each lookup first writes its name into
    // missingId, and a null result breaks to the throw after the block. Example: if bandwidth and
    // container are found but deleteBridge is absent, missingId is "deleteBridge" at the break and
    // the message ends with ": deleteBridge".
    missingId: {
      missingId = "bandwidth";
      // findViewById returns the first matching view in a depth-first search of the tree under
      // rootView, including rootView itself. The cast throws ClassCastException if that view has
      // another type.
      EenTextRow bandwidth = (EenTextRow) rootView.findViewById(R.id.bandwidth);
      if (bandwidth == null) {
        break missingId;
      }

      missingId = "container";
      LinearLayout container = (LinearLayout) rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      missingId = "deleteBridge";
      EenButton deleteBridge = (EenButton) rootView.findViewById(R.id.deleteBridge);
      if (deleteBridge == null) {
        break missingId;
      }

      missingId = "floor";
      EenTextField floor = (EenTextField) rootView.findViewById(R.id.floor);
      if (floor == null) {
        break missingId;
      }

      missingId = "information";
      EenTextRow information = (EenTextRow) rootView.findViewById(R.id.information);
      if (information == null) {
        break missingId;
      }

      missingId = "latitude";
      EenTextField latitude = (EenTextField) rootView.findViewById(R.id.latitude);
      if (latitude == null) {
        break missingId;
      }

      missingId = "layoutsOnDisplay";
      EenTextRow layoutsOnDisplay = (EenTextRow) rootView.findViewById(R.id.layoutsOnDisplay);
      if (layoutsOnDisplay == null) {
        break missingId;
      }

      missingId = "localDisplayBrowser";
      // The lookups run in the order written, which is alphabetical by field name, so when several
      // views are missing only the first in this order appears in the message.
      EenSwitchRow localDisplayBrowser =
          (EenSwitchRow) rootView.findViewById(R.id.localDisplayBrowser);
      if (localDisplayBrowser == null) {
        break missingId;
      }

      missingId = "localDisplayMonitor";
      EenSwitchRow localDisplayMonitor =
          (EenSwitchRow) rootView.findViewById(R.id.localDisplayMonitor);
      if (localDisplayMonitor == null) {
        break missingId;
      }

      missingId = "locationName";
      EenTextField locationName = (EenTextField) rootView.findViewById(R.id.locationName);
      if (locationName == null) {
        break missingId;
      }

      missingId = "locationType";
      EenTextRow locationType = (EenTextRow) rootView.findViewById(R.id.locationType);
      if (locationType == null) {
        break missingId;
      }

      missingId = "longitude";
      EenTextField longitude = (EenTextField) rootView.findViewById(R.id.longitude);
      if (longitude == null) {
        break missingId;
      }

      missingId = "name";
      EenTextField name = (EenTextField) rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "notes";
      EenTextRow notes = (EenTextRow) rootView.findViewById(R.id.notes);
      if (notes == null) {
        break missingId;
      }

      missingId = "progressBar";
      // The same pattern repeats for each remaining view: name first, then the lookup, then the
      // null check. A new field needs all three steps plus a constructor argument, or the error
      // message can name the wrong view.
      EenProgressView progressBar = (EenProgressView) rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "scrollView";
      ScrollView scrollView = (ScrollView) rootView.findViewById(R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      missingId = "setAddressFromDeviceLocation";
      EenTextRow setAddressFromDeviceLocation =
          (EenTextRow) rootView.findViewById(R.id.setAddressFromDeviceLocation);
      if (setAddressFromDeviceLocation == null) {
        break missingId;
      }

      missingId = "status";
      EenTextRow status = (EenTextRow) rootView.findViewById(R.id.status);
      if (status == null) {
        break missingId;
      }

      missingId = "storage";
      EenTextRow storage = (EenTextRow) rootView.findViewById(R.id.storage);
      if (storage == null) {
        break missingId;
      }

      missingId = "streetAddress";
      EenTextField streetAddress = (EenTextField) rootView.findViewById(R.id.streetAddress);
      if (streetAddress == null) {
        break missingId;
      }

      missingId = "timezone";
      EenTextRow timezone = (EenTextRow) rootView.findViewById(R.id.timezone);
      if (timezone == null) {
        break missingId;
      }

      missingId = "toolbar";
      // A null check follows every lookup. Without it, a missing view would be passed on and
      // stored in a field marked @NonNull.
      EenToolbar toolbar = (EenToolbar) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "transmitBandwidth";
      EenTextRow transmitBandwidth = (EenTextRow) rootView.findViewById(R.id.transmitBandwidth);
      if (transmitBandwidth == null) {
        break missingId;
      }

      missingId = "turnOffAllCameras";
      EenButton turnOffAllCameras = (EenButton) rootView.findViewById(R.id.turnOffAllCameras);
      if (turnOffAllCameras == null) {
        break missingId;
      }

      missingId = "turnOnAllCameras";
      EenButton turnOnAllCameras = (EenButton) rootView.findViewById(R.id.turnOnAllCameras);
      if (turnOnAllCameras == null) {
        break missingId;
      }

      missingId = "upnp";
      // upnp is the last lookup, so reaching the return below means all twenty-six children were
      // found.
      EenSwitchRow upnp = (EenSwitchRow) rootView.findViewById(R.id.upnp);
      if (upnp == null) {
        break missingId;
      }

      // The root cast is done only here, after every child was found, so a root that is not a
      // ConstraintLayout fails with ClassCastException even when all children are present.
      return new BridgeSettingsHomeBinding((ConstraintLayout) rootView, bandwidth, container,
          deleteBridge, floor, information, latitude, layoutsOnDisplay, localDisplayBrowser,
          localDisplayMonitor, locationName, locationType, longitude, name, notes, progressBar,
          scrollView, setAddressFromDeviceLocation, status, storage, streetAddress, timezone,
          toolbar, transmitBandwidth, turnOffAllCameras, turnOnAllCameras, upnp);
    }
    // Reached only through a break. The concat always has a value, because missingId is assigned
    // before each lookup that can break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
