/*
 * Binds a camera multi-selection row layout: a ConstraintLayout root holding one selection-row
 * view with ID item. inflate builds the layout and bind looks up that single child, so bind keeps
 * no running missing-ID name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.row.EenMultipleSelectionRow;
import com.lornelix.mobotix.android.R;

public final class RowCameraMultipleSelectionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EenMultipleSelectionRow item;

    public RowCameraMultipleSelectionBinding(@NonNull ConstraintLayout constraintLayout, @NonNull EenMultipleSelectionRow eenMultipleSelectionRow) {
        this.rootView = constraintLayout;
        this.item = eenMultipleSelectionRow;
    }

    @NonNull
    public static RowCameraMultipleSelectionBinding bind(@NonNull View view) {
        // With one child there is no missingId variable; a null result goes straight to the
        // exception naming item.
        EenMultipleSelectionRow eenMultipleSelectionRow = (EenMultipleSelectionRow) view.findViewById(R.id.item);
        if (eenMultipleSelectionRow != null) {
            // The view passed in is cast to ConstraintLayout as the root; another type throws
            // ClassCastException.
            return new RowCameraMultipleSelectionBinding((ConstraintLayout) view, eenMultipleSelectionRow);
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat("item"));
        }
    }

    @NonNull
    public static RowCameraMultipleSelectionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RowCameraMultipleSelectionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot false returns the row's own root. attachToParent true then adds it to
        // viewGroup, which must be non-null.
        View inflate = layoutInflater.inflate(R.layout.row_camera_multiple_selection, viewGroup, false);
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
