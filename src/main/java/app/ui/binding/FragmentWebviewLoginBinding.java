/*
 * Binds a login screen layout built around a WebView, with an animated image view and an overlay
 * view for the loading state, under a ConstraintLayout root. Inflation ends in bind. bind resolves
 * the three children by ID and throws a NullPointerException naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.AnimatedImageView;
import com.lornelix.mobotix.android.R;

/**
 * @noinspection ALL
 */
public final class FragmentWebviewLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AnimatedImageView loadingImageView;

  /**
   * Typed as a plain View, so only View methods, such as changing visibility, are available
   * without a cast.
   */
  @NonNull
  public final View overlayLoadingView;

  @NonNull
  public final WebView webView;

  public FragmentWebviewLoginBinding(@NonNull final ConstraintLayout root,
      @NonNull final AnimatedImageView loadingImageView,
      @NonNull final View overlayLoadingView, @NonNull final WebView webView) {
    this.root = root;
    this.loadingImageView = loadingImageView;
    this.overlayLoadingView = overlayLoadingView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentWebviewLoginBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewLoginBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent lends only layout parameters; when attachToParent is true the root is added
    // below, so a null parent is not allowed in that case.
    final View root = inflater.inflate(R.layout.fragment_webview_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewLoginBinding bind(@NonNull final View rootView) {
    // Name of the view being looked up, reported if it is missing.
    String missingId;
    // The label lets a failed lookup jump straight to the throw; the loading image is checked
    // first, so a tree missing all three views reports "loadingImageView".
    missingId: {
      missingId = "loadingImageView";
      AnimatedImageView loadingImageView = rootView.findViewById(R.id.loadingImageView);
      if (loadingImageView == null) {
        break missingId;
      }

      missingId = "overlayLoadingView";
      View overlayLoadingView = rootView.findViewById(R.id.overlayLoadingView);
      if (overlayLoadingView == null) {
        break missingId;
      }

      missingId = "webView";
      WebView webView = rootView.findViewById(R.id.webView);
      if (webView == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's top view is
      // of another type.
      return new FragmentWebviewLoginBinding((ConstraintLayout) rootView, loadingImageView, overlayLoadingView, webView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
