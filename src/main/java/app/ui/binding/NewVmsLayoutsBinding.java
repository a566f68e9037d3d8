/*
 * Inflates or wraps the activity_layouts_newvms layout, whose root is a DrawerLayout, and keeps
 * typed references to the root and fifteen child views. Both inflate overloads build the tree and
 * pass it to bind. bind looks up each child in the alphabetical order of the field names, throws
 * naming the first absent one, and otherwise casts the root and calls the constructor. getRoot
 * returns the DrawerLayout for ViewBinding callers. Nothing is looked up again after bind: the
 * fields are final and point at the views that existed when bind ran.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.EenEmptyState;
import com.lornelix.core.component.EenToolbar;
import com.lornelix.mobotix.android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.ChipGroup;

public final class NewVmsLayoutsBinding implements ViewBinding {

    /**
     * Holds the root as passed to bind. Keep it apart from drawerLayout below, which comes from an
     * ID lookup and may or may not be the same object.
     */
    @NonNull
    public final DrawerLayout rootView;

    @NonNull
    public final TextView buttonEditModeCancel;

    @NonNull
    public final TextView buttonEditModeSave;

    @NonNull
    public final ChipGroup chipsGroup;

    @NonNull
    public final HorizontalScrollView chipsLayout;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final ConstraintLayout editModeLayouts;

    @NonNull
    public final EenEmptyState emptyState;

    @NonNull
    public final FrameLayout longPressPreviewContainer;

    @NonNull
    public final ConstraintLayout portraitChipsContainer;

    @NonNull
    public final ConstraintLayout progress;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FrameLayout sideMenuFrameLayout;

    @NonNull
    public final EenToolbar toolbar;

    @NonNull
    public final AppBarLayout toolbarContainer;

    /**
     * Stores all sixteen references without checking them. The argument order must match the call
     * in bind, because several parameters share a type and a swap would still compile.
     */
    public NewVmsLayoutsBinding(@NonNull DrawerLayout rootView, @NonNull TextView buttonEditModeCancel,
            @NonNull TextView buttonEditModeSave, @NonNull ChipGroup chipsGroup,
            @NonNull HorizontalScrollView chipsLayout, @NonNull ConstraintLayout content,
            @NonNull DrawerLayout drawerLayout, @NonNull ConstraintLayout editModeLayouts,
            @NonNull EenEmptyState emptyState, @NonNull FrameLayout longPressPreviewContainer,
            @NonNull ConstraintLayout portraitChipsContainer, @NonNull ConstraintLayout progress,
            @NonNull RecyclerView recyclerView, @NonNull FrameLayout sideMenuFrameLayout,
            @NonNull EenToolbar toolbar, @NonNull AppBarLayout toolbarContainer) {
        this.rootView = rootView;
        this.buttonEditModeCancel = buttonEditModeCancel;
        this.buttonEditModeSave = buttonEditModeSave;
        this.chipsGroup = chipsGroup;
        this.chipsLayout = chipsLayout;
        this.content = content;
        this.drawerLayout = drawerLayout;
        this.editModeLayouts = editModeLayouts;
        this.emptyState = emptyState;
        this.longPressPreviewContainer = longPressPreviewContainer;
        this.portraitChipsContainer = portraitChipsContainer;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.sideMenuFrameLayout = sideMenuFrameLayout;
        this.toolbar = toolbar;
        this.toolbarContainer = toolbarContainer;
    }

    @NonNull
    public static NewVmsLayoutsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root's layout_* attributes have no
        // parent to build layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewVmsLayoutsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent serves only to build layout params. The inflater is told not to attach, and
        // the view is added by hand when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_layouts_newvms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewVmsLayoutsBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by name.
        String missingId;
        missingId: {
            // The reported name is the camelCase field name, not the resource ID. A failure here
            // reads "buttonEditModeCancel", while the layout uses button_edit_mode_cancel, so
            // search the XML for the snake_case form.
            missingId = "buttonEditModeCancel";
            TextView buttonEditModeCancel = rootView.findViewById(R.id.button_edit_mode_cancel);
            if (buttonEditModeCancel == null) {
                break missingId;
            }

            missingId = "buttonEditModeSave";
            TextView buttonEditModeSave = rootView.findViewById(R.id.button_edit_mode_save);
            if (buttonEditModeSave == null) {
                break missingId;
            }

            missingId = "chipsGroup";
            ChipGroup chipsGroup = rootView.findViewById(R.id.chips_group);
            if (chipsGroup == null) {
                break missingId;
            }

            missingId = "chipsLayout";
            HorizontalScrollView chipsLayout = rootView.findViewById(R.id.chips_layout);
            if (chipsLayout == null) {
                break missingId;
            }

            missingId = "content";
            ConstraintLayout content = rootView.findViewById(R.id.content);
            if (content == null) {
                break missingId;
            }

            missingId = "drawerLayout";
            // findViewById also checks the view it is called on. If the root DrawerLayout itself
            // carries this ID, drawerLayout and rootView refer to the same object.
            DrawerLayout drawerLayout = rootView.findViewById(R.id.drawerLayout);
            if (drawerLayout == null) {
                break missingId;
            }

            missingId = "editModeLayouts";
            ConstraintLayout editModeLayouts = rootView.findViewById(R.id.edit_mode_layouts);
            if (editModeLayouts == null) {
                break missingId;
            }

            missingId = "emptyState";
            EenEmptyState emptyState = rootView.findViewById(R.id.emptyState);
            if (emptyState == null) {
                break missingId;
            }

            missingId = "longPressPreviewContainer";
            FrameLayout longPressPreviewContainer = rootView.findViewById(R.id.longPressPreviewContainer);
            if (longPressPreviewContainer == null) {
                break missingId;
            }

            missingId = "portraitChipsContainer";
            ConstraintLayout portraitChipsContainer = rootView.findViewById(R.id.portraitChipsContainer);
            if (portraitChipsContainer == null) {
                break missingId;
            }

            missingId = "progress";
            ConstraintLayout progress = rootView.findViewById(R.id.progress);
            if (progress == null) {
                break missingId;
            }

            missingId = "recyclerView";
            // Worked case: if recyclerView is absent, the eleven earlier lookups have succeeded.
            // sideMenuFrameLayout, toolbar and toolbarContainer are then never looked up, and the
            // message names "recyclerView".
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            missingId = "sideMenuFrameLayout";
            FrameLayout sideMenuFrameLayout = rootView.findViewById(R.id.sideMenuFrameLayout);
            if (sideMenuFrameLayout == null) {
                break missingId;
            }

            missingId = "toolbar";
            EenToolbar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            missingId = "toolbarContainer";
            AppBarLayout toolbarContainer = rootView.findViewById(R.id.toolbar_container);
            if (toolbarContainer == null) {
                break missingId;
            }

            // Reached only when all fifteen children were found. The cast then throws
            // ClassCastException if the root is not a DrawerLayout.
            return new NewVmsLayoutsBinding((DrawerLayout) rootView, buttonEditModeCancel,
                    buttonEditModeSave, chipsGroup, chipsLayout, content, drawerLayout,
                    editModeLayouts, emptyState, longPressPreviewContainer,
                    portraitChipsContainer, progress, recyclerView, sideMenuFrameLayout, toolbar,
                    toolbarContainer);
        }
        // Only a break reaches this line, and it carries the name of the single failed lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public DrawerLayout getRoot() {
        // The return type is narrowed to DrawerLayout, so callers get drawer methods without
        // casting.
        return rootView;
    }
}
