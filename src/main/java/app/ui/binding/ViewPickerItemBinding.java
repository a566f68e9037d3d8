/*
 * Binds one picker item layout: a ConstraintLayout root holding a single-selection row with ID
 * selection_row. inflate builds the layout and bind resolves that one child, failing with the name
 * selectionRow if it is absent.
 */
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

public final class ViewPickerItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EenSingleSelectionRow selectionRow;

    public ViewPickerItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull EenSingleSelectionRow eenSingleSelectionRow) {
        this.rootView = constraintLayout;
        this.selectionRow = eenSingleSelectionRow;
    }

    @NonNull
    public static ViewPickerItemBinding bind(@NonNull View view) {
        // Only one child is needed, so the missing name is a constant rather than a tracked
        // variable.
        EenSingleSelectionRow eenSingleSelectionRow = (EenSingleSelectionRow) view.findViewById(R.id.selection_row);
        if (eenSingleSelectionRow != null) {
            // The root is cast to ConstraintLayout; binding a child view or another root type
            // throws ClassCastException.
            return new ViewPickerItemBinding((ConstraintLayout) view, eenSingleSelectionRow);
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat("selectionRow"));
        }
    }

    @NonNull
    public static ViewPickerItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewPickerItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot false returns the item's own root. attachToParent true then adds it to
        // viewGroup, which must be non-null.
        View inflate = layoutInflater.inflate(R.layout.view_picker_item, viewGroup, false);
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
