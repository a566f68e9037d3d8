/*
 * Holds typed references to the views of the activity_downloads layout, whose root is a
 * DrawerLayout holding a fragment container, a side-menu frame, a tab layout, a toolbar and a
 * ViewPager2. inflate builds the tree and passes its root to bind. bind resolves the six children
 * by ID in a fixed order and throws on the first one that is absent. Otherwise it returns a
 * binding whose fields never change and whose getRoot returns that DrawerLayout.
 */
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
import androidx.viewpager2.widget.ViewPager2;

import com.lornelix.core.component.EenTabLayout;
import com.lornelix.core.component.EenToolbar;
import com.lornelix.mobotix.android.R;

public final class DownloadsActivityBinding implements ViewBinding {
    @NonNull
    public final DrawerLayout rootView;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final FrameLayout sideMenuFrameLayout;

    @NonNull
    public final EenTabLayout tabLayout;

    @NonNull
    public final EenToolbar toolbar;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Assigns the fields exactly as passed; no argument is checked here.
     */
    public DownloadsActivityBinding(@NonNull DrawerLayout rootView,
            @NonNull DrawerLayout drawerLayout, @NonNull FragmentContainerView fragmentContainer,
            @NonNull FrameLayout sideMenuFrameLayout, @NonNull EenTabLayout tabLayout,
            @NonNull EenToolbar toolbar, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.fragmentContainer = fragmentContainer;
        this.sideMenuFrameLayout = sideMenuFrameLayout;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DownloadsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's XML layout attributes are discarded rather than turned
        // into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DownloadsActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached by the inflater; a parent, if given, only shapes its
        // LayoutParams.
        View root = inflater.inflate(R.layout.activity_downloads, parent, false);
        // Calls addView on parent, so a null parent with attachToParent set to true fails here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DownloadsActivityBinding bind(@NonNull View rootView) {
        String missingId;
        // Each step records a name before its lookup and breaks out on null, leaving missingId set
        // to the first absent view. If both tabLayout and viewPager are missing, only "tabLayout"
        // is reported.
        missingId: {
            missingId = "drawerLayout";
            // findViewById also tests the root's own ID, so if the root DrawerLayout carries this
            // ID, drawerLayout and rootView are the same object.
            DrawerLayout drawerLayout = rootView.findViewById(R.id.drawerLayout);
            if (drawerLayout == null) {
                break missingId;
            }

            // The message names the ID, fragmentContainerView, not the field, fragmentContainer.
            missingId = "fragmentContainerView";
            FragmentContainerView fragmentContainer = rootView.findViewById(R.id.fragmentContainerView);
            if (fragmentContainer == null) {
                break missingId;
            }

            missingId = "sideMenuFrameLayout";
            FrameLayout sideMenuFrameLayout = rootView.findViewById(R.id.sideMenuFrameLayout);
            if (sideMenuFrameLayout == null) {
                break missingId;
            }

            missingId = "tabLayout";
            EenTabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
            if (tabLayout == null) {
                break missingId;
            }

            missingId = "toolbar";
            EenToolbar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            missingId = "viewPager";
            ViewPager2 viewPager = rootView.findViewById(R.id.viewPager);
            if (viewPager == null) {
                break missingId;
            }

            // Throws ClassCastException unless the view given to bind is a DrawerLayout.
            return new DownloadsActivityBinding((DrawerLayout) rootView, drawerLayout,
                    fragmentContainer, sideMenuFrameLayout, tabLayout, toolbar, viewPager);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
