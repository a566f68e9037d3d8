/*
 * Holds typed references to the views of a speaker-connected snackbar layout: a check icon, a
 * crossed-microphone container, a hide text and a message text. Either inflate overload inflates
 * the layout and calls bind, or bind can take a root view that already exists. bind fails on the
 * first missing child and otherwise builds the binding around the ConstraintLayout root.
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

public final class SnackbarSpeakerConnectedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkIcon;

  /**
   * Bound as a ConstraintLayout, so this view must be that class in the layout, or the assignment
   * in bind fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout crossedMicrophoneButton;

  @NonNull
  public final TextView hideTextView;

  @NonNull
  public final TextView textView;

  /**
   * Takes the four children and the root as given, without null checks.
   */
  public SnackbarSpeakerConnectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkIcon, @NonNull ConstraintLayout crossedMicrophoneButton,
      @NonNull TextView hideTextView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.crossedMicrophoneButton = crossedMicrophoneButton;
    this.hideTextView = hideTextView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarSpeakerConnectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarSpeakerConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here; the explicit addView below does it and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.snackbar_speaker_connected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarSpeakerConnectedBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by name.
    String missingId;
    // Each check that fails records its name and breaks to the throw, so no partly filled binding
    // is ever built.
    missingId: {
      ImageView checkIcon = rootView.findViewById(R.id.checkIcon);
      if (checkIcon == null) {
        missingId = "checkIcon";
        break missingId;
      }

      ConstraintLayout crossedMicrophoneButton = rootView.findViewById(R.id.crossedMicrophoneButton);
      if (crossedMicrophoneButton == null) {
        missingId = "crossedMicrophoneButton";
        break missingId;
      }

      TextView hideTextView = rootView.findViewById(R.id.hideTextView);
      if (hideTextView == null) {
        missingId = "hideTextView";
        break missingId;
      }

      TextView textView = rootView.findViewById(R.id.textView);
      if (textView == null) {
        missingId = "textView";
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new SnackbarSpeakerConnectedBinding((ConstraintLayout) rootView, checkIcon,
          crossedMicrophoneButton, hideTextView, textView);
    }
    // With checkIcon absent, the message is "Missing required view with ID: checkIcon", and the
    // other three views are not looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
