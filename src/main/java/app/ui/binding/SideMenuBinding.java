/*
 * Binds the side menu layout: a ScrollView root whose children include a logo ImageView, a
 * separator View, two linear containers and eleven menu entries. Each entry is an item view bound
 * through SideMenuItemBinding.bind, so those fields hold nested bindings rather than raw views.
 * Their parts are reached through the nested binding, for example logoutButton.labelText. inflate
 * builds the tree and calls bind, which checks all fifteen children in a fixed order and returns a
 * binding only when every one is present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.lornelix.mobotix.android.R;

public final class SideMenuBinding implements ViewBinding {
    /**
     * This field is named root, while the other bindings use rootView. getRoot returns it.
     */
    @NonNull
    public final ScrollView root;

    /**
     * Each SideMenuItemBinding field wraps one entry view. Its own bind has already checked that
     * entry's five children, so the nested fields are non-null as well.
     */
    @NonNull
    public final SideMenuItemBinding backToMasterButton;

    @NonNull
    public final LinearLayoutCompat bottomButtons;

    /**
     * Looked up under the id buttonsContainerLinearLayout, and that is also the name reported if
     * it is missing, although the field itself is called buttonsContainer.
     */
    @NonNull
    public final LinearLayout buttonsContainer;

    @NonNull
    public final SideMenuItemBinding dashboardSideMenuButton;

    @NonNull
    public final SideMenuItemBinding downloadsSideMenuButton;

    @NonNull
    public final SideMenuItemBinding layoutsSideMenuButton;

    @NonNull
    public final SideMenuItemBinding logoutButton;

    @NonNull
    public final SideMenuItemBinding mapSideMenuButton;

    @NonNull
    public final SideMenuItemBinding resellerDashboard;

    @NonNull
    public final SideMenuItemBinding responderSideMenuButton;

    @NonNull
    public final ImageView sideMenuLogoImageView;

    /**
     * Typed as a plain View, so the separator lookup applies no cast and accepts any view type
     * with that id.
     */
    @NonNull
    public final View sideMenuLogoSeparator;

    @NonNull
    public final SideMenuItemBinding tagsSideMenuButton;

    @NonNull
    public final SideMenuItemBinding userButton;

    @NonNull
    public final SideMenuItemBinding usersSideMenuButton;

    /**
     * Stores the given views and nested bindings without checks. The parameter order matches the
     * call in bind, so adding an entry means changing the fields, this constructor and that call
     * together.
     */
    public SideMenuBinding(@NonNull ScrollView rootView, @NonNull SideMenuItemBinding backToMasterButton,
            @NonNull LinearLayoutCompat bottomButtons, @NonNull LinearLayout buttonsContainerLinearLayout,
            @NonNull SideMenuItemBinding dashboardSideMenuButton,
            @NonNull SideMenuItemBinding downloadsSideMenuButton,
            @NonNull SideMenuItemBinding layoutsSideMenuButton, @NonNull SideMenuItemBinding logoutButton,
            @NonNull SideMenuItemBinding mapSideMenuButton, @NonNull SideMenuItemBinding resellerDashboard,
            @NonNull SideMenuItemBinding responderSideMenuButton,
            @NonNull ImageView sideMenuLogoImageView, @NonNull View sideMenuLogoSeparator,
            @NonNull SideMenuItemBinding tagsSideMenuButton, @NonNull SideMenuItemBinding userButton,
            @NonNull SideMenuItemBinding usersSideMenuButton) {
        this.root = rootView;
        this.backToMasterButton = backToMasterButton;
        this.bottomButtons = bottomButtons;
        this.buttonsContainer = buttonsContainerLinearLayout;
        this.dashboardSideMenuButton = dashboardSideMenuButton;
        this.downloadsSideMenuButton = downloadsSideMenuButton;
        this.layoutsSideMenuButton = layoutsSideMenuButton;
        this.logoutButton = logoutButton;
        this.mapSideMenuButton = mapSideMenuButton;
        this.resellerDashboard = resellerDashboard;
        this.responderSideMenuButton = responderSideMenuButton;
        this.sideMenuLogoImageView = sideMenuLogoImageView;
        this.sideMenuLogoSeparator = sideMenuLogoSeparator;
        this.tagsSideMenuButton = tagsSideMenuButton;
        this.userButton = userButton;
        this.usersSideMenuButton = usersSideMenuButton;
    }

    @Override
    public @NonNull ScrollView getRoot() {
        return root;
    }

    public static @NonNull SideMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull SideMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching the menu. The addView below does that instead
        // and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_sidemenu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Unlike the flat lookups in the other bindings, the checks here are nested. Each level looks
     * up one id and, when the view is found, goes into the next if. When the view is null, control
     * skips to the code after that level's closing brace, which records the name and breaks out.
     * The ids are checked in alphabetical order, from backToMasterButton through
     * usersSideMenuButton.
     */
    public static @NonNull SideMenuBinding bind(@NonNull View rootView) {
        // Exits with the name of the first required view that is missing.
        String missingId;
        missingId:
        {
            View backToMasterButton = rootView.findViewById(R.id.backToMasterButton);
            if (backToMasterButton != null) {
                // An entry is bound as soon as it is found, before the later ids are checked. A
                // missing child inside that entry throws from SideMenuItemBinding.bind with the
                // child's name, such as "labelTextView", not the name of this entry.
                SideMenuItemBinding binding_backToMasterButton = SideMenuItemBinding.bind(backToMasterButton);
                // The two containers are cast to their exact types. A different view type under
                // either id throws ClassCastException instead of the missing-view exception.
                LinearLayoutCompat bottomButtons = (LinearLayoutCompat) rootView.findViewById(R.id.bottomButtons);
                if (bottomButtons != null) {
                    LinearLayout buttonsContainerLinearLayout = (LinearLayout) rootView.findViewById(R.id.buttonsContainerLinearLayout);
                    if (buttonsContainerLinearLayout != null) {
                        View dashboardSideMenuButton = rootView.findViewById(R.id.dashboardSideMenuButton);
                        if (dashboardSideMenuButton != null) {
                            SideMenuItemBinding binding_dashboardSideMenuButton = SideMenuItemBinding.bind(dashboardSideMenuButton);
                            View downloadsSideMenuButton = rootView.findViewById(R.id.downloadsSideMenuButton);
                            if (downloadsSideMenuButton != null) {
                                SideMenuItemBinding binding_downloadsSideMenuButton = SideMenuItemBinding.bind(downloadsSideMenuButton);
                                View layoutsSideMenuButton = rootView.findViewById(R.id.layoutsSideMenuButton);
                                if (layoutsSideMenuButton != null) {
                                    SideMenuItemBinding binding_layoutsSideMenuButton = SideMenuItemBinding.bind(layoutsSideMenuButton);
                                    View logoutButton = rootView.findViewById(R.id.logoutButton);
                                    if (logoutButton != null) {
                                        SideMenuItemBinding binding_logoutButton = SideMenuItemBinding.bind(logoutButton);
                                        View mapSideMenuButton = rootView.findViewById(R.id.mapSideMenuButton);
                                        if (mapSideMenuButton != null) {
                                            SideMenuItemBinding binding_mapSideMenuButton = SideMenuItemBinding.bind(mapSideMenuButton);
                                            View resellerDashboard = rootView.findViewById(R.id.resellerDashboard);
                                            if (resellerDashboard != null) {
                                                SideMenuItemBinding binding_resellerDashboard = SideMenuItemBinding.bind(resellerDashboard);
                                                View responderSideMenuButton = rootView.findViewById(R.id.responderSideMenuButton);
                                                if (responderSideMenuButton != null) {
                                                    SideMenuItemBinding binding_responderSideMenuButton = SideMenuItemBinding.bind(responderSideMenuButton);
                                                    ImageView sideMenuLogoImageView = (ImageView) rootView.findViewById(R.id.sideMenuLogoImageView);
                                                    // The logo and the separator are plain views, not
                                                    // entries. They are only null-checked and never
                                                    // passed to SideMenuItemBinding.bind.
                                                    if (sideMenuLogoImageView != null) {
                                                        View sideMenuLogoSeparator = rootView.findViewById(R.id.sideMenuLogoSeparator);
                                                        if (sideMenuLogoSeparator != null) {
                                                            View tagsSideMenuButton = rootView.findViewById(R.id.tagsSideMenuButton);
                                                            if (tagsSideMenuButton != null) {
                                                                SideMenuItemBinding binding_tagsSideMenuButton = SideMenuItemBinding.bind(tagsSideMenuButton);
                                                                View userButton = rootView.findViewById(R.id.userButton);
                                                                if (userButton != null) {
                                                                    SideMenuItemBinding binding_userButton = SideMenuItemBinding.bind(userButton);
                                                                    View usersSideMenuButton = rootView.findViewById(R.id.usersSideMenuButton);
                                                                    if (usersSideMenuButton != null) {
                                                                        SideMenuItemBinding binding_usersSideMenuButton = SideMenuItemBinding.bind(usersSideMenuButton);
                                                                        // Reached only when all fifteen lookups succeeded.
                                                                        // The ScrollView cast fails with ClassCastException
                                                                        // if bind is called on a view of another type.
                                                                        return new SideMenuBinding((ScrollView) rootView, binding_backToMasterButton, bottomButtons, buttonsContainerLinearLayout, binding_dashboardSideMenuButton, binding_downloadsSideMenuButton, binding_layoutsSideMenuButton, binding_logoutButton, binding_mapSideMenuButton, binding_resellerDashboard, binding_responderSideMenuButton, sideMenuLogoImageView, sideMenuLogoSeparator, binding_tagsSideMenuButton, binding_userButton, binding_usersSideMenuButton);
                                                                    }
                                                                    // Each assignment sits just after the closing brace
                                                                    // of the if that tested the named view, so the names
                                                                    // appear here in the reverse of the check order. For
                                                                    // example, when mapSideMenuButton is null, its if
                                                                    // body is skipped, and the next statement run sets
                                                                    // missingId to "mapSideMenuButton" and breaks.
                                                                    missingId = "usersSideMenuButton";
                                                                    break missingId;
                                                                }
                                                                missingId = "userButton";
                                                                break missingId;
                                                            }
                                                            missingId = "tagsSideMenuButton";
                                                            break missingId;
                                                        }
                                                        missingId = "sideMenuLogoSeparator";
                                                        break missingId;
                                                    }
                                                    missingId = "sideMenuLogoImageView";
                                                    break missingId;
                                                }
                                                missingId = "responderSideMenuButton";
                                                break missingId;
                                            }
                                            missingId = "resellerDashboard";
                                            break missingId;
                                        }
                                        missingId = "mapSideMenuButton";
                                        break missingId;
                                    }
                                    missingId = "logoutButton";
                                    break missingId;
                                }
                                missingId = "layoutsSideMenuButton";
                                break missingId;
                            }
                            missingId = "downloadsSideMenuButton";
                            break missingId;
                        }
                        missingId = "dashboardSideMenuButton";
                        break missingId;
                    }
                    missingId = "buttonsContainerLinearLayout";
                    break missingId;
                }
                missingId = "bottomButtons";
                break missingId;
            }
            missingId = "backToMasterButton";
            break missingId;
        }
        // Only reached through one of the breaks, so missingId is always assigned. A layout
        // lacking both tagsSideMenuButton and userButton reports "tagsSideMenuButton", because it
        // comes first in the check order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
