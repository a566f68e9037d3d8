/*
 * Holds the views of a key/value row: two text views and two image views under a ConstraintLayout
 * root. Inflation by either inflate method leads to bind. bind resolves the four children in the
 * order copy image, key text, next image, value text. The first one not found is named in a
 * NullPointerException, and no binding is returned in that case.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.mobotix.android.R;

public final class DownloadValueBinding implements ViewBinding {

  @NonNull
  public final ImageView copyImageView;

  @NonNull
  public final TextView keyTextView;

  @NonNull
  public final ImageView nextImageView;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView valueTextView;

  /**
   * Keeps the references exactly as passed. Because keyTextView and valueTextView share a type, as
   * do the two image views, arguments must be given in this declared order.
   */
  public DownloadValueBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView copyImageView, @NonNull TextView keyTextView, @NonNull ImageView nextImageView, @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.copyImageView = copyImageView;
    this.keyTextView = keyTextView;
    this.nextImageView = nextImageView;
    this.valueTextView = valueTextView;
  }

  @NonNull
  public static DownloadValueBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not resolved into layout parameters at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; the parent only provides layout parameters. The
    // explicit addView then attaches it when requested, and throws a NullPointerException if
    // parent is null.
    View view = inflater.inflate(R.layout.row_download_value, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static DownloadValueBinding bind(@NonNull View rootView) {
    String missingId;
    // Because the checks are nested, only the first missing view is reported. For example, when
    // both text views are absent the error names "keyTextView".
    ImageView copyImageView = (ImageView) rootView.findViewById(R.id.copyImageView);
    if (copyImageView != null) {
      TextView keyTextView = (TextView) rootView.findViewById(R.id.keyTextView);
      if (keyTextView != null) {
        ImageView nextImageView = (ImageView) rootView.findViewById(R.id.nextImageView);
        if (nextImageView != null) {
          TextView valueTextView = (TextView) rootView.findViewById(R.id.valueTextView);
          if (valueTextView != null) {
            // Throws ClassCastException if the root is not a ConstraintLayout; a child of the
            // wrong type fails its own cast the same way.
            return new DownloadValueBinding((ConstraintLayout) rootView, copyImageView, keyTextView, nextImageView, valueTextView);
          }
          missingId = "valueTextView";
        } else {
          missingId = "nextImageView";
        }
      } else {
        missingId = "keyTextView";
      }
    } else {
      missingId = "copyImageView";
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override // ViewBinding
  @NonNull
  public ConstraintLayout getRoot() {
    // Covariant return lets callers use the root as a ConstraintLayout without casting.
    return this.rootView;
  }
}
