/*
 * Binds a picker layout that is a ConstraintLayout root holding a RecyclerView. inflate builds it
 * and bind looks up recycler_view, throwing with the name recyclerView if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lornelix.mobotix.android.R;

public final class ViewPickerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    public ViewPickerBinding(@NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = constraintLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ViewPickerBinding bind(@NonNull View view) {
        // findViewById searches the view and its descendants, so the list may sit at any depth.
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        if (recyclerView != null) {
            // The root is cast to ConstraintLayout, so bind needs the layout's top-level view.
            return new ViewPickerBinding((ConstraintLayout) view, recyclerView);
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat("recyclerView"));
        }
    }

    @NonNull
    public static ViewPickerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewPickerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot false returns the layout root for bind. If attachToParent is true the root
        // is then added to viewGroup, which must be non-null.
        View inflate = layoutInflater.inflate(R.layout.view_picker, viewGroup, false);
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
