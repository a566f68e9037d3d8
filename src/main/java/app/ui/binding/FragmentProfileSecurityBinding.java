/*
 * Holds typed references to the profile-security layout's root, two-factor row and toolbar. The
 * inflate overloads build the view tree, add it to a parent only when asked, then pass it to bind.
 * bind looks up every required child by id and fails fast with the id of the first one absent.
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
import com.lornelix.core.component.row.EenTextRow;
import com.lornelix.mobotix.android.R;

/**
 * Binding for fragment_profile_security: the toolbar and the two-factor row.
 */
public final class FragmentProfileSecurityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EenTextRow tfaRow;

    @NonNull
    public final EenToolbar toolbar;

    public FragmentProfileSecurityBinding(@NonNull ConstraintLayout rootView, @NonNull EenTextRow tfaRow, @NonNull EenToolbar toolbar) {
        this.rootView = rootView;
        this.tfaRow = tfaRow;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentProfileSecurityBinding bind(@NonNull View view) {
        // Set before each lookup, so the exception names the first child not found: a layout with
        // the row but no toolbar reports toolbar.
        String missingId = "tfaRow";
        EenTextRow tfaRow = view.findViewById(R.id.tfaRow);
        if (tfaRow != null) {
            missingId = "toolbar";
            EenToolbar toolbar = view.findViewById(R.id.toolbar);
            if (toolbar != null) {
                // The cast requires the bound view to be a ConstraintLayout; any other root throws
                // ClassCastException here.
                return new FragmentProfileSecurityBinding((ConstraintLayout) view, tfaRow, toolbar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentProfileSecurityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentProfileSecurityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent with false lets its layout params apply without attaching; the view
        // is added below only when asked.
        View inflate = layoutInflater.inflate(R.layout.fragment_profile_security, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
