/*
 * Binds fragment_profile_sharing_new_email, a ConstraintLayout root holding an email condition
 * text field, a progress view and a toolbar. inflate builds the tree, and bind finds the three
 * children by id in the order email_field, progressBar, toolbar. It builds the binding only when
 * all exist, and otherwise throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.EenProgressView;
import com.lornelix.core.component.EenToolbar;
import com.lornelix.core.component.text_field.EenConditionTextField;
import com.lornelix.mobotix.android.R;

public final class ProfileSharingNewEmailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final EenConditionTextField emailField;
    @NonNull
    public final EenProgressView progressBar;
    @NonNull
    public final EenToolbar toolbar;

    /**
     * Argument order matches the lookup order in bind. Each parameter has a distinct type, so a
     * swap fails to compile.
     */
    public ProfileSharingNewEmailBinding(@NonNull ConstraintLayout constraintLayout, @NonNull EenConditionTextField eenConditionTextField, @NonNull EenProgressView eenProgressView, @NonNull EenToolbar eenToolbar) {
        this.root = constraintLayout;
        this.emailField = eenConditionTextField;
        this.progressBar = eenProgressView;
        this.toolbar = eenToolbar;
    }

    @NonNull
    public static ProfileSharingNewEmailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ProfileSharingNewEmailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent gives layout params only. Attaching through addView happens when
        // attachToParent is true and then needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.fragment_profile_sharing_new_email, viewGroup, false);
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

    @NonNull
    public static ProfileSharingNewEmailBinding bind(@NonNull View view) {
        String str;
        EenConditionTextField eenConditionTextField = (EenConditionTextField) view.findViewById(R.id.email_field);
        if (eenConditionTextField != null) {
            EenProgressView eenProgressView = (EenProgressView) view.findViewById(R.id.progressBar);
            if (eenProgressView != null) {
                EenToolbar eenToolbar = (EenToolbar) view.findViewById(R.id.toolbar);
                if (eenToolbar != null) {
                    // The view given to bind is cast to ConstraintLayout, so it must be the layout
                    // root.
                    return new ProfileSharingNewEmailBinding((ConstraintLayout) view, eenConditionTextField, eenProgressView, eenToolbar);
                }
                str = "toolbar";
            } else {
                str = "progressBar";
            }
        } else {
            // The message uses emailField, the camelCase form of email_field, so a missing field
            // produces "Missing required view with ID: emailField".
            str = "emailField";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
