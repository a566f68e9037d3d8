/*
 * Binds item_selectable, whose root view is itself an EenSingleSelectionRow, with no children
 * looked up by id. inflate builds the row and bind wraps the given view directly, so getRoot
 * returns that same row.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.row.EenSingleSelectionRow;
import com.lornelix.mobotix.android.R;

public final class SelectableBinding implements ViewBinding {
    @NonNull
    public final EenSingleSelectionRow root;

    public SelectableBinding(@NonNull EenSingleSelectionRow eenSingleSelectionRow) {
        this.root = eenSingleSelectionRow;
    }

    @NonNull
    public static SelectableBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SelectableBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_selectable, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public EenSingleSelectionRow getRoot() {
        return this.root;
    }

    @NonNull
    public static SelectableBinding bind(@NonNull View view) {
        // No id lookup happens here. A null view throws a NullPointerException with the message
        // rootView, and a non-null view of another type fails the cast with ClassCastException.
        if (view != null) {
            return new SelectableBinding((EenSingleSelectionRow) view);
        }
        throw new NullPointerException("rootView");
    }
}
