/*
 * Binds the responder widget layout, which has a RelativeLayout root, to eight required child
 * views: two buttons, a centre frame, three text views, a logo container and a progress bar.
 * inflate builds the layout and passes the root to bind. bind searches the children in the same
 * order as the fields and builds the instance only if every one is found; otherwise it throws
 * naming the first absent one. getRoot returns the RelativeLayout type, narrowing the View return
 * type of the ViewBinding interface.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lornelix.mobotix.android.R;

public final class ResponderWidgetBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button activateFirstResponderButton;

  @NonNull
  public final FrameLayout centerView;

  @NonNull
  public final Button deactivateFirstResponderButton;

  @NonNull
  public final TextView loginTextView;

  @NonNull
  public final RelativeLayout logoRelativeLayout;

  @NonNull
  public final TextView noRespondersTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleTextView;

  /**
   * Arguments come in the same order that bind resolves them; bind is the only place shown that
   * guarantees none is null.
   */
  public ResponderWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull Button activateFirstResponderButton, @NonNull FrameLayout centerView,
      @NonNull Button deactivateFirstResponderButton, @NonNull TextView loginTextView,
      @NonNull RelativeLayout logoRelativeLayout, @NonNull TextView noRespondersTextView,
      @NonNull ProgressBar progressBar, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.activateFirstResponderButton = activateFirstResponderButton;
    this.centerView = centerView;
    this.deactivateFirstResponderButton = deactivateFirstResponderButton;
    this.loginTextView = loginTextView;
    this.logoRelativeLayout = logoRelativeLayout;
    this.noRespondersTextView = noRespondersTextView;
    this.progressBar = progressBar;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResponderWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResponderWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to compute layout parameters; attachToRoot false keeps the returned view
    // as the inflated root.
    View root = inflater.inflate(R.layout.responder_widget, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResponderWidgetBinding bind(@NonNull View rootView) {
    // Each missing child reports its binding field name.
    String missingId;
    // Leaving this labeled block sets missingId to exactly one name, the first in lookup order. If
    // loginTextView and progressBar are both missing, only "loginTextView" is reported and
    // progressBar is never searched.
    missingId: {
      Button activateFirstResponderButton =
          (Button) rootView.findViewById(R.id.activateFirstResponderButton);
      if (activateFirstResponderButton == null) {
        missingId = "activateFirstResponderButton";
        break missingId;
      }

      FrameLayout centerView = (FrameLayout) rootView.findViewById(R.id.centerView);
      if (centerView == null) {
        missingId = "centerView";
        break missingId;
      }

      Button deactivateFirstResponderButton =
          (Button) rootView.findViewById(R.id.deactivateFirstResponderButton);
      if (deactivateFirstResponderButton == null) {
        missingId = "deactivateFirstResponderButton";
        break missingId;
      }

      TextView loginTextView = (TextView) rootView.findViewById(R.id.loginTextView);
      if (loginTextView == null) {
        missingId = "loginTextView";
        break missingId;
      }

      RelativeLayout logoRelativeLayout =
          (RelativeLayout) rootView.findViewById(R.id.logoRelativeLayout);
      if (logoRelativeLayout == null) {
        missingId = "logoRelativeLayout";
        break missingId;
      }

      // Every cast in this block throws ClassCastException if the view under the ID has an
      // incompatible class, before the null check is reached.
      TextView noRespondersTextView = (TextView) rootView.findViewById(R.id.noRespondersTextView);
      if (noRespondersTextView == null) {
        missingId = "noRespondersTextView";
        break missingId;
      }

      ProgressBar progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        missingId = "progressBar";
        break missingId;
      }

      TextView titleTextView = (TextView) rootView.findViewById(R.id.titleTextView);
      if (titleTextView == null) {
        missingId = "titleTextView";
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout, as getRoot's return type
      // assumes.
      return new ResponderWidgetBinding((RelativeLayout) rootView, activateFirstResponderButton,
          centerView, deactivateFirstResponderButton, loginTextView, logoRelativeLayout,
          noRespondersTextView, progressBar, titleTextView);
    }
    // Thrown only after the block exits early, so missingId is always assigned by the time this
    // runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
