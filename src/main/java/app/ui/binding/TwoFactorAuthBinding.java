/*
 * Holds typed references to the fragment_profile_two_factor_authentication layout: a switch row, a
 * section title, email and SMS selection rows, a country row, a phone number field, three
 * LinearLayout containers, a progress view and a toolbar, all under a ConstraintLayout root.
 * inflate builds the tree and passes its root to bind. bind looks up all eleven IDs in a fixed
 * order and throws on the first one absent. Only when every lookup succeeds does it return a
 * binding, and its fields stay fixed from then on.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.EenProgressView;
import com.lornelix.core.component.EenToolbar;
import com.lornelix.core.component.row.EenSingleSelectionRow;
import com.lornelix.core.component.row.EenSwitchRow;
import com.lornelix.core.component.row.EenTextRow;
import com.lornelix.core.component.text_field.EenTextField;
import com.lornelix.mobotix.android.R;

public final class TwoFactorAuthBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final EenTextRow countryRow;

    @NonNull
    public final EenSingleSelectionRow enableEmailRow;

    @NonNull
    public final EenSingleSelectionRow enableSmsRow;

    @NonNull
    public final EenTextField phoneNumberRow;

    @NonNull
    public final EenProgressView progressBar;

    @NonNull
    public final LinearLayout smsPhoneLinearLayout;

    @NonNull
    public final EenSwitchRow tfaRow;

    @NonNull
    public final EenTextRow tfaSectionTitle;

    @NonNull
    public final EenToolbar toolbar;

    @NonNull
    public final LinearLayout typeLinearLayout;

    /**
     * Takes all twelve views positionally and stores them unchecked. Because several parameters
     * share a type, swapping enableEmailRow and enableSmsRow, or any two of the three
     * LinearLayouts, still compiles, so argument order here must match the field meaning.
     */
    public TwoFactorAuthBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout container, @NonNull EenTextRow countryRow,
            @NonNull EenSingleSelectionRow enableEmailRow,
            @NonNull EenSingleSelectionRow enableSmsRow, @NonNull EenTextField phoneNumberRow,
            @NonNull EenProgressView progressBar, @NonNull LinearLayout smsPhoneLinearLayout,
            @NonNull EenSwitchRow tfaRow, @NonNull EenTextRow tfaSectionTitle,
            @NonNull EenToolbar toolbar, @NonNull LinearLayout typeLinearLayout) {
        this.rootView = rootView;
        this.container = container;
        this.countryRow = countryRow;
        this.enableEmailRow = enableEmailRow;
        this.enableSmsRow = enableSmsRow;
        this.phoneNumberRow = phoneNumberRow;
        this.progressBar = progressBar;
        this.smsPhoneLinearLayout = smsPhoneLinearLayout;
        this.tfaRow = tfaRow;
        this.tfaSectionTitle = tfaSectionTitle;
        this.toolbar = toolbar;
        this.typeLinearLayout = typeLinearLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TwoFactorAuthBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent drops the root's layout attributes from the XML.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TwoFactorAuthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent, when given, only shapes the root's LayoutParams.
        View root = inflater.inflate(R.layout.fragment_profile_two_factor_authentication, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoFactorAuthBinding bind(@NonNull View rootView) {
        String missingId;
        // Checks run in declaration order, and each sets missingId first. If both toolbar and
        // typeLinearLayout are absent, the message is "Missing required view with ID: toolbar",
        // because the block exits before typeLinearLayout is looked up.
        missingId: {
            missingId = "container";
            LinearLayout container = rootView.findViewById(R.id.container);
            if (container == null) {
                break missingId;
            }

            missingId = "countryRow";
            EenTextRow countryRow = rootView.findViewById(R.id.countryRow);
            if (countryRow == null) {
                break missingId;
            }

            missingId = "enableEmailRow";
            // Both this and the SMS lookup below share a type, so each ID's view must be that
            // selection row type or the assignment throws ClassCastException.
            EenSingleSelectionRow enableEmailRow = rootView.findViewById(R.id.enableEmailRow);
            if (enableEmailRow == null) {
                break missingId;
            }

            missingId = "enableSmsRow";
            EenSingleSelectionRow enableSmsRow = rootView.findViewById(R.id.enableSmsRow);
            if (enableSmsRow == null) {
                break missingId;
            }

            missingId = "phoneNumberRow";
            // The result is assigned to a text field type, not a row type, so the view with this
            // ID must be that text field.
            EenTextField phoneNumberRow = rootView.findViewById(R.id.phoneNumberRow);
            if (phoneNumberRow == null) {
                break missingId;
            }

            missingId = "progressBar";
            EenProgressView progressBar = rootView.findViewById(R.id.progressBar);
            if (progressBar == null) {
                break missingId;
            }

            missingId = "smsPhoneLinearLayout";
            LinearLayout smsPhoneLinearLayout = rootView.findViewById(R.id.smsPhoneLinearLayout);
            if (smsPhoneLinearLayout == null) {
                break missingId;
            }

            missingId = "tfaRow";
            EenSwitchRow tfaRow = rootView.findViewById(R.id.tfaRow);
            if (tfaRow == null) {
                break missingId;
            }

            missingId = "tfaSectionTitle";
            EenTextRow tfaSectionTitle = rootView.findViewById(R.id.tfaSectionTitle);
            if (tfaSectionTitle == null) {
                break missingId;
            }

            missingId = "toolbar";
            EenToolbar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            missingId = "typeLinearLayout";
            LinearLayout typeLinearLayout = rootView.findViewById(R.id.typeLinearLayout);
            if (typeLinearLayout == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout; otherwise the
            // arguments follow the constructor's parameter order.
            return new TwoFactorAuthBinding((ConstraintLayout) rootView, container, countryRow,
                    enableEmailRow, enableSmsRow, phoneNumberRow, progressBar,
                    smsPhoneLinearLayout, tfaRow, tfaSectionTitle, toolbar, typeLinearLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
