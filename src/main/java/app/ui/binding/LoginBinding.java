/*
 * Binds the activity_login_root layout: a ConstraintLayout root containing a guideline, an inner
 * ConstraintLayout, a FragmentContainerView and a logo ImageView. inflate builds the tree,
 * attaches it to a parent if asked, and passes it to bind. bind looks up the four views in turn
 * and either returns a fully filled binding or throws NullPointerException naming the first view
 * it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.lornelix.mobotix.android.R;

public final class LoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Guideline draws nothing and only positions other views, but bind still requires it, so
   * removing it from the layout makes binding fail.
   */
  @NonNull
  public final Guideline centerGuideline;

  /**
   * This view is looked up by R.id.container_root_login. findViewById also checks the root itself,
   * so if the root carried that ID both fields would refer to the same view.
   */
  @NonNull
  public final ConstraintLayout containerRootLogin;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ImageView ivRootLogo;

  public LoginBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline centerGuideline,
      @NonNull ConstraintLayout containerRootLogin,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull ImageView ivRootLogo) {
    this.rootView = rootView;
    this.centerGuideline = centerGuideline;
    this.containerRootLogin = containerRootLogin;
    this.fragmentContainerView = fragmentContainerView;
    this.ivRootLogo = ivRootLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params; attaching is done separately so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_login_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view currently looked up, for the error message.
    String missingId;
    // Each lookup first writes its name into missingId, so a break reports exactly the view that
    // came back null, in the order centerGuideline, containerRootLogin, fragmentContainerView,
    // ivRootLogo.
    missingId: {
      missingId = "centerGuideline";
      Guideline centerGuideline = (Guideline) rootView.findViewById(R.id.centerGuideline);
      if (centerGuideline == null) {
        break missingId;
      }

      missingId = "containerRootLogin";
      ConstraintLayout containerRootLogin =
          (ConstraintLayout) rootView.findViewById(R.id.container_root_login);
      if (containerRootLogin == null) {
        break missingId;
      }

      missingId = "fragmentContainerView";
      FragmentContainerView fragmentContainerView =
          (FragmentContainerView) rootView.findViewById(R.id.fragmentContainerView);
      if (fragmentContainerView == null) {
        break missingId;
      }

      missingId = "ivRootLogo";
      ImageView ivRootLogo = (ImageView) rootView.findViewById(R.id.iv_root_logo);
      if (ivRootLogo == null) {
        break missingId;
      }

      // The root is cast last, so a root of the wrong type fails with ClassCastException only
      // after all four children were found.
      return new LoginBinding((ConstraintLayout) rootView, centerGuideline, containerRootLogin,
          fragmentContainerView, ivRootLogo);
    }
    // Reached only by a break from the block above, with missingId set to the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
