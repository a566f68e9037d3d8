/*
 * Binds the select-activity layout, a ConstraintLayout root holding a RecyclerView and an
 * EenToolbar, into final fields. Both inflate overloads pass the inflated root to bind. bind looks
 * up the RecyclerView first and then the toolbar, and builds the binding only when both exist.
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

public final class SelectActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final EenToolbar toolbar;

    public SelectActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull EenToolbar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView below, not by the inflater, so a null parent with
        // attachToParent set to true is not supported.
        View root = inflater.inflate(R.layout.activity_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectActivityBinding bind(@NonNull View rootView) {
        // Name of the view looked up last, reported if that view is missing.
        String missingId;
        // The block is left at the first null. If both views are absent, the message names only
        // "recyclerView", and the toolbar lookup never runs.
        missing: {
            missingId = "recyclerView";
            RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
            if (recyclerView == null) {
                break missing;
            }

            missingId = "toolbar";
            EenToolbar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missing;
            }

            // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
            return new SelectActivityBinding((ConstraintLayout) rootView, recyclerView, toolbar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
