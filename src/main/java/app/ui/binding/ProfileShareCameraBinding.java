package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.EenEmptyState;
import com.lornelix.core.component.EenProgressView;
import com.lornelix.core.component.EenToolbar;
import com.lornelix.mobotix.android.R;

/**
 * A view binding for the fragment_profile_share_camera.xml layout file.
 */
public final class ProfileShareCameraBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final EenEmptyState emptyState;
    @NonNull
    public final EenProgressView progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final EenToolbar toolbar;

    /**
     * The last parameter is named after its layout ID, toolbar_sharing, but it is stored in the
     * field toolbar.
     */
    public ProfileShareCameraBinding(@NonNull ConstraintLayout rootView,
            @NonNull EenEmptyState emptyState,
            @NonNull EenProgressView progressBar, @NonNull RecyclerView recyclerView,
            @NonNull EenToolbar toolbarSharing) {
        this.rootView = rootView;
        this.emptyState = emptyState;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbarSharing;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a view binding object from the given <code>layoutInflater</code>
     */
    @NonNull
    public static ProfileShareCameraBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates a view binding object from the given <code>layoutInflater</code>.
     *
     * @param parent the parent used for the layout parameters; the inflated binding is added to it only when <code>attachToParent</code> is <code>true</code>.
     * @param attachToParent when <code>true</code>, the <code>parent</code> is non-null and the binding is automatically attached to the parent.
     *                       When <code>parent</code> is null, this parameter should be set to <code>false</code>
     */
    @NonNull
    public static ProfileShareCameraBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation returns the inflated view rather than the parent, and parent still
        // supplies the layout params.
        View root = layoutInflater.inflate(R.layout.fragment_profile_share_camera, parent, false);
        if (attachToParent) {
            // A null parent here throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the view according to the IDs found inside.
     */
    @NonNull
    public static ProfileShareCameraBinding bind(@NonNull View rootView) {
        String missingId;
        int id;
        // Checked in field order, and the first absent view ends the search.
        id = R.id.emptyState;
        EenEmptyState emptyState = rootView.findViewById(id);
        if (emptyState == null) {
            missingId = "emptyState";
        } else {
            id = R.id.progressBar;
            EenProgressView progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                missingId = "progressBar";
            } else {
                id = R.id.recyclerView;
                RecyclerView recyclerView = rootView.findViewById(id);
                if (recyclerView == null) {
                    missingId = "recyclerView";
                } else {
                    // The layout ID is toolbar_sharing, so a failure reports "toolbarSharing"
                    // rather than the field name.
                    id = R.id.toolbar_sharing;
                    EenToolbar toolbar = rootView.findViewById(id);
                    if (toolbar == null) {
                        missingId = "toolbarSharing";
                    } else {
                        // The cast assumes the layout root is a ConstraintLayout.
                        return new ProfileShareCameraBinding((ConstraintLayout) rootView, emptyState, progressBar, recyclerView, toolbar);
                    }
                }
            }
        }
        // Reached only after a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
