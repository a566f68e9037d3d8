/*
 * Holds typed references to the snackbar_speaker_busy layout: two image icons, a nested
 * ConstraintLayout and a text view under a ConstraintLayout root. inflate creates the tree and
 * passes its root to bind. bind looks up the four IDs in order and stops at the first absent one,
 * throwing with its name; otherwise it returns a binding with fixed fields.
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

public final class SpeakerBusySnackbarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ImageView crossIcon;

    @NonNull
    public final ConstraintLayout crossedMicrophoneButton;

    @NonNull
    public final TextView textView;

    public SpeakerBusySnackbarBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView closeIcon, @NonNull ImageView crossIcon,
            @NonNull ConstraintLayout crossedMicrophoneButton, @NonNull TextView textView) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.crossIcon = crossIcon;
        this.crossedMicrophoneButton = crossedMicrophoneButton;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpeakerBusySnackbarBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root's XML layout attributes unapplied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpeakerBusySnackbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so only the addView below attaches, and it needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.snackbar_speaker_busy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpeakerBusySnackbarBinding bind(@NonNull View rootView) {
        String missingId;
        // missingId is updated before each lookup; if crossIcon is missing the message names
        // "crossIcon", and crossedMicrophoneButton and textView are not checked.
        missingId: {
            missingId = "closeIcon";
            ImageView closeIcon = rootView.findViewById(R.id.closeIcon);
            if (closeIcon == null) {
                break missingId;
            }

            missingId = "crossIcon";
            ImageView crossIcon = rootView.findViewById(R.id.crossIcon);
            if (crossIcon == null) {
                break missingId;
            }

            missingId = "crossedMicrophoneButton";
            // This lookup is typed as a ConstraintLayout separate from the root, so the view with
            // this ID must be a ConstraintLayout or a ClassCastException follows.
            ConstraintLayout crossedMicrophoneButton = rootView.findViewById(R.id.crossedMicrophoneButton);
            if (crossedMicrophoneButton == null) {
                break missingId;
            }

            missingId = "textView";
            TextView textView = rootView.findViewById(R.id.textView);
            if (textView == null) {
                break missingId;
            }

            // The root must also be a ConstraintLayout for this cast to succeed.
            return new SpeakerBusySnackbarBinding((ConstraintLayout) rootView, closeIcon, crossIcon,
                    crossedMicrophoneButton, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
