/*
 * Holds typed references to the fragment_downloads layout: an empty-state view, a FrameLayout used
 * as the progress indicator, and a RecyclerView, all inside a ConstraintLayout root. inflate
 * creates the tree and passes its root to bind. bind checks the three IDs in order and throws on
 * the first one not found, otherwise returning a binding with fixed fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.EenEmptyState;
import com.lornelix.mobotix.android.R;

public final class DownloadsFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EenEmptyState noDownloadsView;

    @NonNull
    public final FrameLayout progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    public DownloadsFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull EenEmptyState noDownloadsView, @NonNull FrameLayout progressBar,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.noDownloadsView = noDownloadsView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DownloadsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout attributes from the XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DownloadsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; attaching, if asked, is done by the explicit addView
        // below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_downloads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DownloadsFragmentBinding bind(@NonNull View rootView) {
        String missingId;
        // A break exits with missingId naming the view that was not found; with noDownloadsView
        // absent the message is "Missing required view with ID: noDownloadsView".
        missingId: {
            missingId = "noDownloadsView";
            EenEmptyState noDownloadsView = rootView.findViewById(R.id.noDownloadsView);
            if (noDownloadsView == null) {
                break missingId;
            }

            missingId = "progressBar";
            // The lookup result is assigned to a FrameLayout, so a view with this ID of an
            // unrelated type throws ClassCastException.
            FrameLayout progressBar = rootView.findViewById(R.id.progressBar);
            if (progressBar == null) {
                break missingId;
            }

            missingId = "recyclerView";
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws.
            return new DownloadsFragmentBinding((ConstraintLayout) rootView, noDownloadsView,
                    progressBar, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
