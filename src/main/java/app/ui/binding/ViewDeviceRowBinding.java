/*
 * Holds references to the nine views of a device list row: three image views, a preview card, a
 * spacer, a status dot and two header texts under a ConstraintLayout root. Both inflate methods
 * build the row and call bind. bind checks eight child IDs in a fixed order and throws a
 * NullPointerException naming the first missing one. A returned binding therefore always has every
 * child reference set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.mobotix.android.R;

public final class ViewDeviceRowBinding implements ViewBinding {

  @NonNull
  public final AppCompatImageView deviceIcon;

  @NonNull
  public final AppCompatImageView devicePreview;

  @NonNull
  public final CardView devicePreviewContainer;

  /**
   * Typed as a plain View, so the layout may use any view class for the spacer; statusDot below is
   * handled the same way.
   */
  @NonNull
  public final View deviceSpacer;

  @NonNull
  public final AppCompatImageView endIcon;

  @NonNull
  public final TextView header;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View statusDot;

  @NonNull
  public final TextView subHeader;

  /**
   * Three parameters share the image-view type, two share TextView and two share View. They must
   * be passed in declared order, because a swap would compile but bind the wrong views.
   */
  public ViewDeviceRowBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView deviceIcon, @NonNull AppCompatImageView devicePreview, @NonNull CardView devicePreviewContainer, @NonNull View deviceSpacer, @NonNull AppCompatImageView endIcon, @NonNull TextView header, @NonNull View statusDot, @NonNull TextView subHeader) {
    this.rootView = rootView;
    this.deviceIcon = deviceIcon;
    this.devicePreview = devicePreview;
    this.devicePreviewContainer = devicePreviewContainer;
    this.deviceSpacer = deviceSpacer;
    this.endIcon = endIcon;
    this.header = header;
    this.statusDot = statusDot;
    this.subHeader = subHeader;
  }

  @NonNull
  public static ViewDeviceRowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unapplied until a container gives it
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeviceRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, with the parent used only for layout parameters. addView
    // attaches it afterwards when requested and throws a NullPointerException if parent is null.
    View view = inflater.inflate(R.layout.view_device_row, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ViewDeviceRowBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup is nested inside the previous success, so only the first absent view is
    // reported. A found view of a different type than its cast throws ClassCastException.
    AppCompatImageView deviceIcon = (AppCompatImageView) rootView.findViewById(R.id.device_icon);
    if (deviceIcon != null) {
      AppCompatImageView devicePreview = (AppCompatImageView) rootView.findViewById(R.id.device_preview);
      if (devicePreview != null) {
        CardView devicePreviewContainer = (CardView) rootView.findViewById(R.id.device_preview_container);
        if (devicePreviewContainer != null) {
          // No cast here, so any view type with this ID is accepted and only its absence can fail.
          View deviceSpacer = rootView.findViewById(R.id.device_spacer);
          if (deviceSpacer != null) {
            AppCompatImageView endIcon = (AppCompatImageView) rootView.findViewById(R.id.end_icon);
            if (endIcon != null) {
              TextView header = (TextView) rootView.findViewById(R.id.header);
              if (header != null) {
                // Like the spacer, the status dot is taken uncast, so only a missing ID stops the
                // bind.
                View statusDot = rootView.findViewById(R.id.status_dot);
                if (statusDot != null) {
                  TextView subHeader = (TextView) rootView.findViewById(R.id.sub_header);
                  if (subHeader != null) {
                    // Throws ClassCastException if the root is not a ConstraintLayout.
                    return new ViewDeviceRowBinding((ConstraintLayout) rootView, deviceIcon, devicePreview, devicePreviewContainer, deviceSpacer, endIcon, header, statusDot, subHeader);
                  }
                  missingId = "subHeader";
                } else {
                  missingId = "statusDot";
                }
              } else {
                missingId = "header";
              }
            } else {
              missingId = "endIcon";
            }
          } else {
            missingId = "deviceSpacer";
          }
        } else {
          missingId = "devicePreviewContainer";
        }
      } else {
        missingId = "devicePreview";
      }
    } else {
      missingId = "deviceIcon";
    }
    // For example, with both the end icon and the sub header absent, the message reads "Missing
    // required view with ID: endIcon".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override // ViewBinding
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root typed as ConstraintLayout, a narrower type than the interface declares.
    return this.rootView;
  }
}
