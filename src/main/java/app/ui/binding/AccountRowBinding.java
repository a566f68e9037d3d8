/*
 * Binds the account row layout to typed, final view references so callers can read and update its
 * icons, account name, user count and the bridge and camera status cards without repeated lookups.
 * inflate builds the view tree and passes its root to bind. bind finds each required child by id,
 * casts it, and either builds the binding or throws, naming the first view it could not find. The
 * constructor only stores what bind found, and getRoot returns the same root bind received, so the
 * binding lives exactly as long as that one inflated tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.mobotix.android.R;
import com.google.android.material.card.MaterialCardView;

/**
 * A view binding class for the following layout(s):
 * <ul>
 * <li>{@code R.layout.view_account_row}</li>
 * </ul>
 */
public final class AccountRowBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the view it is given to ConstraintLayout, so the layout's
   * top-level view must be that class.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView accountIcon;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final AppCompatImageView bridgeIcon;

  /**
   * Each status uses a separate card field and text field, and bind requires both, so a layout
   * that drops either one fails to bind.
   */
  @NonNull
  public final MaterialCardView bridgeOfflineHolder;

  @NonNull
  public final TextView bridgeOfflineValue;

  @NonNull
  public final MaterialCardView bridgeOnlineHolder;

  @NonNull
  public final TextView bridgeOnlineValue;

  @NonNull
  public final AppCompatImageView cameraIcon;

  @NonNull
  public final MaterialCardView camerasOffHolder;

  @NonNull
  public final TextView camerasOffValue;

  @NonNull
  public final MaterialCardView camerasOfflineHolder;

  @NonNull
  public final TextView camerasOfflineValue;

  @NonNull
  public final MaterialCardView camerasOnlineHolder;

  @NonNull
  public final TextView camerasOnlineValue;

  /**
   * Found by R.id.constraintLayout among the root's views; it is a field of its own, distinct from
   * rootView, although both are ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final MaterialCardView noBridgesHolder;

  @NonNull
  public final TextView noBridgesValue;

  @NonNull
  public final TextView userCount;

  public AccountRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView accountIcon, @NonNull TextView accountName,
      @NonNull AppCompatImageView bridgeIcon, @NonNull MaterialCardView bridgeOfflineHolder,
      @NonNull TextView bridgeOfflineValue, @NonNull MaterialCardView bridgeOnlineHolder,
      @NonNull TextView bridgeOnlineValue, @NonNull AppCompatImageView cameraIcon,
      @NonNull MaterialCardView camerasOffHolder, @NonNull TextView camerasOffValue,
      @NonNull MaterialCardView camerasOfflineHolder, @NonNull TextView camerasOfflineValue,
      @NonNull MaterialCardView camerasOnlineHolder, @NonNull TextView camerasOnlineValue,
      @NonNull ConstraintLayout constraintLayout, @NonNull MaterialCardView noBridgesHolder,
      @NonNull TextView noBridgesValue, @NonNull TextView userCount) {
    this.rootView = rootView;
    this.accountIcon = accountIcon;
    this.accountName = accountName;
    this.bridgeIcon = bridgeIcon;
    this.bridgeOfflineHolder = bridgeOfflineHolder;
    this.bridgeOfflineValue = bridgeOfflineValue;
    this.bridgeOnlineHolder = bridgeOnlineHolder;
    this.bridgeOnlineValue = bridgeOnlineValue;
    this.cameraIcon = cameraIcon;
    this.camerasOffHolder = camerasOffHolder;
    this.camerasOffValue = camerasOffValue;
    this.camerasOfflineHolder = camerasOfflineHolder;
    this.camerasOfflineValue = camerasOfflineValue;
    this.camerasOnlineHolder = camerasOnlineHolder;
    this.camerasOnlineValue = camerasOnlineValue;
    this.constraintLayout = constraintLayout;
    this.noBridgesHolder = noBridgesHolder;
    this.noBridgesValue = noBridgesValue;
    this.userCount = userCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind, which is the view to attach or set as content.
    return rootView;
  }

  @NonNull
  public static AccountRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root, which bind
    // needs, rather than the parent; the parent is still passed so the root gets layout params
    // suited to it.
    View root = inflater.inflate(R.layout.view_account_row, parent, false);
    // Attaching is done here by hand, so a true attachToParent needs a non-null parent, since
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Callable on any view already inflated from this layout; each lookup searches rootView and its
   * descendants by id.
   */
  @NonNull
  public static AccountRowBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first so the exception can report which one is missing.
    String missingId;
    // Labelled block: every failed lookup breaks out to the throw below, and only a run in which
    // all lookups succeed reaches the return inside it.
    missingId: {
      // The recorded name is the field name, not the resource id: a missing R.id.account_icon is
      // reported as accountIcon.
      missingId = "accountIcon";
      // If the view with this id is of another class, the cast throws ClassCastException instead
      // of the missing-view message.
      AppCompatImageView accountIcon = (AppCompatImageView) rootView.findViewById(R.id.account_icon);
      if (accountIcon == null) {
        break missingId;
      }

      missingId = "accountName";
      TextView accountName = (TextView) rootView.findViewById(R.id.account_name);
      if (accountName == null) {
        break missingId;
      }

      missingId = "bridgeIcon";
      AppCompatImageView bridgeIcon = (AppCompatImageView) rootView.findViewById(R.id.bridge_icon);
      if (bridgeIcon == null) {
        break missingId;
      }

      missingId = "bridgeOfflineHolder";
      MaterialCardView bridgeOfflineHolder = (MaterialCardView) rootView.findViewById(R.id.bridge_offline_holder);
      if (bridgeOfflineHolder == null) {
        break missingId;
      }

      missingId = "bridgeOfflineValue";
      TextView bridgeOfflineValue = (TextView) rootView.findViewById(R.id.bridge_offline_value);
      if (bridgeOfflineValue == null) {
        break missingId;
      }

      missingId = "bridgeOnlineHolder";
      MaterialCardView bridgeOnlineHolder = (MaterialCardView) rootView.findViewById(R.id.bridge_online_holder);
      if (bridgeOnlineHolder == null) {
        break missingId;
      }

      missingId = "bridgeOnlineValue";
      TextView bridgeOnlineValue = (TextView) rootView.findViewById(R.id.bridge_online_value);
      if (bridgeOnlineValue == null) {
        break missingId;
      }

      missingId = "cameraIcon";
      AppCompatImageView cameraIcon = (AppCompatImageView) rootView.findViewById(R.id.camera_icon);
      if (cameraIcon == null) {
        break missingId;
      }

      missingId = "camerasOffHolder";
      MaterialCardView camerasOffHolder = (MaterialCardView) rootView.findViewById(R.id.cameras_off_holder);
      if (camerasOffHolder == null) {
        break missingId;
      }

      missingId = "camerasOffValue";
      TextView camerasOffValue = (TextView) rootView.findViewById(R.id.cameras_off_value);
      if (camerasOffValue == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several views are absent only the first is reported;
      // missing both cameraIcon and userCount yields a message naming cameraIcon.
      missingId = "camerasOfflineHolder";
      MaterialCardView camerasOfflineHolder = (MaterialCardView) rootView.findViewById(R.id.cameras_offline_holder);
      if (camerasOfflineHolder == null) {
        break missingId;
      }

      missingId = "camerasOfflineValue";
      TextView camerasOfflineValue = (TextView) rootView.findViewById(R.id.cameras_offline_value);
      if (camerasOfflineValue == null) {
        break missingId;
      }

      missingId = "camerasOnlineHolder";
      MaterialCardView camerasOnlineHolder = (MaterialCardView) rootView.findViewById(R.id.cameras_online_holder);
      if (camerasOnlineHolder == null) {
        break missingId;
      }

      missingId = "camerasOnlineValue";
      TextView camerasOnlineValue = (TextView) rootView.findViewById(R.id.cameras_online_value);
      if (camerasOnlineValue == null) {
        break missingId;
      }

      missingId = "constraintLayout";
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView.findViewById(R.id.constraintLayout);
      if (constraintLayout == null) {
        break missingId;
      }

      missingId = "noBridgesHolder";
      MaterialCardView noBridgesHolder = (MaterialCardView) rootView.findViewById(R.id.no_bridges_holder);
      if (noBridgesHolder == null) {
        break missingId;
      }

      missingId = "noBridgesValue";
      TextView noBridgesValue = (TextView) rootView.findViewById(R.id.no_bridges_value);
      if (noBridgesValue == null) {
        break missingId;
      }

      missingId = "userCount";
      TextView userCount = (TextView) rootView.findViewById(R.id.user_count);
      if (userCount == null) {
        break missingId;
      }

      // The root is cast only here, after all children were found, so a root of the wrong class
      // fails with ClassCastException at this point.
      return new AccountRowBinding((ConstraintLayout) rootView, accountIcon, accountName,
          bridgeIcon, bridgeOfflineHolder, bridgeOfflineValue, bridgeOnlineHolder, bridgeOnlineValue,
          cameraIcon, camerasOffHolder, camerasOffValue, camerasOfflineHolder, camerasOfflineValue,
          camerasOnlineHolder, camerasOnlineValue, constraintLayout, noBridgesHolder, noBridgesValue,
          userCount);
    }
    // Reached only through a break, with missingId holding the name set just before the failed
    // lookup, e.g. "Missing required view with ID: userCount".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
