/*
 * Holds typed references to the reseller dashboard layout's root, sub-account list, progress view
 * and toolbar. Both inflate overloads end in bind, which checks the three children in a fixed
 * order and builds the binding only when all are present; otherwise it throws with the first
 * missing id. Inflation never attaches directly, so the optional parent only supplies layout
 * params unless attachToParent asks for addView.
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

import com.lornelix.core.component.EenProgressView;
import com.lornelix.core.component.EenToolbar;
import com.lornelix.mobotix.android.R;

/**
 * Binding for fragment_reseller_dashboard: toolbar, the sub-account list and the progress view.
 */
public final class FragmentResellerDashboardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView accountsRecyclerView;

    @NonNull
    public final EenProgressView progressBar;

    @NonNull
    public final EenToolbar toolbar;

    public FragmentResellerDashboardBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView accountsRecyclerView,
                                            @NonNull EenProgressView progressBar, @NonNull EenToolbar toolbar) {
        this.rootView = rootView;
        this.accountsRecyclerView = accountsRecyclerView;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentResellerDashboardBinding bind(@NonNull View view) {
        // The nested checks run list, then progress view, then toolbar, and missingId holds the id
        // being tried, so a layout lacking both progressBar and toolbar reports progressBar.
        String missingId = "accountsRecyclerView";
        RecyclerView accountsRecyclerView = view.findViewById(R.id.accountsRecyclerView);
        if (accountsRecyclerView != null) {
            missingId = "progressBar";
            EenProgressView progressBar = view.findViewById(R.id.progressBar);
            if (progressBar != null) {
                missingId = "toolbar";
                EenToolbar toolbar = view.findViewById(R.id.toolbar);
                if (toolbar != null) {
                    // The root must be a ConstraintLayout, or this cast throws.
                    return new FragmentResellerDashboardBinding((ConstraintLayout) view, accountsRecyclerView, progressBar, toolbar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentResellerDashboardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates detached with no parent, so the root gets no layout params from a container
        // until one adds it.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentResellerDashboardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_reseller_dashboard, viewGroup, false);
        if (attachToParent) {
            // addView needs a non-null parent whenever attachToParent is true.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
