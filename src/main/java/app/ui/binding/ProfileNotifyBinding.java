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
import com.lornelix.core.component.row.EenTextRow;
import com.lornelix.mobotix.android.R;

/**
 * ProfileNotifyBinding
 * Binding class for the profile notification settings fragment.
 */
public final class ProfileNotifyBinding implements ViewBinding {

    /**
     * root is the view handed to bind, narrowed to ConstraintLayout; every other field is a
     * descendant found by id inside it.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final EenSwitchRow highRow;

    @NonNull
    public final EenSwitchRow lowRow;

    @NonNull
    public final EenSwitchRow systemAllRow;

    @NonNull
    public final EenToolbar toolbar;

    @NonNull
    public final EenTextRow whenRow;

    /**
     * Constructor
     *
     * @param root          ConstraintLayout, the root view of the layout
     * @param highRow       EenSwitchRow, the "high" switch row
     * @param lowRow        EenSwitchRow, the "low" switch row
     * @param systemAllRow  EenSwitchRow, the "system all" switch row
     * @param toolbar       EenToolbar, the toolbar
     * @param whenRow       EenTextRow, the "when" text row
     */
    public ProfileNotifyBinding(@NonNull ConstraintLayout root, @NonNull EenSwitchRow highRow, @NonNull EenSwitchRow lowRow, @NonNull EenSwitchRow systemAllRow, @NonNull EenToolbar toolbar, @NonNull EenTextRow whenRow) {
        // No null checks are made here. The @NonNull fields rely on the caller, and bind only
        // calls this after every lookup has succeeded.
        this.root = root;
        this.highRow = highRow;
        this.lowRow = lowRow;
        this.systemAllRow = systemAllRow;
        this.toolbar = toolbar;
        this.whenRow = whenRow;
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
     * @return ProfileNotifyBinding, the bound views.
     */
    @NonNull
    public static ProfileNotifyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent, the inflater has no parent to build LayoutParams from, so layout_
        // attributes on the root element are not applied.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates the layout.
     * If attachToParent is true, the inflated view is attached to the specified parent.
     *
     * @param layoutInflater LayoutInflater, used to inflate the layout.
     * @param parent         ViewGroup, the parent view.
     * @param attachToParent boolean, whether to attach the inflated view to the parent.
     * @return ProfileNotifyBinding, the bound views.
     */
    @NonNull
    public static ProfileNotifyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the inflated view rather than the
        // parent. The parent, if given, only supplies LayoutParams.
        View root = layoutInflater.inflate(R.layout.fragment_profile_notify, parent, false);
        if (attachToParent) {
            // Passing true with a null parent throws NullPointerException here. The view is added
            // as the last child.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the inflated view to a {@link ProfileNotifyBinding} instance.
     * This method finds the required views and initializes the binding.
     * If any required view is missing, it throws a {@link NullPointerException} for that view.
     *
     * @param rootView View, the inflated view.
     * @return ProfileNotifyBinding, the bound view.
     */
    @NonNull
    public static ProfileNotifyBinding bind(@NonNull View rootView) {
        // missingId is set only on the paths that break out. The success path returns from inside
        // the block, so the throw below runs only after a break.
        String missingId;
        int id;
        missingId: {

        id = R.id.highRow;
        EenSwitchRow highRow = rootView.findViewById(id);
        if (highRow == null) {
            missingId = "highRow";
            break missingId;
        }

        id = R.id.lowRow;
        EenSwitchRow lowRow = rootView.findViewById(id);
        if (lowRow == null) {
            missingId = "lowRow";
            break missingId;
        }

        id = R.id.systemAllRow;
        EenSwitchRow systemAllRow = rootView.findViewById(id);
        if (systemAllRow == null) {
            missingId = "systemAllRow";
            break missingId;
        }

        id = R.id.toolbar;
        EenToolbar toolbar = rootView.findViewById(id);
        if (toolbar == null) {
            missingId = "toolbar";
            break missingId;
        }

        id = R.id.whenRow;
        EenTextRow whenRow = rootView.findViewById(id);
        if (whenRow == null) {
            missingId = "whenRow";
            break missingId;
        }

        // The cast runs after all lookups, so a root that is not a ConstraintLayout throws
        // ClassCastException even when every child exists.
        return new ProfileNotifyBinding((ConstraintLayout) rootView, highRow, lowRow, systemAllRow, toolbar, whenRow);
        }
        // Only the first missing view in lookup order is named, even if several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
