/*
 * Wraps a single-row layout whose ConstraintLayout root holds one custom download-row view. Both
 * inflate methods end in bind, which either returns a binding or throws a NullPointerException if
 * that one child ID is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.EenDownloadRow;
import com.lornelix.mobotix.android.R;

public final class DownloadRowBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final EenDownloadRow item;

  /**
   * Stores both references without checking them for null.
   */
  public DownloadRowBinding(@NonNull ConstraintLayout root, @NonNull EenDownloadRow item) {
    super();
    this.root = root;
    this.item = item;
  }

  @NonNull
  public static DownloadRowBinding inflate(@NonNull LayoutInflater inflater) {
    return DownloadRowBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters; attaching is done explicitly below, and
    // a null parent with attachToParent true throws in addView.
    View view = inflater.inflate(R.layout.row_download, parent, false);
    if(attachToParent) {
      parent.addView(view);
    }

    return DownloadRowBinding.bind(view);
  }

  @NonNull
  @Override  // ViewBinding
  public ConstraintLayout getRoot() {
    return this.root;
  }

  @NonNull
  public static DownloadRowBinding bind(@NonNull View rootView) {
    EenDownloadRow item = (EenDownloadRow)rootView.findViewById(R.id.item);
    if(item == null) {
      // String.valueOf on a literal yields the same text, so the message is "Missing required view
      // with ID: item".
      throw new NullPointerException("Missing required view with ID: ".concat(String.valueOf("item")));
    }

    // Throws ClassCastException if the root view is not a ConstraintLayout.
    return new DownloadRowBinding(((ConstraintLayout)rootView), item);
  }
}
