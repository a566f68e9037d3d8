/*
 * Maps the row_map_search_item layout to typed fields: two TextViews, two plain Views, an
 * ImageView and a CardView under a ConstraintLayout root. The static inflate methods build the row
 * and delegate to bind, which requires all six children. The constructor only stores what it is
 * given, so a binding produced by bind has every field found under the root. If a view is missing,
 * bind throws a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.mobotix.android.R;

public final class MapSearchItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cameraName;

  @NonNull
  public final TextView cameraStatus;

  @NonNull
  public final View cameraStatusColor;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView previewThumbnail;

  @NonNull
  public final CardView thumbnail;

  /**
   * Public, so a binding can also be assembled directly; the arguments are not checked here.
   */
  public MapSearchItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cameraName,
      @NonNull TextView cameraStatus, @NonNull View cameraStatusColor, @NonNull View divider,
      @NonNull ImageView previewThumbnail, @NonNull CardView thumbnail) {
    this.rootView = rootView;
    this.cameraName = cameraName;
    this.cameraStatus = cameraStatus;
    this.cameraStatusColor = cameraStatusColor;
    this.divider = divider;
    this.previewThumbnail = previewThumbnail;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attachment, so the row's root gets no layout
   * parameters derived from a parent.
   */
  @NonNull
  public static MapSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_map_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapSearchItemBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // cameraName is checked first and thumbnail last; the name in the message is the first field
    // in this order whose id is not found under rootView.
    missingId: {
      id = R.id.cameraName;
      missingId = "cameraName";
      TextView cameraName = rootView.findViewById(id);
      if (cameraName == null) {
        break missingId;
      }

      id = R.id.cameraStatus;
      missingId = "cameraStatus";
      TextView cameraStatus = rootView.findViewById(id);
      if (cameraStatus == null) {
        break missingId;
      }

      id = R.id.cameraStatusColor;
      missingId = "cameraStatusColor";
      View cameraStatusColor = rootView.findViewById(id);
      if (cameraStatusColor == null) {
        break missingId;
      }

      id = R.id.divider;
      missingId = "divider";
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.previewThumbnail;
      missingId = "previewThumbnail";
      ImageView previewThumbnail = rootView.findViewById(id);
      if (previewThumbnail == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      missingId = "thumbnail";
      // The view with this id must be an androidx CardView or a subclass of it; any other class
      // fails the assignment with ClassCastException.
      CardView thumbnail = rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      return new MapSearchItemBinding((ConstraintLayout) rootView, cameraName, cameraStatus,
          cameraStatusColor, divider, previewThumbnail, thumbnail);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
