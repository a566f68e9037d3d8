/*
 * Holds typed references to the talkdown layout's views: four ConstraintLayout children named for
 * active, crossed and plain microphone buttons and loading, plus a background image. inflate
 * produces the tree and forwards its root to bind. bind fetches the five children by ID and either
 * returns a complete instance or throws, naming the first one missing.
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

public final class LayoutTalkdownBinding implements ViewBinding {
    /**
     * The root, returned by getRoot. bind casts its argument to ConstraintLayout to obtain it.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout activeMicrophoneButton;
    @NonNull
    public final ConstraintLayout crossedMicrophoneButton;
    @NonNull
    public final ConstraintLayout loading;
    @NonNull
    public final ConstraintLayout microphoneButton;
    @NonNull
    public final ImageView microphoneButtonBackground;

    public LayoutTalkdownBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout activeMicrophoneButton,
            @NonNull ConstraintLayout crossedMicrophoneButton, @NonNull ConstraintLayout loading,
            @NonNull ConstraintLayout microphoneButton, @NonNull ImageView microphoneButtonBackground) {
        this.rootView = rootView;
        this.activeMicrophoneButton = activeMicrophoneButton;
        this.crossedMicrophoneButton = crossedMicrophoneButton;
        this.loading = loading;
        this.microphoneButton = microphoneButton;
        this.microphoneButtonBackground = microphoneButtonBackground;
    }

    @NonNull
    public static LayoutTalkdownBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates standalone, with no parent and nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTalkdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps inflate's return value at the layout root for bind. The parent only
        // shapes layout params unless attachToParent is true, in which case it must be non-null
        // for addView.
        View root = inflater.inflate(R.layout.layout_talkdown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTalkdownBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        // Four of the five children are ConstraintLayout, so the type inference on findViewById
        // cannot tell them apart; only the IDs decide which field each view lands in. The first
        // null lookup sets missingId and exits the block to the throw.
        missingId: {
            id = R.id.activeMicrophoneButton;
            ConstraintLayout activeMicrophoneButton = rootView.findViewById(id);
            if (activeMicrophoneButton == null) {
                missingId = "activeMicrophoneButton";
                break missingId;
            }

            id = R.id.crossedMicrophoneButton;
            ConstraintLayout crossedMicrophoneButton = rootView.findViewById(id);
            if (crossedMicrophoneButton == null) {
                missingId = "crossedMicrophoneButton";
                break missingId;
            }

            id = R.id.loading;
            ConstraintLayout loading = rootView.findViewById(id);
            if (loading == null) {
                missingId = "loading";
                break missingId;
            }

            id = R.id.microphoneButton;
            ConstraintLayout microphoneButton = rootView.findViewById(id);
            if (microphoneButton == null) {
                missingId = "microphoneButton";
                break missingId;
            }

            id = R.id.microphoneButtonBackground;
            ImageView microphoneButtonBackground = rootView.findViewById(id);
            if (microphoneButtonBackground == null) {
                missingId = "microphoneButtonBackground";
                break missingId;
            }

            return new LayoutTalkdownBinding((ConstraintLayout) rootView, activeMicrophoneButton,
                    crossedMicrophoneButton, loading, microphoneButton, microphoneButtonBackground);
        }
        // Thrown with the first missing name. For example, a tree lacking the loading view yields
        // a message ending in loading.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
