/*
 * Binds the fragment_profile_preview layout: a ConstraintLayout root holding three EenSwitchRow
 * rows and an EenToolbar. Both inflate overloads build the tree and pass its root to bind. bind
 * finds each child by ID in a fixed order and either returns a binding with all four fields set or
 * throws, naming the first one missing. The fields are final, so the binding always refers to the
 * tree it was created from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.EenToolbar;
import com.lornelix.core.component.row.EenSwitchRow;
import com.lornelix.mobotix.android.R;

public final class ProfilePreviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    /**
     * This field and the next two share one type, EenSwitchRow, and each is told apart only by its
     * own resource ID.
     */
    @NonNull
    public final EenSwitchRow pluginsExtensionsRow;
    @NonNull
    public final EenSwitchRow showAnalyticsRow;
    @NonNull
    public final EenSwitchRow showMotionBoxesRow;
    @NonNull
    public final EenToolbar toolbar;

    /**
     * Five views, with the root first, then the children alphabetically by field name, which is
     * also bind's lookup order.
     */
    public ProfilePreviewBinding(@NonNull ConstraintLayout rootParam1, @NonNull EenSwitchRow pluginsExtensionsRowParam2, @NonNull EenSwitchRow showAnalyticsRowParam3, @NonNull EenSwitchRow showMotionBoxesRowParam4, @NonNull EenToolbar toolbarParam5) {
        this.root = rootParam1;
        this.pluginsExtensionsRow = pluginsExtensionsRowParam2;
        this.showAnalyticsRow = showAnalyticsRowParam3;
        this.showMotionBoxesRow = showMotionBoxesRowParam4;
        this.toolbar = toolbarParam5;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ProfilePreviewBinding inflate(@NonNull LayoutInflater inflaterParam) {
        // Creates the tree with no parent and leaves it detached.
        return inflate(inflaterParam, null, false);
    }

    @NonNull
    public static ProfilePreviewBinding inflate(@NonNull LayoutInflater inflaterParam, @Nullable ViewGroup parentParam, boolean attachToParentParam) {
        // attachToRoot false makes inflate return this fragment layout's root, not the parent; the
        // parent, when given, only provides layout params.
        View rootParam = inflaterParam.inflate(R.layout.fragment_profile_preview, parentParam, false);
        if (attachToParentParam) {
            // Requires a non-null parentParam whenever attachToParentParam is true.
            parentParam.addView(rootParam);
        }
        return bind(rootParam);
    }

    @NonNull
    public static ProfilePreviewBinding bind(@NonNull View rootViewParam) {
        // Set only when a lookup fails; it carries the field name into the exception message.
        String missingIdParam;
        // Because the three rows share a type, assigning a wrong ID would still pass the cast;
        // only absence or a different class fails here.
        EenSwitchRow pluginsExtensionsRowParam = (EenSwitchRow) rootViewParam.findViewById(R.id.pluginsExtensionsRow);
        if (pluginsExtensionsRowParam == null) {
            missingIdParam = "pluginsExtensionsRow";
        } else {
            EenSwitchRow showAnalyticsRowParam = (EenSwitchRow) rootViewParam.findViewById(R.id.showAnalyticsRow);
            if (showAnalyticsRowParam == null) {
                missingIdParam = "showAnalyticsRow";
            } else {
                // Reached only if the first two rows were found; with showAnalyticsRow missing,
                // this lookup and the toolbar lookup never run.
                EenSwitchRow showMotionBoxesRowParam = (EenSwitchRow) rootViewParam.findViewById(R.id.showMotionBoxesRow);
                if (showMotionBoxesRowParam == null) {
                    missingIdParam = "showMotionBoxesRow";
                } else {
                    EenToolbar toolbarParam = (EenToolbar) rootViewParam.findViewById(R.id.toolbar);
                    if (toolbarParam == null) {
                        missingIdParam = "toolbar";
                    } else {
                        // The root cast runs last; a root that is not a ConstraintLayout throws
                        // ClassCastException even though all children were found.
                        return new ProfilePreviewBinding((ConstraintLayout) rootViewParam, pluginsExtensionsRowParam, showAnalyticsRowParam, showMotionBoxesRowParam, toolbarParam);
                    }
                }
            }
        }
        // A layout without showMotionBoxesRow throws "Missing required view with ID:
        // showMotionBoxesRow".
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdParam));
    }
}
