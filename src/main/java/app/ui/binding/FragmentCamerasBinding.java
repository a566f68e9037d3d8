/*
 * Holds the cameras screen's views under a ConstraintLayout root: a list, an empty-state view, a
 * loading image, a dim overlay, several text views, an info bar and a toolbar. inflate builds the
 * layout and passes its root to bind. bind resolves ten children by ID in a fixed order and builds
 * the binding only when all of them are present. The fields are final, so each binding refers to
 * one inflated layout for its whole life.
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

public final class FragmentCamerasBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView deselectAll;

    @NonNull
    public final ConstraintLayout infoBar;

    @NonNull
    public final AnimatedImageView ivSettingsLoading;

    @NonNull
    public final EenEmptyState noResult;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView selectAll;

    @NonNull
    public final TextView selectedView;

    @NonNull
    public final EenToolbar toolbar;

    @NonNull
    public final TextView tvAdminText;

    /**
     * Kept as a plain View, so bind needs no cast for it and accepts any view type with that ID.
     */
    @NonNull
    public final View viewSettingDim;

    /**
     * Parameters are assigned in order to the fields. Four of them are TextViews, so the order of
     * textView through textView4 decides which field each one lands in.
     */
    public FragmentCamerasBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull ConstraintLayout constraintLayout2, @NonNull AnimatedImageView animatedImageView, @NonNull EenEmptyState eenEmptyState, @NonNull RecyclerView recyclerView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull EenToolbar eenToolbar, @NonNull TextView textView4, @NonNull View view) {
        this.rootView = constraintLayout;
        this.deselectAll = textView;
        this.infoBar = constraintLayout2;
        this.ivSettingsLoading = animatedImageView;
        this.noResult = eenEmptyState;
        this.recyclerView = recyclerView;
        this.selectAll = textView2;
        this.selectedView = textView3;
        this.toolbar = eenToolbar;
        this.tvAdminText = textView4;
        this.viewSettingDim = view;
    }

    @NonNull
    public static FragmentCamerasBinding bind(@NonNull View view) {
        // missingId is updated before each lookup, so the exception names the first absent view.
        // For example, with deselect_all and info_bar found but iv_settings_loading missing, the
        // message ends with ivSettingsLoading.
        String missingId = "deselectAll";
        // Local names are offset from the constructor's: textView2 becomes deselectAll, textView3
        // selectAll, textView4 selectedView and textView5 tvAdminText.
        TextView textView2 = (TextView) view.findViewById(R.id.deselect_all);
        if (textView2 != null) {
            missingId = "infoBar";
            ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.info_bar);
            if (constraintLayout != null) {
                missingId = "ivSettingsLoading";
                AnimatedImageView animatedImageView = (AnimatedImageView) view.findViewById(R.id.iv_settings_loading);
                if (animatedImageView != null) {
                    missingId = "noResult";
                    EenEmptyState eenEmptyState = (EenEmptyState) view.findViewById(R.id.no_result);
                    if (eenEmptyState != null) {
                        missingId = "recyclerView";
                        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
                        if (recyclerView != null) {
                            missingId = "selectAll";
                            TextView textView3 = (TextView) view.findViewById(R.id.select_all);
                            if (textView3 != null) {
                                missingId = "selectedView";
                                TextView textView4 = (TextView) view.findViewById(R.id.selected_view);
                                if (textView4 != null) {
                                    missingId = "toolbar";
                                    EenToolbar eenToolbar = (EenToolbar) view.findViewById(R.id.toolbar);
                                    if (eenToolbar != null) {
                                        missingId = "tvAdminText";
                                        TextView textView5 = (TextView) view.findViewById(R.id.tv_admin_text);
                                        if (textView5 != null) {
                                            missingId = "viewSettingDim";
                                            // This is the last lookup, and it has no cast because
                                            // the field is a plain View.
                                            View settingDimView = view.findViewById(R.id.view_setting_dim);
                                            if (settingDimView != null) {
                                                // The view passed in is cast to ConstraintLayout as
                                                // the root, so bind must get the layout's top-level
                                                // view.
                                                return new FragmentCamerasBinding((ConstraintLayout) view, textView2, constraintLayout, animatedImageView, eenEmptyState, recyclerView, textView3, textView4, eenToolbar, textView5, settingDimView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only if some lookup returned null. The message uses the field name, not the
        // resource ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentCamerasBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentCamerasBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root. The optional add below then
        // attaches it, and it needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.fragment_cameras, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override // ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
