/*
 * Binds the layout R.layout.snackbar_speaker_disconnected: a ConstraintLayout root holding two
 * images, a nested ConstraintLayout and a text view, each kept as a final field. Either inflate
 * overload creates the tree and passes it to bind. bind resolves the four children in order, then
 * either constructs the binding or throws naming the first one not found.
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

public final class SnackbarSpeakerDisconnectedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ConstraintLayout crossedMicrophoneButton;

  @NonNull
  public final ImageView disconnectedIcon;

  @NonNull
  public final TextView textView;

  public SnackbarSpeakerDisconnectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIcon, @NonNull ConstraintLayout crossedMicrophoneButton,
      @NonNull ImageView disconnectedIcon, @NonNull TextView textView) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.crossedMicrophoneButton = crossedMicrophoneButton;
    this.disconnectedIcon = disconnectedIcon;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarSpeakerDisconnectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarSpeakerDisconnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params; attaching is a separate step. A true
    // attachToParent requires a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.snackbar_speaker_disconnected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarSpeakerDisconnectedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    String missingId;
    // Each lookup records its field name before searching, so a break carries that name to the
    // throw. Example: if disconnectedIcon and textView are both absent, the message ends in
    // disconnectedIcon.
    missingId: {
      missingId = "closeIcon";
      ImageView closeIcon = rootView.findViewById(R.id.closeIcon);
      if (closeIcon == null) {
        break missingId;
      }

      missingId = "crossedMicrophoneButton";
      ConstraintLayout crossedMicrophoneButton = rootView.findViewById(R.id.crossedMicrophoneButton);
      if (crossedMicrophoneButton == null) {
        break missingId;
      }

      missingId = "disconnectedIcon";
      ImageView disconnectedIcon = rootView.findViewById(R.id.disconnectedIcon);
      if (disconnectedIcon == null) {
        break missingId;
      }

      missingId = "textView";
      TextView textView = rootView.findViewById(R.id.textView);
      if (textView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root must be a ConstraintLayout, or the
      // cast throws a ClassCastException.
      return new SnackbarSpeakerDisconnectedBinding((ConstraintLayout) rootView, closeIcon,
          crossedMicrophoneButton, disconnectedIcon, textView);
    }
    // The message uses the camel-case field name, which here matches the resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
