/*
 * Holds typed references to the five views of the fragment_change_password_bridge_configurator
 * layout, which sit under a ConstraintLayout root: two EenConditionTextField inputs, a
 * LinearLayout content area, a FrameLayout progressBar and an EenToolbar. Either inflate overload
 * builds the tree and passes its root to bind. bind finds each child by ID once, so callers never
 * repeat findViewById. A binding is only constructed once every child has been found, so every
 * field is non-null for the object's whole life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.EenToolbar;
import com.lornelix.core.component.text_field.EenConditionTextField;
import com.lornelix.mobotix.android.R;

public final class ChangePasswordBridgeConfiguratorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final EenConditionTextField confirmNewPassword;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final EenConditionTextField newPassword;
    @NonNull
    public final FrameLayout progressBar;
    @NonNull
    public final EenToolbar toolbar;

    /**
     * The arguments come in the order bind passes them: the root first, then the children
     * alphabetically by field name.
     */
    public ChangePasswordBridgeConfiguratorBinding(@NonNull ConstraintLayout rootParam1, @NonNull EenConditionTextField confirmNewPasswordParam2, @NonNull LinearLayout contentParam3, @NonNull EenConditionTextField newPasswordParam4, @NonNull FrameLayout progressBarParam5, @NonNull EenToolbar toolbarParam6) {
        this.root = rootParam1;
        this.confirmNewPassword = confirmNewPasswordParam2;
        this.content = contentParam3;
        this.newPassword = newPasswordParam4;
        this.progressBar = progressBarParam5;
        this.toolbar = toolbarParam6;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ChangePasswordBridgeConfiguratorBinding inflate(@NonNull LayoutInflater inflaterParam) {
        // Inflates with no parent and without attaching; the caller adds getRoot to a hierarchy
        // itself.
        return inflate(inflaterParam, null, false);
    }

    @NonNull
    public static ChangePasswordBridgeConfiguratorBinding inflate(@NonNull LayoutInflater inflaterParam, @Nullable ViewGroup parentParam, boolean attachToParentParam) {
        // attachToRoot stays false so that inflate returns this layout's root, not the parent,
        // while the parent's layout params still apply.
        View rootParam = inflaterParam.inflate(R.layout.fragment_change_password_bridge_configurator, parentParam, false);
        // A true flag requires a non-null parentParam, since addView is called on it.
        if (attachToParentParam) {
            parentParam.addView(rootParam);
        }
        return bind(rootParam);
    }

    @NonNull
    public static ChangePasswordBridgeConfiguratorBinding bind(@NonNull View rootViewParam) {
        // Set only on a failure path; it holds the field name of the first child view that was not
        // found.
        String missingIdParam;
        // Lookups run in a fixed order and stop at the first miss, so later IDs are never
        // searched; if both progressBar and toolbar were absent, only progressBar would be
        // reported.
        EenConditionTextField confirmNewPasswordParam = (EenConditionTextField) rootViewParam.findViewById(R.id.confirm_new_password);
        if (confirmNewPasswordParam == null) {
            missingIdParam = "confirmNewPassword";
        } else {
            LinearLayout contentParam = (LinearLayout) rootViewParam.findViewById(R.id.content);
            if (contentParam == null) {
                missingIdParam = "content";
            } else {
                EenConditionTextField newPasswordParam = (EenConditionTextField) rootViewParam.findViewById(R.id.new_password);
                if (newPasswordParam == null) {
                    missingIdParam = "newPassword";
                } else {
                    // The field is typed FrameLayout, so the view with the progressBar ID must be
                    // a FrameLayout or a subclass, or this cast throws ClassCastException.
                    FrameLayout progressBarParam = (FrameLayout) rootViewParam.findViewById(R.id.progressBar);
                    if (progressBarParam == null) {
                        missingIdParam = "progressBar";
                    } else {
                        EenToolbar toolbarParam = (EenToolbar) rootViewParam.findViewById(R.id.toolbar);
                        if (toolbarParam == null) {
                            missingIdParam = "toolbar";
                        } else {
                            // The root cast happens only after every child is found; a root that
                            // is not a ConstraintLayout throws ClassCastException here.
                            return new ChangePasswordBridgeConfiguratorBinding((ConstraintLayout) rootViewParam, confirmNewPasswordParam, contentParam, newPasswordParam, progressBarParam, toolbarParam);
                        }
                    }
                }
            }
        }
        // For example, a tree without new_password throws "Missing required view with ID:
        // newPassword", which names the field and not the resource.
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdParam));
    }
}
