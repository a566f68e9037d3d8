/*
 * Binds the fragment_accounts layout to typed fields. inflate builds the view tree from the layout
 * resource, optionally attaches it to a parent, and hands it to bind. bind looks up each required
 * child by id and stops at the first one that is absent. The result holds the root
 * ConstraintLayout plus ten child views as final fields fixed at construction, so callers read
 * widgets through it instead of calling findViewById themselves. The one-argument inflate is the
 * two-argument form with no parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.AnimatedImageView;
import com.lornelix.core.component.EenEmptyState;
import com.lornelix.core.component.EenToolbar;
import com.lornelix.mobotix.android.R;

public final class AccountsBinding implements ViewBinding {
    /**
     * bind casts the view it is given to ConstraintLayout, so a layout whose root is another type
     * fails there with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final EenEmptyState accountsEmpty;
    @NonNull
    public final TextView adminText;
    @NonNull
    public final TextView deselectAll;
    @NonNull
    public final ConstraintLayout infoBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView selectAll;
    @NonNull
    public final TextView selectedView;
    @NonNull
    public final View settingDim;
    /**
     * Field names do not always match the id strings used in error messages: this one is reported
     * as ivSettingsLoading, adminText as tvAdminText and settingDim as viewSettingDim.
     */
    @NonNull
    public final AnimatedImageView settingsLoadingIcon;
    @NonNull
    public final EenToolbar toolbar;

    /**
     * Parameter order follows the order in which bind looks views up, not field declaration order:
     * the first TextView is deselectAll and the fourth is adminText. Several parameters share a
     * type, so swapping two of them still compiles and wires the wrong widget.
     */
    public AccountsBinding(@NonNull ConstraintLayout constraintLayout, @NonNull EenEmptyState eenEmptyState, @NonNull TextView textView, @NonNull ConstraintLayout constraintLayout2, @NonNull AnimatedImageView animatedImageView, @NonNull RecyclerView recyclerView2, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull EenToolbar eenToolbar, @NonNull TextView textView4, @NonNull View view) {
        this.root = constraintLayout;
        this.accountsEmpty = eenEmptyState;
        this.deselectAll = textView;
        this.infoBar = constraintLayout2;
        this.settingsLoadingIcon = animatedImageView;
        this.recyclerView = recyclerView2;
        this.selectAll = textView2;
        this.selectedView = textView3;
        this.toolbar = eenToolbar;
        this.adminText = textView4;
        this.settingDim = view;
    }

    @NonNull
    public static AccountsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AccountsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the inflater can build the root's layout params from it.
        // attachToRoot is false, so the returned view is always the inflated layout and never the
        // parent. When attachToParent is true, viewGroup must be non-null because addView is
        // called on it.
        View inflate = layoutInflater.inflate(R.layout.fragment_accounts, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Checks the ten child ids one at a time in a fixed order, each check nested inside the
     * previous success, and builds the binding only when all are found. On the first miss, str
     * takes the camelCase form of that id and the chain stops. With both toolbar and tv_admin_text
     * absent, the message reads "Missing required view with ID: toolbar" and tv_admin_text is
     * never searched.
     */
    @NonNull
    public static AccountsBinding bind(@NonNull View view) {
        String str;
        EenEmptyState eenEmptyState = (EenEmptyState) view.findViewById(R.id.accounts_empty);
        if (eenEmptyState != null) {
            TextView textView = (TextView) view.findViewById(R.id.deselect_all);
            if (textView != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.info_bar);
                if (constraintLayout != null) {
                    AnimatedImageView animatedImageView = (AnimatedImageView) view.findViewById(R.id.iv_settings_loading);
                    if (animatedImageView != null) {
                        RecyclerView recyclerView2 = (RecyclerView) view.findViewById(R.id.recycler_view);
                        if (recyclerView2 != null) {
                            TextView textView2 = (TextView) view.findViewById(R.id.select_all);
                            if (textView2 != null) {
                                TextView textView3 = (TextView) view.findViewById(R.id.selected_view);
                                if (textView3 != null) {
                                    EenToolbar eenToolbar = (EenToolbar) view.findViewById(R.id.toolbar);
                                    if (eenToolbar != null) {
                                        TextView textView4 = (TextView) view.findViewById(R.id.tv_admin_text);
                                        if (textView4 != null) {
                                            View settingDimView = view.findViewById(R.id.view_setting_dim);
                                            if (settingDimView != null) {
                                                return new AccountsBinding((ConstraintLayout) view, eenEmptyState, textView, constraintLayout, animatedImageView, recyclerView2, textView2, textView3, eenToolbar, textView4, settingDimView);
                                            }
                                            str = "viewSettingDim";
                                        } else {
                                            str = "tvAdminText";
                                        }
                                    } else {
                                        str = "toolbar";
                                    }
                                } else {
                                    str = "selectedView";
                                }
                            } else {
                                str = "selectAll";
                            }
                        } else {
                            str = "recyclerView";
                        }
                    } else {
                        str = "ivSettingsLoading";
                    }
                } else {
                    str = "infoBar";
                }
            } else {
                str = "deselectAll";
            }
        } else {
            str = "accountsEmpty";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
