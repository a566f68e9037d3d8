package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.lornelix.mobotix.android.R;

/**
 * A view binding for the activity_bridge_settings.xml layout file.
 */
public final class BridgeSettingsBinding implements ViewBinding {
    /**
     * Both this and drawerLayout are DrawerLayouts. findViewById also matches the view it is
     * called on, so the two are the same object when the root carries R.id.drawerLayout.
     */
    @NonNull
    public final DrawerLayout rootView;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final FragmentContainerView navHostFragment;
    @NonNull
    public final FrameLayout sideMenuFrameLayout;

    public BridgeSettingsBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
            @NonNull FragmentContainerView navHostFragment,
            @NonNull FrameLayout sideMenuFrameLayout) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.navHostFragment = navHostFragment;
        this.sideMenuFrameLayout = sideMenuFrameLayout;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a view binding object from the given <code>layoutInflater</code>
     */
    @NonNull
    public static BridgeSettingsBinding inflate(@NonNull LayoutInflater layoutInflater) {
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
    public static BridgeSettingsBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached returns the inflated view rather than the parent, while parent
        // still supplies the layout params.
        View root = layoutInflater.inflate(R.layout.activity_bridge_settings, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set to true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the view according to the IDs found inside.
     */
    @NonNull
    public static BridgeSettingsBinding bind(@NonNull View rootView) {
        String missingId;
        int id;
        // Checked in this order; only the first absent view is reported.
        id = R.id.drawerLayout;
        DrawerLayout drawerLayout = rootView.findViewById(id);
        if (drawerLayout == null) {
            missingId = "drawerLayout";
        } else {
            id = R.id.navHostFragment;
            FragmentContainerView navHostFragment = rootView.findViewById(id);
            if (navHostFragment == null) {
                missingId = "navHostFragment";
            } else {
                id = R.id.sideMenuFrameLayout;
                FrameLayout sideMenuFrameLayout = rootView.findViewById(id);
                if (sideMenuFrameLayout == null) {
                    missingId = "sideMenuFrameLayout";
                } else {
                    // Throws ClassCastException when the root view is not a DrawerLayout.
                    return new BridgeSettingsBinding((DrawerLayout) rootView, drawerLayout,
                            navHostFragment, sideMenuFrameLayout);
                }
            }
        }
        // missingId is always assigned before this point, because every failed lookup sets it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
