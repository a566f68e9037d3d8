/*
 * Binds the splash fragment layout: a ConstraintLayout root with a Guideline and an
 * AnimatedImageView. inflate creates the tree and calls bind. bind looks up the guideline first
 * and then the image, and throws for the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.AnimatedImageView;
import com.lornelix.mobotix.android.R;

public final class SplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Required like any other child, even though a ConstraintLayout Guideline only positions other
   * views. Removing it from the layout makes bind throw with "guidelineSplashLoading".
   */
  @NonNull
  public final Guideline guidelineSplashLoading;

  @NonNull
  public final AnimatedImageView ivSplashLoading;

  public SplashBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guidelineSplashLoading,
      @NonNull AnimatedImageView ivSplashLoading) {
    this.rootView = rootView;
    this.guidelineSplashLoading = guidelineSplashLoading;
    this.ivSplashLoading = ivSplashLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout parameters only. The addView step below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // Exits with the name of the first required view that is missing.
    String missingId;
    missingId: {
      Guideline guidelineSplashLoading = (Guideline) rootView.findViewById(R.id.guideline_splash_loading);
      if (guidelineSplashLoading == null) {
        missingId = "guidelineSplashLoading";
        break missingId;
      }

      AnimatedImageView ivSplashLoading = (AnimatedImageView) rootView.findViewById(R.id.iv_splash_loading);
      if (ivSplashLoading == null) {
        missingId = "ivSplashLoading";
        break missingId;
      }

      // Reached only when both children were found. The root must be a ConstraintLayout for this
      // cast to succeed.
      return new SplashBinding((ConstraintLayout) rootView, guidelineSplashLoading,
          ivSplashLoading);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
