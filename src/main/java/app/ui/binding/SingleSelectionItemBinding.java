package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.row.EenSingleSelectionRow;
import com.lornelix.mobotix.android.R;

/**
 * A view binding for the view_single_selection_item.xml layout file.
 */
public final class SingleSelectionItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * The field is named row, but the layout ID it is found by is item.
     */
    @NonNull
    public final EenSingleSelectionRow row;

    public SingleSelectionItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull EenSingleSelectionRow row) {
        this.rootView = rootView;
        this.row = row;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a view binding object from the given <code>layoutInflater</code>
     */
    @NonNull
    public static SingleSelectionItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates a view binding object from the given <code>layoutInflater</code>.
     *
     * @param parent the parent used for the layout parameters; the inflated binding is added to it only when <code>attachToParent</code> is <code>true</code>.
     * @param attachToParent when <code>true</code>, the <code>parent</code> is non-null and the binding is automatically attached to the parent.
     *                       When <code>parent</code> is null, this parameter should be set to <code>false</code>
     */
    @NonNull
    public static SingleSelectionItemBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation returns the inflated view itself, and parent still supplies the
        // layout params.
        View root = layoutInflater.inflate(R.layout.view_single_selection_item, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the view according to the IDs found inside.
     */
    @NonNull
    public static SingleSelectionItemBinding bind(@NonNull View rootView) {
        int id;
        // A failure reports "item", the ID name, not the field name row.
        id = R.id.item;
        EenSingleSelectionRow row = rootView.findViewById(id);
        if (row == null) {
            String missingId = "item";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            // The cast assumes the layout root is a ConstraintLayout.
            return new SingleSelectionItemBinding((ConstraintLayout) rootView, row);
        }
    }
}
