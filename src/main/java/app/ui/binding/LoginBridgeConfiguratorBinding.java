/*
 * Inflates or wraps the fragment_login_bridge_configurator layout and keeps typed references to
 * its ConstraintLayout root and seven child views. The inflate overloads create the tree and
 * always finish through bind. bind checks the children in a fixed order, throws on the first one
 * that is absent, and otherwise builds the immutable binding. getRoot returns the root for
 * ViewBinding callers. The lookup order matches the alphabetical order of the field names, and
 * that order decides which view is reported when more than one is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.text_field.EenRoundedConditionTextField;
import com.lornelix.mobotix.android.R;
import com.google.android.material.button.MaterialButton;

public final class LoginBridgeConfiguratorBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout bottomConstraintLayout;

    @NonNull
    public final ImageView bridgeImageView;

    @NonNull
    public final MaterialButton loginMaterialButton;

    @NonNull
    public final EenRoundedConditionTextField passwordField;

    @NonNull
    public final FrameLayout progressBar;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final EenRoundedConditionTextField usernameField;

    /**
     * Assigns each reference once. No null check happens here, so building the binding directly
     * skips what bind checks.
     */
    public LoginBridgeConfiguratorBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bottomConstraintLayout, @NonNull ImageView bridgeImageView,
            @NonNull MaterialButton loginMaterialButton,
            @NonNull EenRoundedConditionTextField passwordField, @NonNull FrameLayout progressBar,
            @NonNull TextView titleTextView, @NonNull EenRoundedConditionTextField usernameField) {
        this.rootView = rootView;
        this.bottomConstraintLayout = bottomConstraintLayout;
        this.bridgeImageView = bridgeImageView;
        this.loginMaterialButton = loginMaterialButton;
        this.passwordField = passwordField;
        this.progressBar = progressBar;
        this.titleTextView = titleTextView;
        this.usernameField = usernameField;
    }

    @NonNull
    public static LoginBridgeConfiguratorBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach. The caller must add getRoot to a hierarchy
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginBridgeConfiguratorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only for layout params. Attaching is done by hand
        // just after, and only when asked. attachToParent true with a null parent ends in a
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_login_bridge_configurator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginBridgeConfiguratorBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by name.
        String missingId;
        missingId: {
            // Worked case: if only usernameField is absent, six lookups succeed, the name is last
            // set to "usernameField", and the exception ends with that name.
            missingId = "bottomConstraintLayout";
            ConstraintLayout bottomConstraintLayout = rootView.findViewById(R.id.bottomConstraintLayout);
            if (bottomConstraintLayout == null) {
                break missingId;
            }

            missingId = "bridgeImageView";
            ImageView bridgeImageView = rootView.findViewById(R.id.bridgeImageView);
            if (bridgeImageView == null) {
                break missingId;
            }

            missingId = "loginMaterialButton";
            MaterialButton loginMaterialButton = rootView.findViewById(R.id.loginMaterialButton);
            if (loginMaterialButton == null) {
                break missingId;
            }

            missingId = "passwordField";
            EenRoundedConditionTextField passwordField = rootView.findViewById(R.id.passwordField);
            if (passwordField == null) {
                break missingId;
            }

            missingId = "progressBar";
            // findViewById is generic, so the assignment to FrameLayout carries an implicit cast.
            // A view with this ID but of another class throws ClassCastException, not the
            // missing-view message.
            FrameLayout progressBar = rootView.findViewById(R.id.progressBar);
            if (progressBar == null) {
                break missingId;
            }

            missingId = "titleTextView";
            TextView titleTextView = rootView.findViewById(R.id.titleTextView);
            if (titleTextView == null) {
                break missingId;
            }

            missingId = "usernameField";
            EenRoundedConditionTextField usernameField = rootView.findViewById(R.id.usernameField);
            if (usernameField == null) {
                break missingId;
            }

            // The root is cast only here, after every child is found, so a wrong root type is
            // detected last.
            return new LoginBridgeConfiguratorBinding((ConstraintLayout) rootView,
                    bottomConstraintLayout, bridgeImageView, loginMaterialButton, passwordField,
                    progressBar, titleTextView, usernameField);
        }
        // missingId always holds the name of the lookup that failed, because every break directly
        // follows its own assignment.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
