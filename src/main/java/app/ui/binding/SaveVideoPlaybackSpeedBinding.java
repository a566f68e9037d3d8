/*
 * Inflates or wraps the fragment_save_video_playback_speed layout and keeps typed references to
 * its ConstraintLayout root, a RecyclerView and a toolbar. The inflate overloads create the tree
 * and always go through bind, which finds both children by ID, throws naming the first one absent,
 * and otherwise builds the immutable binding that getRoot exposes.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.EenToolbar;
import com.lornelix.mobotix.android.R;

public final class SaveVideoPlaybackSpeedBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final EenToolbar toolbar;

    public SaveVideoPlaybackSpeedBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull EenToolbar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static SaveVideoPlaybackSpeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SaveVideoPlaybackSpeedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. Attaching happens by hand below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_save_video_playback_speed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SaveVideoPlaybackSpeedBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by name.
        String missingId;
        missingId: {
            // The message uses the field name "recyclerView", while the resource ID is
            // recycler_view.
            missingId = "recyclerView";
            RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
            if (recyclerView == null) {
                break missingId;
            }

            missingId = "toolbar";
            EenToolbar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when both children exist. The cast throws ClassCastException for a root
            // that is not a ConstraintLayout.
            return new SaveVideoPlaybackSpeedBinding((ConstraintLayout) rootView, recyclerView,
                    toolbar);
        }
        // For example, a layout without a toolbar gives "Missing required view with ID: toolbar".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
