/*
 * Holds typed references to the views of the tfa code layout, rooted in a MotionLayout: cancel and
 * submit LoadingButtonView buttons, two card containers, a description text and an
 * EenRoundedConditionTextField. inflate creates the tree and passes its root to bind. bind looks
 * up the six children by ID and builds the instance only when all of them are present.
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
import com.lornelix.core.component.text_field.EenRoundedConditionTextField;
import com.lornelix.mobotix.android.R;

public final class FragmentTfaCodeBinding implements ViewBinding {
    /**
     * Filled by casting bind's argument to MotionLayout. A root of another class makes bind throw
     * ClassCastException after all six lookups have passed.
     */
    @NonNull
    public final MotionLayout rootView;
    @NonNull
    public final LoadingButtonView btnCancelTfaCode;
    @NonNull
    public final LoadingButtonView btnSubmitTfaCode;
    @NonNull
    public final ConstraintLayout cardTfaCode;
    @NonNull
    public final ConstraintLayout cardTfaCodeSubmit;
    @NonNull
    public final TextView textTfaCodeDescription;
    @NonNull
    public final EenRoundedConditionTextField tfaCodeTextField;

    /**
     * Stores the references as given. Callers that construct directly bypass the lookups and null
     * checks in bind.
     */
    public FragmentTfaCodeBinding(@NonNull MotionLayout rootView,
            @NonNull LoadingButtonView btnCancelTfaCode, @NonNull LoadingButtonView btnSubmitTfaCode,
            @NonNull ConstraintLayout cardTfaCode, @NonNull ConstraintLayout cardTfaCodeSubmit,
            @NonNull TextView textTfaCodeDescription,
            @NonNull EenRoundedConditionTextField tfaCodeTextField) {
        this.rootView = rootView;
        this.btnCancelTfaCode = btnCancelTfaCode;
        this.btnSubmitTfaCode = btnSubmitTfaCode;
        this.cardTfaCode = cardTfaCode;
        this.cardTfaCodeSubmit = cardTfaCodeSubmit;
        this.textTfaCodeDescription = textTfaCodeDescription;
        this.tfaCodeTextField = tfaCodeTextField;
    }

    @NonNull
    public static FragmentTfaCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTfaCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout root itself, which
        // bind needs; the parent, if any, still provides layout params. A null parent with
        // attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.fragment_tfa_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public MotionLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTfaCodeBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        // Each step assigns the ID, looks it up within rootView's subtree and, on null, records
        // the view's name and breaks out. Order matters for the message: if card_tfa_code and
        // tfa_code_text_field are both absent, the exception names cardTfaCode.
        missingId: {
            id = R.id.btn_cancel_tfa_code;
            LoadingButtonView btnCancelTfaCode = rootView.findViewById(id);
            if (btnCancelTfaCode == null) {
                missingId = "btnCancelTfaCode";
                break missingId;
            }

            // Both buttons are LoadingButtonView, so a swapped pair of IDs would bind without
            // error but to the wrong fields.
            id = R.id.btn_submit_tfa_code;
            LoadingButtonView btnSubmitTfaCode = rootView.findViewById(id);
            if (btnSubmitTfaCode == null) {
                missingId = "btnSubmitTfaCode";
                break missingId;
            }

            id = R.id.card_tfa_code;
            ConstraintLayout cardTfaCode = rootView.findViewById(id);
            if (cardTfaCode == null) {
                missingId = "cardTfaCode";
                break missingId;
            }

            id = R.id.card_tfa_code_submit;
            ConstraintLayout cardTfaCodeSubmit = rootView.findViewById(id);
            if (cardTfaCodeSubmit == null) {
                missingId = "cardTfaCodeSubmit";
                break missingId;
            }

            id = R.id.text_tfa_code_description;
            TextView textTfaCodeDescription = rootView.findViewById(id);
            if (textTfaCodeDescription == null) {
                missingId = "textTfaCodeDescription";
                break missingId;
            }

            id = R.id.tfa_code_text_field;
            EenRoundedConditionTextField tfaCodeTextField = rootView.findViewById(id);
            if (tfaCodeTextField == null) {
                missingId = "tfaCodeTextField";
                break missingId;
            }

            return new FragmentTfaCodeBinding((MotionLayout) rootView, btnCancelTfaCode, btnSubmitTfaCode,
                    cardTfaCode, cardTfaCodeSubmit, textTfaCodeDescription, tfaCodeTextField);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
