/*
 * Wraps the activity_reseller_dashboard_root layout and exposes its ConstraintLayout root, a
 * FrameLayout child and a FragmentContainerView child as final fields. inflate builds the tree and
 * may attach it to a parent, then hands it to bind. bind resolves the two children and either
 * returns a complete instance or throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.lornelix.mobotix.android.R;

public final class ResellerDashboardRootBinding  implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final FrameLayout flFragmentContainer;
    @NonNull
    public final FragmentContainerView navHostFragment;

    /**
     * Stores the three references without checks. Only bind guarantees that they are views
     * actually found in the tree.
     */
    public ResellerDashboardRootBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flFragmentContainer,
                                        @NonNull FragmentContainerView navHostFragment) {
        this.root = rootView;
        this.flFragmentContainer = flFragmentContainer;
        this.navHostFragment = navHostFragment;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ResellerDashboardRootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is passed as false, so the inflater returns the layout's own root. A true
     * attachToParent then adds that root with addView, which requires parent to be non-null.
     */
    @NonNull
    public static ResellerDashboardRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_reseller_dashboard_root, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks flFragmentContainer before navHostFragment, and the first missing one is named in the
     * exception. Here the reported names equal the resource ids, because these ids are already
     * camelCase. The root is cast to ConstraintLayout only after both children are found.
     */
    @NonNull
    public static ResellerDashboardRootBinding bind(@NonNull View rootView) {
        String missingId;
        FrameLayout flFragmentContainer = rootView.findViewById(R.id.flFragmentContainer);
        if (flFragmentContainer != null) {
            FragmentContainerView navHostFragment = rootView.findViewById(R.id.navHostFragment);
            if (navHostFragment != null) {
                return new ResellerDashboardRootBinding((ConstraintLayout) rootView, flFragmentContainer,
                        navHostFragment);
            }
            missingId = "navHostFragment";
        } else {
            missingId = "flFragmentContainer";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
