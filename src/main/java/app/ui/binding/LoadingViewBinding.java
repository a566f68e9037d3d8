/*
 * Gives typed access to the view_loading layout: a FrameLayout root, an inner FrameLayout
 * container and an AnimatedImageView. bind looks up the image view, then the container, and throws
 * a NullPointerException naming the first absent one. inflate only builds the tree and delegates
 * to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.AnimatedImageView;
import com.lornelix.mobotix.android.R;

public final class LoadingViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AnimatedImageView progressBar;

  @NonNull
  public final FrameLayout progressBarContainer;

  public LoadingViewBinding(@NonNull FrameLayout rootView,
      @NonNull AnimatedImageView progressBar, @NonNull FrameLayout progressBarContainer) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressBarContainer = progressBarContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingViewBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.progressBar;
      missingId = "progressBar";
      // The generic findViewById result is type-checked on assignment, so a view with this id but
      // of another class throws ClassCastException instead of reaching the null check.
      AnimatedImageView progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarContainer;
      missingId = "progressBarContainer";
      // findViewById also checks the view it is called on, so if the root itself carried this id
      // the container field would reference the same object as rootView.
      FrameLayout progressBarContainer = rootView.findViewById(id);
      if (progressBarContainer == null) {
        break missingId;
      }

      return new LoadingViewBinding((FrameLayout) rootView, progressBar, progressBarContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
