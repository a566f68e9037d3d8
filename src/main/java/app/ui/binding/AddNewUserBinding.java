/*
 * Binds the add-new-user layout to twenty-one typed fields plus its root, covering its rows, text
 * fields, switch, delete button, loading views and toolbar. Both inflate methods inflate the
 * layout without attaching it, add the view to the parent if asked, and then delegate to bind.
 * bind resolves each child in the order of the fields and returns a binding only if all of them
 * are present. Otherwise it throws and names the first view it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.AnimatedImageView;
import com.lornelix.core.component.EenButton;
import com.lornelix.core.component.EenToolbar;
import com.lornelix.core.component.row.EenSwitchRow;
import com.lornelix.core.component.row.EenTextRow;
import com.lornelix.core.component.text_field.EenConditionTextField;
import com.lornelix.core.component.text_field.EenTextField;
import com.lornelix.mobotix.android.R;

/**
 * All views are held in public final fields, so code that uses the binding reads them directly.
 * The binding does not track their visibility or their state.
 */
public final class AddNewUserBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final EenTextRow accessHeader;

  @NonNull
  public final EenTextRow accessPeriod;

  @NonNull
  public final EenTextRow accounts;

  @NonNull
  public final EenTextRow accountsHeader;

  @NonNull
  public final EenTextRow cameraAccessHeader;

  @NonNull
  public final EenTextRow cameras;

  @NonNull
  public final EenButton delete;

  @NonNull
  public final EenTextRow deleteHeader;

  @NonNull
  public final EenSwitchRow disableUser;

  @NonNull
  public final EenTextField editEmployeeId;

  @NonNull
  public final EenConditionTextField email;

  @NonNull
  public final EenConditionTextField employeeId;

  @NonNull
  public final EenConditionTextField firstName;

  @NonNull
  public final EenConditionTextField lastName;

  @NonNull
  public final EenTextRow layouts;

  @NonNull
  public final EenTextRow layoutsHeader;

  @NonNull
  public final AnimatedImageView loading;

  @NonNull
  public final View loadingBackground;

  @NonNull
  public final EenTextRow permissions;

  @NonNull
  public final EenTextRow permissionsHeader;

  @NonNull
  public final EenToolbar toolbar;

  public AddNewUserBinding(@NonNull ConstraintLayout root, @NonNull EenTextRow accessHeader,
      @NonNull EenTextRow accessPeriod, @NonNull EenTextRow accounts,
      @NonNull EenTextRow accountsHeader, @NonNull EenTextRow cameraAccessHeader,
      @NonNull EenTextRow cameras, @NonNull EenButton delete, @NonNull EenTextRow deleteHeader,
      @NonNull EenSwitchRow disableUser, @NonNull EenTextField editEmployeeId,
      @NonNull EenConditionTextField email, @NonNull EenConditionTextField employeeId,
      @NonNull EenConditionTextField firstName, @NonNull EenConditionTextField lastName,
      @NonNull EenTextRow layouts, @NonNull EenTextRow layoutsHeader,
      @NonNull AnimatedImageView loading, @NonNull View loadingBackground,
      @NonNull EenTextRow permissions, @NonNull EenTextRow permissionsHeader,
      @NonNull EenToolbar toolbar) {
    this.root = root;
    this.accessHeader = accessHeader;
    this.accessPeriod = accessPeriod;
    this.accounts = accounts;
    this.accountsHeader = accountsHeader;
    this.cameraAccessHeader = cameraAccessHeader;
    this.cameras = cameras;
    this.delete = delete;
    this.deleteHeader = deleteHeader;
    this.disableUser = disableUser;
    this.editEmployeeId = editEmployeeId;
    this.email = email;
    this.employeeId = employeeId;
    this.firstName = firstName;
    this.lastName = lastName;
    this.layouts = layouts;
    this.layoutsHeader = layoutsHeader;
    this.loading = loading;
    this.loadingBackground = loadingBackground;
    this.permissions = permissions;
    this.permissionsHeader = permissionsHeader;
    this.toolbar = toolbar;
  }

  /**
   * The return type is narrowed from View to ConstraintLayout. Because bind casts its root to that
   * type before construction, the narrowing holds for bindings made through bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AddNewUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout parameters from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. A non-null parent only shapes its layout
    // parameters, and adding the view is done on the next lines so that bind sees the same root
    // either way. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_add_new_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddNewUserBinding bind(@NonNull View rootView) {
    // Each lookup records the binding name of its view before breaking out on a miss.
    String missingId;
    missingId: {
      missingId = "accessHeader";
      // findViewById is generic, so the assignment casts whatever view has this ID. A view with
      // the right ID but a different class throws ClassCastException here, not the missing-view
      // error below.
      EenTextRow accessHeader = rootView.findViewById(R.id.access_header);
      if (accessHeader == null) {
        break missingId;
      }

      missingId = "accessPeriod";
      EenTextRow accessPeriod = rootView.findViewById(R.id.access_period);
      if (accessPeriod == null) {
        break missingId;
      }

      missingId = "accounts";
      EenTextRow accounts = rootView.findViewById(R.id.accounts);
      if (accounts == null) {
        break missingId;
      }

      missingId = "accountsHeader";
      EenTextRow accountsHeader = rootView.findViewById(R.id.accounts_header);
      if (accountsHeader == null) {
        break missingId;
      }

      missingId = "cameraAccessHeader";
      EenTextRow cameraAccessHeader = rootView.findViewById(R.id.camera_access_header);
      if (cameraAccessHeader == null) {
        break missingId;
      }

      missingId = "cameras";
      EenTextRow cameras = rootView.findViewById(R.id.cameras);
      if (cameras == null) {
        break missingId;
      }

      missingId = "delete";
      EenButton delete = rootView.findViewById(R.id.delete);
      if (delete == null) {
        break missingId;
      }

      missingId = "deleteHeader";
      EenTextRow deleteHeader = rootView.findViewById(R.id.delete_header);
      if (deleteHeader == null) {
        break missingId;
      }

      missingId = "disableUser";
      EenSwitchRow disableUser = rootView.findViewById(R.id.disable_user);
      if (disableUser == null) {
        break missingId;
      }

      missingId = "editEmployeeId";
      // edit_employee_id and employee_id are separate IDs, and both views are required. A layout
      // that keeps only one of them stops bind at whichever lookup comes first in this order.
      EenTextField editEmployeeId = rootView.findViewById(R.id.edit_employee_id);
      if (editEmployeeId == null) {
        break missingId;
      }

      missingId = "email";
      EenConditionTextField email = rootView.findViewById(R.id.email);
      if (email == null) {
        break missingId;
      }

      missingId = "employeeId";
      EenConditionTextField employeeId = rootView.findViewById(R.id.employee_id);
      if (employeeId == null) {
        break missingId;
      }

      missingId = "firstName";
      EenConditionTextField firstName = rootView.findViewById(R.id.first_name);
      if (firstName == null) {
        break missingId;
      }

      missingId = "lastName";
      EenConditionTextField lastName = rootView.findViewById(R.id.last_name);
      if (lastName == null) {
        break missingId;
      }

      missingId = "layouts";
      EenTextRow layouts = rootView.findViewById(R.id.layouts);
      if (layouts == null) {
        break missingId;
      }

      missingId = "layoutsHeader";
      EenTextRow layoutsHeader = rootView.findViewById(R.id.layouts_header);
      if (layoutsHeader == null) {
        break missingId;
      }

      missingId = "loading";
      AnimatedImageView loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        break missingId;
      }

      missingId = "loadingBackground";
      // Because this field is typed as a plain View, any kind of view with this ID satisfies the
      // lookup. Only its absence stops the bind.
      View loadingBackground = rootView.findViewById(R.id.loading_background);
      if (loadingBackground == null) {
        break missingId;
      }

      missingId = "permissions";
      EenTextRow permissions = rootView.findViewById(R.id.permissions);
      if (permissions == null) {
        break missingId;
      }

      missingId = "permissionsHeader";
      EenTextRow permissionsHeader = rootView.findViewById(R.id.permissions_header);
      if (permissionsHeader == null) {
        break missingId;
      }

      missingId = "toolbar";
      EenToolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Every lookup has passed by this point. The root is cast last, so a layout with all its
      // children but a different root type still fails, with a ClassCastException.
      return new AddNewUserBinding((ConstraintLayout) rootView, accessHeader, accessPeriod,
          accounts, accountsHeader, cameraAccessHeader, cameras, delete, deleteHeader, disableUser,
          editEmployeeId, email, employeeId, firstName, lastName, layouts, layoutsHeader, loading,
          loadingBackground, permissions, permissionsHeader, toolbar);
    }
    // A break leaves missingId naming the failing lookup. For example, if access_header and
    // access_period exist but accounts does not, the message ends in "accounts", and none of the
    // later views are looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
