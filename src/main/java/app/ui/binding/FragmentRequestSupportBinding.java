/*
 * Holds typed references to the request-support form's views: camera address and credential
 * fields, contact fields, make and model fields, a notes row, a scroll container, a toolbar and a
 * progress view. Both inflate overloads inflate the layout and hand the root to bind, which can
 * also be called on a tree inflated elsewhere. bind resolves each child by ID in a fixed order and
 * throws on the first one it cannot find. Once built, the binding holds final references into that
 * single tree, and getRoot gives back its ConstraintLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.EenProgressView;
import com.lornelix.core.component.EenToolbar;
import com.lornelix.core.component.row.EenTextRow;
import com.lornelix.core.component.text_field.EenConditionTextField;
import com.lornelix.mobotix.android.R;

public final class FragmentRequestSupportBinding implements ViewBinding {
  /**
   * The layout root, which must be a ConstraintLayout for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EenConditionTextField cameraIp;

  @NonNull
  public final EenConditionTextField cameraPassword;

  @NonNull
  public final EenConditionTextField cameraUsername;

  @NonNull
  public final EenConditionTextField contactEmail;

  @NonNull
  public final EenConditionTextField contactPhone;

  @NonNull
  public final EenConditionTextField make;

  @NonNull
  public final EenConditionTextField model;

  @NonNull
  public final EenProgressView progressBar;

  /**
   * The scroll container is exposed by itself, so callers can scroll it directly, for example to
   * bring a field into view.
   */
  @NonNull
  public final ScrollView requestSupportSv;

  @NonNull
  public final EenTextRow rowNotes;

  @NonNull
  public final EenToolbar toolbar;

  /**
   * Assigns each view as passed; there is no null check here, so the guarantee behind the NonNull
   * annotations comes from bind.
   */
  public FragmentRequestSupportBinding(@NonNull ConstraintLayout rootView,
      @NonNull EenConditionTextField cameraIp, @NonNull EenConditionTextField cameraPassword,
      @NonNull EenConditionTextField cameraUsername, @NonNull EenConditionTextField contactEmail,
      @NonNull EenConditionTextField contactPhone, @NonNull EenConditionTextField make,
      @NonNull EenConditionTextField model, @NonNull EenProgressView progressBar,
      @NonNull ScrollView requestSupportSv, @NonNull EenTextRow rowNotes,
      @NonNull EenToolbar toolbar) {
    this.rootView = rootView;
    this.cameraIp = cameraIp;
    this.cameraPassword = cameraPassword;
    this.cameraUsername = cameraUsername;
    this.contactEmail = contactEmail;
    this.contactPhone = contactPhone;
    this.make = make;
    this.model = model;
    this.progressBar = progressBar;
    this.requestSupportSv = requestSupportSv;
    this.rowNotes = rowNotes;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view detached; the caller is responsible for
    // attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left out of this call so that the single addView below is the only path
    // that adds the root to the parent.
    View root = inflater.inflate(R.layout.fragment_request_support, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestSupportBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by name.
    String missingId;
    // Lookups run in field order, and a miss breaks out of this block to the throw at its end.
    missingId: {
      EenConditionTextField cameraIp = rootView.findViewById(R.id.camera_ip);
      if (cameraIp == null) {
        missingId = "cameraIp";
        break missingId;
      }

      EenConditionTextField cameraPassword = rootView.findViewById(R.id.camera_password);
      if (cameraPassword == null) {
        missingId = "cameraPassword";
        break missingId;
      }

      EenConditionTextField cameraUsername = rootView.findViewById(R.id.camera_username);
      if (cameraUsername == null) {
        missingId = "cameraUsername";
        break missingId;
      }

      EenConditionTextField contactEmail = rootView.findViewById(R.id.contact_email);
      if (contactEmail == null) {
        missingId = "contactEmail";
        break missingId;
      }

      EenConditionTextField contactPhone = rootView.findViewById(R.id.contact_phone);
      if (contactPhone == null) {
        missingId = "contactPhone";
        break missingId;
      }

      // The make and model fields use short, plain IDs; a same-named ID on another view in the
      // tree would be matched by findViewById just the same.
      EenConditionTextField make = rootView.findViewById(R.id.make);
      if (make == null) {
        missingId = "make";
        break missingId;
      }

      EenConditionTextField model = rootView.findViewById(R.id.model);
      if (model == null) {
        missingId = "model";
        break missingId;
      }

      EenProgressView progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        missingId = "progressBar";
        break missingId;
      }

      ScrollView requestSupportSv = rootView.findViewById(R.id.request_support_sv);
      if (requestSupportSv == null) {
        missingId = "requestSupportSv";
        break missingId;
      }

      EenTextRow rowNotes = rootView.findViewById(R.id.row_notes);
      if (rowNotes == null) {
        missingId = "rowNotes";
        break missingId;
      }

      EenToolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        missingId = "toolbar";
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw a ClassCastException, even
      // when every child was found.
      return new FragmentRequestSupportBinding((ConstraintLayout) rootView, cameraIp,
          cameraPassword, cameraUsername, contactEmail, contactPhone, make, model, progressBar,
          requestSupportSv, rowNotes, toolbar);
    }
    // For example, if contact_email is absent, the message is "Missing required view with ID:
    // contactEmail", whatever else is missing after it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
