/*
 * Wraps the fragment_tfa_method layout, whose root is a MotionLayout, and exposes that root and
 * five child views as final, typed fields. inflate builds the tree, may add it to a parent, and
 * then hands it to bind. bind finds each child by id and either returns a complete instance or
 * throws an exception naming the first missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.LoadingButtonView;
import com.lornelix.mobotix.android.R;

public final class TfaMethodBinding  implements ViewBinding {
    @NonNull
    public final MotionLayout root;
    @NonNull
    public final LoadingButtonView btnEmailMethod;
    @NonNull
    public final LoadingButtonView btnSmsMethod;
    @NonNull
    public final ConstraintLayout cardTfaMethods;
    @NonNull
    public final ConstraintLayout cardTfaMethodsDescription;
    @NonNull
    public final TextView textTfaMethodsDescription;

    /**
     * Stores the references as given, with no checks. The two LoadingButtonView parameters share a
     * type, so swapping them in a direct call would compile and bind the wrong buttons.
     */
    public TfaMethodBinding(@NonNull MotionLayout rootView, @NonNull LoadingButtonView btnEmailMethod,
                            @NonNull LoadingButtonView btnSmsMethod, @NonNull ConstraintLayout cardTfaMethods,
                            @NonNull ConstraintLayout cardTfaMethodsDescription,
                            @NonNull TextView textTfaMethodsDescription) {
        this.root = rootView;
        this.btnEmailMethod = btnEmailMethod;
        this.btnSmsMethod = btnSmsMethod;
        this.cardTfaMethods = cardTfaMethods;
        this.cardTfaMethodsDescription = cardTfaMethodsDescription;
        this.textTfaMethodsDescription = textTfaMethodsDescription;
    }

    /**
     * Returns the root typed as MotionLayout, so callers can use MotionLayout methods without a
     * cast.
     */
    @Override
    @NonNull
    public MotionLayout getRoot() {
        return root;
    }

    /**
     * Same as the three-argument form with a null parent and no attachment, so the root gets no
     * layout params from a container.
     */
    @NonNull
    public static TfaMethodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached so the returned view is the layout root, then adds it to parent only when
     * attachToParent is true. That flag requires a non-null parent.
     */
    @NonNull
    public static TfaMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_tfa_method, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks btn_email_method, btn_sms_method, card_tfa_methods, card_tfa_methods_description and
     * text_tfa_methods_description in that order, and the first null stops the chain. For example,
     * with only card_tfa_methods absent, both buttons are found and the message ends with
     * "cardTfaMethods".
     */
    @NonNull
    public static TfaMethodBinding bind(@NonNull View rootView) {
        String missingId;
        LoadingButtonView btnEmailMethod = rootView.findViewById(R.id.btn_email_method);
        if (btnEmailMethod != null) {
            LoadingButtonView btnSmsMethod = rootView.findViewById(R.id.btn_sms_method);
            if (btnSmsMethod != null) {
                ConstraintLayout cardTfaMethods = rootView.findViewById(R.id.card_tfa_methods);
                if (cardTfaMethods != null) {
                    ConstraintLayout cardTfaMethodsDescription = rootView.findViewById(R.id.card_tfa_methods_description);
                    if (cardTfaMethodsDescription != null) {
                        TextView textTfaMethodsDescription = rootView.findViewById(R.id.text_tfa_methods_description);
                        if (textTfaMethodsDescription != null) {
                            // The cast requires the passed view to be a MotionLayout. It is
                            // checked only after all five children were found, so a wrong root
                            // class throws ClassCastException here.
                            return new TfaMethodBinding((MotionLayout) rootView, btnEmailMethod,
                                    btnSmsMethod, cardTfaMethods, cardTfaMethodsDescription,
                                    textTfaMethodsDescription);
                        }
                        missingId = "textTfaMethodsDescription";
                    } else {
                        missingId = "cardTfaMethodsDescription";
                    }
                } else {
                    missingId = "cardTfaMethods";
                }
            } else {
                missingId = "btnSmsMethod";
            }
        } else {
            missingId = "btnEmailMethod";
        }
        // The message uses the camelCase field name rather than the snake_case id, so
        // btn_sms_method is reported as btnSmsMethod.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
