/*
 * Binds the device settings profile screen: two switch rows and a toolbar under a ConstraintLayout
 * root. inflate builds the layout, and bind resolves the three children by ID in the order
 * autoLockRow, toolbar, wifiOnlyRow. bind throws naming the first missing one, and the constructor
 * only stores the views.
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

public final class FragmentProfileDeviceSettingsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EenSwitchRow autoLockRow;

    @NonNull
    public final EenToolbar toolbar;

    @NonNull
    public final EenSwitchRow wifiOnlyRow;

    /**
     * Both switch rows share a type, so swapping the second and fourth arguments would compile but
     * point autoLockRow at the wifiOnlyRow view.
     */
    public FragmentProfileDeviceSettingsBinding(@NonNull ConstraintLayout constraintLayout, @NonNull EenSwitchRow eenSwitchRow, @NonNull EenToolbar eenToolbar, @NonNull EenSwitchRow eenSwitchRow2) {
        this.rootView = constraintLayout;
        this.autoLockRow = eenSwitchRow;
        this.toolbar = eenToolbar;
        this.wifiOnlyRow = eenSwitchRow2;
    }

    @NonNull
    public static FragmentProfileDeviceSettingsBinding bind(@NonNull View view) {
        // missingId always holds the name of the lookup in progress, so if only wifiOnlyRow is
        // absent the message ends with wifiOnlyRow.
        String missingId = "autoLockRow";
        EenSwitchRow eenSwitchRow = (EenSwitchRow) view.findViewById(R.id.autoLockRow);
        if (eenSwitchRow != null) {
            missingId = "toolbar";
            EenToolbar eenToolbar = (EenToolbar) view.findViewById(R.id.toolbar);
            if (eenToolbar != null) {
                missingId = "wifiOnlyRow";
                EenSwitchRow eenSwitchRow2 = (EenSwitchRow) view.findViewById(R.id.wifiOnlyRow);
                if (eenSwitchRow2 != null) {
                    // The root is cast to ConstraintLayout; another root type throws
                    // ClassCastException.
                    return new FragmentProfileDeviceSettingsBinding((ConstraintLayout) view, eenSwitchRow, eenToolbar, eenSwitchRow2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentProfileDeviceSettingsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentProfileDeviceSettingsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attachToRoot false so the layout root is returned and bound. With
        // attachToParent true it is then added to viewGroup, which must not be null.
        View inflate = layoutInflater.inflate(R.layout.fragment_profile_device_settings, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override // ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
