/*
 * Binds the users list screen: a DrawerLayout root plus a drawerLayout reference, a side menu
 * frame, a toolbar, a users recycler, an empty state and a loading image. inflate creates the view
 * without attaching it and optionally attaches it. bind checks six children in order before
 * constructing the binding, so a returned binding has every reference filled.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.AnimatedImageView;
import com.lornelix.core.component.EenEmptyState;
import com.lornelix.core.component.EenToolbar;
import com.lornelix.mobotix.android.R;

public final class UsersListBinding implements ViewBinding {

    /**
     * Set from the view passed to bind after a cast to DrawerLayout, with no id lookup.
     */
    @NonNull
    public final DrawerLayout root;

    /**
     * Found by the drawerLayout id. findViewById also checks the view itself, so if the root
     * carries that id, root and drawerLayout are the same object.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    /**
     * Found under no_result; it is the second lookup, so it is checked only when drawerLayout
     * exists.
     */
    @NonNull
    public final EenEmptyState noResult;

    @NonNull
    public final AnimatedImageView progressBar;

    @NonNull
    public final FrameLayout sideMenuFrameLayout;

    @NonNull
    public final EenToolbar toolbar;

    @NonNull
    public final RecyclerView usersRecyclerView;

    public UsersListBinding(
            @NonNull DrawerLayout root,
            @NonNull DrawerLayout drawerLayout,
            @NonNull EenEmptyState noResult,
            @NonNull AnimatedImageView progressBar,
            @NonNull FrameLayout sideMenuFrameLayout,
            @NonNull EenToolbar toolbar,
            @NonNull RecyclerView usersRecyclerView
    ) {
        this.root = root;
        this.drawerLayout = drawerLayout;
        this.noResult = noResult;
        this.progressBar = progressBar;
        this.sideMenuFrameLayout = sideMenuFrameLayout;
        this.toolbar = toolbar;
        this.usersRecyclerView = usersRecyclerView;
    }

    @NonNull
    public static UsersListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static UsersListBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean attachToParent
    ) {
        // attachToRoot is false; the parent only supplies layout params here.
        View inflate = layoutInflater.inflate(R.layout.fragment_users_list, viewGroup, false);
        if (attachToParent) {
            // attachToParent true requires a non-null viewGroup, or a NullPointerException is
            // thrown.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return root;
    }

    @NonNull
    public static UsersListBinding bind(@NonNull View view) {
        String str;
        // The first lookup in the chain; if this id is missing, none of the other five children
        // are searched.
        DrawerLayout drawerLayout = (DrawerLayout) view.findViewById(R.id.drawerLayout);
        if (drawerLayout != null) {
            EenEmptyState eenEmptyState = (EenEmptyState) view.findViewById(R.id.no_result);
            if (eenEmptyState != null) {
                AnimatedImageView animatedImageView = (AnimatedImageView) view.findViewById(R.id.progressBar);
                if (animatedImageView != null) {
                    FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.sideMenuFrameLayout);
                    if (frameLayout != null) {
                        EenToolbar eenToolbar = (EenToolbar) view.findViewById(R.id.toolbar);
                        if (eenToolbar != null) {
                            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.usersRecyclerView);
                            if (recyclerView != null) {
                                // Reached only after all six lookups succeed; the root cast throws
                                // ClassCastException for a non-DrawerLayout root.
                                return new UsersListBinding((DrawerLayout) view, drawerLayout, eenEmptyState, animatedImageView, frameLayout, eenToolbar, recyclerView);
                            }
                            str = "usersRecyclerView";
                        } else {
                            str = "toolbar";
                        }
                    } else {
                        str = "sideMenuFrameLayout";
                    }
                } else {
                    str = "progressBar";
                }
            } else {
                str = "noResult";
            }
        } else {
            str = "drawerLayout";
        }
        // Example: if the progressBar and usersRecyclerView ids are both missing, the chain stops
        // at the third check and the message names progressBar.
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
