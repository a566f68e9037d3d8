/*
 * Binds fragment_profile_support_pin, whose ConstraintLayout root holds a support_pin condition
 * text field and a toolbar. inflate builds the tree, and bind looks up support_pin and then
 * toolbar. It builds the binding only if both exist, and otherwise throws a NullPointerException
 * naming the first missing one.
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
import com.lornelix.core.component.text_field.EenConditionTextField;
import com.lornelix.mobotix.android.R;

public final class ProfileSupportPinBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final EenConditionTextField supportPin;
    @NonNull
    public final EenToolbar toolbar;

    public ProfileSupportPinBinding(@NonNull ConstraintLayout constraintLayout, @NonNull EenConditionTextField eenConditionTextField, @NonNull EenToolbar eenToolbar) {
        this.root = constraintLayout;
        this.supportPin = eenConditionTextField;
        this.toolbar = eenToolbar;
    }

    @NonNull
    public static ProfileSupportPinBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ProfileSupportPinBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root layout params from it.
        // addView attaches afterwards only when attachToParent is true, which then requires a
        // non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.fragment_profile_support_pin, viewGroup, false);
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
    public static ProfileSupportPinBinding bind(@NonNull View view) {
        String str;
        EenConditionTextField eenConditionTextField = (EenConditionTextField) view.findViewById(R.id.support_pin);
        if (eenConditionTextField != null) {
            EenToolbar eenToolbar = (EenToolbar) view.findViewById(R.id.toolbar);
            if (eenToolbar != null) {
                // The given view is cast to ConstraintLayout, so binding anything other than the
                // layout root fails here with ClassCastException.
                return new ProfileSupportPinBinding((ConstraintLayout) view, eenConditionTextField, eenToolbar);
            }
            str = "toolbar";
        } else {
            // supportPin is the camelCase form of support_pin. When both ids are absent, only this
            // one is reported, because toolbar is never searched.
            str = "supportPin";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
