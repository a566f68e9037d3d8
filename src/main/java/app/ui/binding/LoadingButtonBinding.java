/*
 * Binds a small layout that pairs a MaterialButton with an ImageView under a ConstraintLayout
 * root. Both inflate methods delegate to bind, which needs both children, returns a binding
 * holding them, and otherwise throws naming the one it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.mobotix.android.R;
import com.google.android.material.button.MaterialButton;

public final class LoadingButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton loadingButton;

  @NonNull
  public final ImageView loadingAnimView;

  public LoadingButtonBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialButton loadingButton, @NonNull ImageView loadingAnimView) {
    this.root = root;
    this.loadingButton = loadingButton;
    this.loadingAnimView = loadingAnimView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoadingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_loading_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingButtonBinding bind(@NonNull View rootView) {
    // Each lookup records the binding name of its view before breaking out on a miss.
    String missingId;
    missingId: {
      // The error names are "btnLoading" and "ivLoadingAnim", not the field names loadingButton
      // and loadingAnimView. A message ending in "btnLoading" means btn_loading was absent.
      missingId = "btnLoading";
      MaterialButton loadingButton = rootView.findViewById(R.id.btn_loading);
      if (loadingButton == null) {
        break missingId;
      }

      missingId = "ivLoadingAnim";
      ImageView loadingAnimView = rootView.findViewById(R.id.iv_loading_anim);
      if (loadingAnimView == null) {
        break missingId;
      }

      // Reached only when both lookups found a view. The root cast is separate, so a layout with a
      // different top-level view type still fails here with a ClassCastException.
      return new LoadingButtonBinding((ConstraintLayout) rootView, loadingButton, loadingAnimView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
