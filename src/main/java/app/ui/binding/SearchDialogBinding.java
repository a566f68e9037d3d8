package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lornelix.core.component.EenTabLayout;
import com.lornelix.core.component.EenToolbar;
import com.lornelix.mobotix.android.R;

/**
 * A view binding for the dialog_search.xml layout file.
 */
public final class SearchDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final EenTabLayout tabLayout;
    @NonNull
    public final EenToolbar toolbar;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Stores the given views as they are, with no null checks.
     */
    public SearchDialogBinding(@NonNull ConstraintLayout rootView, @NonNull EenTabLayout tabLayout,
            @NonNull EenToolbar toolbar,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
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
    public static SearchDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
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
    public static SearchDialogBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation returns the inflated view itself, and parent still supplies the
        // layout params.
        View root = layoutInflater.inflate(R.layout.dialog_search, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the view according to the IDs found inside.
     */
    @NonNull
    public static SearchDialogBinding bind(@NonNull View rootView) {
        String missingId;
        int id;
        // Lookups stop at the first null, so a layout missing several views reports only the
        // earliest in this order.
        id = R.id.tabLayout;
        EenTabLayout tabLayout = rootView.findViewById(id);
        if (tabLayout == null) {
            missingId = "tabLayout";
        } else {
            id = R.id.toolbar;
            EenToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                missingId = "toolbar";
            } else {
                // The layout ID is view_pager, so a failure reports "viewPager".
                id = R.id.view_pager;
                ViewPager2 viewPager = rootView.findViewById(id);
                if (viewPager == null) {
                    missingId = "viewPager";
                } else {
                    // Casting requires the layout root to be a ConstraintLayout.
                    return new SearchDialogBinding((ConstraintLayout) rootView, tabLayout,
                            toolbar, viewPager);
                }
            }
        }
        // Reached only when one of the three lookups failed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
