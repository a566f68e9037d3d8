/*
 * Collects the views of the fragment_profile layout into one object: thirty-three required
 * children under a DrawerLayout root. Twenty are EenTextRow and five are EenSwitchRow; the rest
 * are two text fields, a button, a progress view, a TextView, a ScrollView, a nested DrawerLayout
 * lookup and a toolbar. inflate builds the tree, and bind resolves every child by id in the same
 * order as the fields are declared. A missing child produces a NullPointerException with that
 * field's name. Only when all are found is the constructor called with the cast root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.EenButton;
import com.lornelix.core.component.EenProgressView;
import com.lornelix.core.component.EenToolbar;
import com.lornelix.core.component.row.EenSwitchRow;
import com.lornelix.core.component.row.EenTextRow;
import com.lornelix.core.component.text_field.EenTextField;
import com.lornelix.mobotix.android.R;

public final class ProfileBinding implements ViewBinding {
  /**
   * The layout's root, cast to DrawerLayout by bind; getRoot returns this field.
   */
  @NonNull
  public final DrawerLayout rootView;

  /**
   * One of twenty EenTextRow fields; names ending in Section and in Row share this one type.
   */
  @NonNull
  public final EenTextRow accountSettingsSection;

  @NonNull
  public final EenTextRow alertSection;

  @NonNull
  public final EenTextRow alternateEmailRow;

  /**
   * The only plain TextView among the children; every other text entry is an Een row or field
   * type.
   */
  @NonNull
  public final TextView appVersionRow;

  @NonNull
  public final EenTextRow callSupportRow;

  @NonNull
  public final EenTextRow contactUsSection;

  @NonNull
  public final EenTextRow deviceSettingsRow;

  @NonNull
  public final EenTextRow deviceSettingsSection;

  /**
   * Found by the id drawerLayout under rootView. findViewById includes the root itself, so if the
   * root carries that id this is the same object as rootView; otherwise it is a nested
   * DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * One of five EenSwitchRow fields, with hoursInFormat24Row, millisecondsDisplayRow,
   * pushNotificationRow and responderActiveRow.
   */
  @NonNull
  public final EenSwitchRow emailNotificationRow;

  @NonNull
  public final EenTextRow emailRow;

  @NonNull
  public final EenTextRow emailSupportRow;

  /**
   * Typed as EenTextField, as is lastNameRow, although both are named like the rows.
   */
  @NonNull
  public final EenTextField firstNameRow;

  @NonNull
  public final EenSwitchRow hoursInFormat24Row;

  /**
   * Looked up by the id items_container, the only id in this class whose spelling differs from its
   * field name.
   */
  @NonNull
  public final ScrollView itemsContainer;

  @NonNull
  public final EenTextField lastNameRow;

  @NonNull
  public final EenTextRow logInSection;

  @NonNull
  public final EenTextRow loginRow;

  /**
   * An EenButton, not a row type, despite the Row suffix.
   */
  @NonNull
  public final EenButton logoutRow;

  @NonNull
  public final EenSwitchRow millisecondsDisplayRow;

  @NonNull
  public final EenTextRow notifyOnAlertRow;

  @NonNull
  public final EenTextRow passwordRow;

  @NonNull
  public final EenTextRow previewRow;

  @NonNull
  public final EenTextRow previewSection;

  /**
   * Found by the id progressBar, which LoadingViewBinding also uses for an AnimatedImageView; each
   * lookup is scoped to its own root, and here the view must be an EenProgressView.
   */
  @NonNull
  public final EenProgressView progressBar;

  @NonNull
  public final EenSwitchRow pushNotificationRow;

  @NonNull
  public final EenSwitchRow responderActiveRow;

  @NonNull
  public final EenTextRow responderSection;

  @NonNull
  public final EenTextRow sharingRow;

  @NonNull
  public final EenTextRow supportPinRow;

  @NonNull
  public final EenTextRow timeSection;

  @NonNull
  public final EenTextRow timeZoneRow;

  /**
   * Uses the same id as the toolbar in CameraSubSettingsBinding; each binding searches only its
   * own root, so the two do not collide.
   */
  @NonNull
  public final EenToolbar toolbar;

  /**
   * Takes the root plus the thirty-three children in declaration order and stores them unchecked.
   * Many parameters share the EenTextRow type, so swapping two of them still compiles. bind's
   * argument list must therefore keep this exact order.
   */
  public ProfileBinding(@NonNull DrawerLayout rootView, @NonNull EenTextRow accountSettingsSection,
      @NonNull EenTextRow alertSection, @NonNull EenTextRow alternateEmailRow,
      @NonNull TextView appVersionRow, @NonNull EenTextRow callSupportRow,
      @NonNull EenTextRow contactUsSection, @NonNull EenTextRow deviceSettingsRow,
      @NonNull EenTextRow deviceSettingsSection, @NonNull DrawerLayout drawerLayout,
      @NonNull EenSwitchRow emailNotificationRow, @NonNull EenTextRow emailRow,
      @NonNull EenTextRow emailSupportRow, @NonNull EenTextField firstNameRow,
      @NonNull EenSwitchRow hoursInFormat24Row, @NonNull ScrollView itemsContainer,
      @NonNull EenTextField lastNameRow, @NonNull EenTextRow logInSection,
      @NonNull EenTextRow loginRow, @NonNull EenButton logoutRow,
      @NonNull EenSwitchRow millisecondsDisplayRow, @NonNull EenTextRow notifyOnAlertRow,
      @NonNull EenTextRow passwordRow, @NonNull EenTextRow previewRow,
      @NonNull EenTextRow previewSection, @NonNull EenProgressView progressBar,
      @NonNull EenSwitchRow pushNotificationRow, @NonNull EenSwitchRow responderActiveRow,
      @NonNull EenTextRow responderSection, @NonNull EenTextRow sharingRow,
      @NonNull EenTextRow supportPinRow, @NonNull EenTextRow timeSection,
      @NonNull EenTextRow timeZoneRow, @NonNull EenToolbar toolbar) {
    this.rootView = rootView;
    this.accountSettingsSection = accountSettingsSection;
    this.alertSection = alertSection;
    this.alternateEmailRow = alternateEmailRow;
    this.appVersionRow = appVersionRow;
    this.callSupportRow = callSupportRow;
    this.contactUsSection = contactUsSection;
    this.deviceSettingsRow = deviceSettingsRow;
    this.deviceSettingsSection = deviceSettingsSection;
    this.drawerLayout = drawerLayout;
    this.emailNotificationRow = emailNotificationRow;
    this.emailRow = emailRow;
    this.emailSupportRow = emailSupportRow;
    this.firstNameRow = firstNameRow;
    this.hoursInFormat24Row = hoursInFormat24Row;
    this.itemsContainer = itemsContainer;
    this.lastNameRow = lastNameRow;
    this.logInSection = logInSection;
    this.loginRow = loginRow;
    this.logoutRow = logoutRow;
    this.millisecondsDisplayRow = millisecondsDisplayRow;
    this.notifyOnAlertRow = notifyOnAlertRow;
    this.passwordRow = passwordRow;
    this.previewRow = previewRow;
    this.previewSection = previewSection;
    this.progressBar = progressBar;
    this.pushNotificationRow = pushNotificationRow;
    this.responderActiveRow = responderActiveRow;
    this.responderSection = responderSection;
    this.sharingRow = sharingRow;
    this.supportPinRow = supportPinRow;
    this.timeSection = timeSection;
    this.timeZoneRow = timeZoneRow;
    this.toolbar = toolbar;
  }

  /**
   * Narrows ViewBinding's View return type to DrawerLayout, so callers can use drawer methods
   * without a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false so the inflater returns the layout root itself for bind;
   * parent only provides layout parameters. With attachToParent true, parent must be non-null
   * because addView is called on it.
   */
  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves all thirty-three children under rootView, each with its own findViewById search over
   * the tree; the first miss ends the search and skips the remaining lookups.
   */
  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Every failed check breaks out of this labeled block to the throw at the end; only full
    // success reaches the return inside it.
    missingId: {
      id = R.id.accountSettingsSection;
      missingId = "accountSettingsSection";
      EenTextRow accountSettingsSection = rootView.findViewById(id);
      if (accountSettingsSection == null) {
        break missingId;
      }

      id = R.id.alertSection;
      missingId = "alertSection";
      EenTextRow alertSection = rootView.findViewById(id);
      if (alertSection == null) {
        break missingId;
      }

      id = R.id.alternateEmailRow;
      missingId = "alternateEmailRow";
      EenTextRow alternateEmailRow = rootView.findViewById(id);
      if (alternateEmailRow == null) {
        break missingId;
      }

      id = R.id.appVersionRow;
      missingId = "appVersionRow";
      TextView appVersionRow = rootView.findViewById(id);
      if (appVersionRow == null) {
        break missingId;
      }

      id = R.id.callSupportRow;
      missingId = "callSupportRow";
      EenTextRow callSupportRow = rootView.findViewById(id);
      if (callSupportRow == null) {
        break missingId;
      }

      id = R.id.contactUsSection;
      missingId = "contactUsSection";
      EenTextRow contactUsSection = rootView.findViewById(id);
      if (contactUsSection == null) {
        break missingId;
      }

      id = R.id.deviceSettingsRow;
      missingId = "deviceSettingsRow";
      EenTextRow deviceSettingsRow = rootView.findViewById(id);
      if (deviceSettingsRow == null) {
        break missingId;
      }

      id = R.id.deviceSettingsSection;
      missingId = "deviceSettingsSection";
      EenTextRow deviceSettingsSection = rootView.findViewById(id);
      if (deviceSettingsSection == null) {
        break missingId;
      }

      // Looked up like any child even though the root is already cast to DrawerLayout later; if
      // neither the root nor a descendant has this id, bind fails here.
      id = R.id.drawerLayout;
      missingId = "drawerLayout";
      DrawerLayout drawerLayout = rootView.findViewById(id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.emailNotificationRow;
      missingId = "emailNotificationRow";
      EenSwitchRow emailNotificationRow = rootView.findViewById(id);
      if (emailNotificationRow == null) {
        break missingId;
      }

      id = R.id.emailRow;
      missingId = "emailRow";
      EenTextRow emailRow = rootView.findViewById(id);
      if (emailRow == null) {
        break missingId;
      }

      id = R.id.emailSupportRow;
      missingId = "emailSupportRow";
      EenTextRow emailSupportRow = rootView.findViewById(id);
      if (emailSupportRow == null) {
        break missingId;
      }

      id = R.id.firstNameRow;
      missingId = "firstNameRow";
      EenTextField firstNameRow = rootView.findViewById(id);
      if (firstNameRow == null) {
        break missingId;
      }

      id = R.id.hoursInFormat24Row;
      missingId = "hoursInFormat24Row";
      EenSwitchRow hoursInFormat24Row = rootView.findViewById(id);
      if (hoursInFormat24Row == null) {
        break missingId;
      }

      // The resource id is items_container but missingId is itemsContainer, so a failure here
      // reports the field name rather than the id as written in the layout.
      id = R.id.items_container;
      missingId = "itemsContainer";
      ScrollView itemsContainer = rootView.findViewById(id);
      if (itemsContainer == null) {
        break missingId;
      }

      id = R.id.lastNameRow;
      missingId = "lastNameRow";
      EenTextField lastNameRow = rootView.findViewById(id);
      if (lastNameRow == null) {
        break missingId;
      }

      id = R.id.logInSection;
      missingId = "logInSection";
      EenTextRow logInSection = rootView.findViewById(id);
      if (logInSection == null) {
        break missingId;
      }

      id = R.id.loginRow;
      missingId = "loginRow";
      EenTextRow loginRow = rootView.findViewById(id);
      if (loginRow == null) {
        break missingId;
      }

      // A view with this id that is not an EenButton fails at assignment with ClassCastException,
      // before the null check runs.
      id = R.id.logoutRow;
      missingId = "logoutRow";
      EenButton logoutRow = rootView.findViewById(id);
      if (logoutRow == null) {
        break missingId;
      }

      id = R.id.millisecondsDisplayRow;
      missingId = "millisecondsDisplayRow";
      EenSwitchRow millisecondsDisplayRow = rootView.findViewById(id);
      if (millisecondsDisplayRow == null) {
        break missingId;
      }

      id = R.id.notifyOnAlertRow;
      missingId = "notifyOnAlertRow";
      EenTextRow notifyOnAlertRow = rootView.findViewById(id);
      if (notifyOnAlertRow == null) {
        break missingId;
      }

      id = R.id.passwordRow;
      missingId = "passwordRow";
      EenTextRow passwordRow = rootView.findViewById(id);
      if (passwordRow == null) {
        break missingId;
      }

      id = R.id.previewRow;
      missingId = "previewRow";
      EenTextRow previewRow = rootView.findViewById(id);
      if (previewRow == null) {
        break missingId;
      }

      id = R.id.previewSection;
      missingId = "previewSection";
      EenTextRow previewSection = rootView.findViewById(id);
      if (previewSection == null) {
        break missingId;
      }

      // A view with id progressBar that is not an EenProgressView fails the assignment with
      // ClassCastException, not with the missing-view message.
      id = R.id.progressBar;
      missingId = "progressBar";
      EenProgressView progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.pushNotificationRow;
      missingId = "pushNotificationRow";
      EenSwitchRow pushNotificationRow = rootView.findViewById(id);
      if (pushNotificationRow == null) {
        break missingId;
      }

      id = R.id.responderActiveRow;
      missingId = "responderActiveRow";
      EenSwitchRow responderActiveRow = rootView.findViewById(id);
      if (responderActiveRow == null) {
        break missingId;
      }

      id = R.id.responderSection;
      missingId = "responderSection";
      EenTextRow responderSection = rootView.findViewById(id);
      if (responderSection == null) {
        break missingId;
      }

      id = R.id.sharingRow;
      missingId = "sharingRow";
      EenTextRow sharingRow = rootView.findViewById(id);
      if (sharingRow == null) {
        break missingId;
      }

      id = R.id.supportPinRow;
      missingId = "supportPinRow";
      EenTextRow supportPinRow = rootView.findViewById(id);
      if (supportPinRow == null) {
        break missingId;
      }

      id = R.id.timeSection;
      missingId = "timeSection";
      EenTextRow timeSection = rootView.findViewById(id);
      if (timeSection == null) {
        break missingId;
      }

      id = R.id.timeZoneRow;
      missingId = "timeZoneRow";
      EenTextRow timeZoneRow = rootView.findViewById(id);
      if (timeZoneRow == null) {
        break missingId;
      }

      // toolbar is checked last, so if the whole layout is wrong the message still names
      // accountSettingsSection, the first lookup.
      id = R.id.toolbar;
      missingId = "toolbar";
      EenToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments follow the constructor's declared order. The cast throws ClassCastException if
      // the root is not a DrawerLayout, even after every child was found.
      return new ProfileBinding((DrawerLayout) rootView, accountSettingsSection, alertSection,
          alternateEmailRow, appVersionRow, callSupportRow, contactUsSection, deviceSettingsRow,
          deviceSettingsSection, drawerLayout, emailNotificationRow, emailRow, emailSupportRow,
          firstNameRow, hoursInFormat24Row, itemsContainer, lastNameRow, logInSection, loginRow,
          logoutRow, millisecondsDisplayRow, notifyOnAlertRow, passwordRow, previewRow,
          previewSection, progressBar, pushNotificationRow, responderActiveRow, responderSection,
          sharingRow, supportPinRow, timeSection, timeZoneRow, toolbar);
    }
    // missingId is assigned before each lookup, so it is always set when execution reaches here.
    // For example, a layout without timeZoneRow passes the first thirty-one lookups and throws
    // with Missing required view with ID: timeZoneRow.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
