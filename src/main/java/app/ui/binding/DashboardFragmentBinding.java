package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.EenToolbar;
import com.lornelix.mobotix.android.R;

/**
 * A view binding for the fragment_dashboard.xml layout file.
 */
public final class DashboardFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final EenToolbar toolbar;

    public DashboardFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull RecyclerView recyclerView, @NonNull EenToolbar toolbar) {
        this.rootView = rootView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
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
    public static DashboardFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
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
    public static DashboardFragmentBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation keeps the inflated view as the return value, and parent still
        // supplies the layout params.
        View root = layoutInflater.inflate(R.layout.fragment_dashboard, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the view according to the IDs found inside.
     */
    @NonNull
    public static DashboardFragmentBinding bind(@NonNull View rootView) {
        String missingId;
        int id;
        // The field is swipeRefreshLayout, but the layout ID is dashboard_swipe_layout. The
        // failure message uses the ID name, so look for that name in the XML, not the field name.
        id = R.id.dashboard_swipe_layout;
        SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
        if (swipeRefreshLayout == null) {
            missingId = "dashboardSwipeLayout";
        } else {
            // The ID is devices_recycler_view, reported as "devicesRecyclerView" if absent.
            id = R.id.devices_recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                missingId = "devicesRecyclerView";
            } else {
                id = R.id.toolbar;
                EenToolbar toolbar = rootView.findViewById(id);
                if (toolbar == null) {
                    missingId = "toolbar";
                } else {
                    // Requires the root to be a ConstraintLayout, otherwise ClassCastException.
                    return new DashboardFragmentBinding((ConstraintLayout) rootView, swipeRefreshLayout, recyclerView, toolbar);
                }
            }
        }
        // Names only the first view that was missing, in the order checked above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
