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

/**
 * ProfilePasswordBinding
 * Binding class for the profile password fragment.
 */
public final class ProfilePasswordBinding implements ViewBinding {

    /**
     * root is the view handed to bind, narrowed to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final EenConditionTextField confirmPassword;

    @NonNull
    public final EenConditionTextField newPassword;

    @NonNull
    public final EenConditionTextField oldPassword;

    /**
     * progressBar is an EenProgressView in this layout; the same id is bound as a FrameLayout in
     * CamlanBridgeConfiguratorBinding.
     */
    @NonNull
    public final EenProgressView progressBar;

    @NonNull
    public final EenToolbar toolbar;

    /**
     * Constructor
     *
     * @param root            ConstraintLayout, the root layout for the password fragment.
     * @param confirmPassword EenConditionTextField, the field for confirming the new password.
     * @param newPassword     EenConditionTextField, the field for entering a new password.
     * @param oldPassword     EenConditionTextField, the field for entering the old password.
     * @param progressBar     EenProgressView, the progress indicator.
     * @param toolbar         EenToolbar, the toolbar for the password fragment.
     */
    public ProfilePasswordBinding(@NonNull ConstraintLayout root, @NonNull EenConditionTextField confirmPassword, @NonNull EenConditionTextField newPassword, @NonNull EenConditionTextField oldPassword, @NonNull EenProgressView progressBar, @NonNull EenToolbar toolbar) {
        // The three password fields share one type. The argument order confirm, new, old must
        // match the fields, since a swap compiles and binds the wrong field.
        this.root = root;
        this.confirmPassword = confirmPassword;
        this.newPassword = newPassword;
        this.oldPassword = oldPassword;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates the layout without a parent.
     *
     * @param layoutInflater LayoutInflater, used to inflate the layout.
     * @return ProfilePasswordBinding, the bound views.
     */
    @NonNull
    public static ProfilePasswordBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A null parent means layout_ attributes on the root element are not applied.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates the layout.
     * If attachToParent is true, the inflated view is attached to the specified parent.
     *
     * @param layoutInflater LayoutInflater, used to inflate the layout.
     * @param parent         ViewGroup, the parent view.
     * @param attachToParent boolean, whether to attach the inflated view to the parent.
     * @return ProfilePasswordBinding, the bound views.
     */
    @NonNull
    public static ProfilePasswordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated view itself is returned. The parent only
        // supplies LayoutParams.
        View root = layoutInflater.inflate(R.layout.fragment_profile_password, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the inflated view to a {@link ProfilePasswordBinding} instance.
     * This method finds the required views by their IDs and initializes the binding.
     * If any required view is missing, a {@link NullPointerException} is thrown.
     *
     * @param rootView View, the inflated view.
     * @return ProfilePasswordBinding, the bound view.
     */
    @NonNull
    public static ProfilePasswordBinding bind(@NonNull View rootView) {
        String missingId;
        int id;
        // A failed lookup breaks out of this block. The throw after it is reached only that way.
        missingId: {

        // Lookup order is confirm, new, old, then progress and toolbar. When several views are
        // missing, the earliest one in this order is reported.
        id = R.id.confirm_password;
        EenConditionTextField confirmPassword = rootView.findViewById(id);
        if (confirmPassword == null) {
            missingId = "confirmPassword";
            break missingId;
        }

        id = R.id.new_password;
        EenConditionTextField newPassword = rootView.findViewById(id);
        if (newPassword == null) {
            missingId = "newPassword";
            break missingId;
        }

        id = R.id.old_password;
        EenConditionTextField oldPassword = rootView.findViewById(id);
        if (oldPassword == null) {
            missingId = "oldPassword";
            break missingId;
        }

        id = R.id.progressBar;
        // A view under this id that is not an EenProgressView throws ClassCastException here
        // rather than a missing-view error.
        EenProgressView progressBar = rootView.findViewById(id);
        if (progressBar == null) {
            missingId = "progressBar";
            break missingId;
        }

        id = R.id.toolbar;
        EenToolbar toolbar = rootView.findViewById(id);
        if (toolbar == null) {
            missingId = "toolbar";
            break missingId;
        }

        // A root that is not a ConstraintLayout throws ClassCastException here, after every child
        // was found.
        return new ProfilePasswordBinding((ConstraintLayout) rootView, confirmPassword, newPassword, oldPassword, progressBar, toolbar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
