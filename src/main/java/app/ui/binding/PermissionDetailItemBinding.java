/*
 * Holds references to a permission list item: a LinearLayout root containing a LinearLayout named
 * content and a multiple-selection row. Both inflate methods route through bind, which finds
 * content first and then the row. bind throws a NullPointerException naming the first missing one,
 * so every returned binding has both children set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.row.EenMultipleSelectionRow;
import com.lornelix.mobotix.android.R;

public final class PermissionDetailItemBinding implements ViewBinding {

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final EenMultipleSelectionRow permissionRow;

  @NonNull
  public final LinearLayout rootView;

  /**
   * The root and content share the LinearLayout type, so the first two arguments must not be
   * swapped.
   */
  public PermissionDetailItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content, @NonNull EenMultipleSelectionRow permissionRow) {
    this.rootView = rootView;
    this.content = content;
    this.permissionRow = permissionRow;
  }

  @NonNull
  public static PermissionDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unapplied until a container assigns
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters during inflation; attaching is done by the explicit
    // addView, which needs a non-null parent.
    View view = inflater.inflate(R.layout.permission_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static PermissionDetailItemBinding bind(@NonNull View rootView) {
    String missingId;
    // findViewById also checks the root itself, so content must be a descendant with this ID, or
    // the root carrying it.
    LinearLayout content = (LinearLayout) rootView.findViewById(R.id.content);
    if (content != null) {
      EenMultipleSelectionRow permissionRow = (EenMultipleSelectionRow) rootView.findViewById(R.id.permission_row);
      if (permissionRow != null) {
        // Throws ClassCastException if the root is not a LinearLayout.
        return new PermissionDetailItemBinding((LinearLayout) rootView, content, permissionRow);
      }
      missingId = "permissionRow";
    } else {
      missingId = "content";
    }
    // With both children absent, the message names "content".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override // ViewBinding
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }
}
