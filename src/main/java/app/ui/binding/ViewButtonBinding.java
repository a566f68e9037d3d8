/*
 * Holds typed references to a layout with a header TextView and a Button. bind looks both up by
 * ID, and inflate feeds bind with the freshly inflated root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.mobotix.android.R;

public final class ViewButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Button button;
    @NonNull
    public final TextView header;

    public ViewButtonBinding(@NonNull ConstraintLayout rootView, @NonNull Button button, @NonNull TextView header) {
        this.rootView = rootView;
        this.button = button;
        this.header = header;
    }

    @NonNull
    public static ViewButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so that the layout root, not parent, reaches bind. Attaching
        // afterwards requires a non-null parent.
        View root = inflater.inflate(R.layout.view_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewButtonBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        // button is checked before header, so a layout lacking both reports only button.
        missingId: {
            id = R.id.button;
            // findViewById's result type follows this variable, so a view under R.id.button that
            // is not a Button throws ClassCastException.
            Button button = rootView.findViewById(id);
            if (button == null) {
                missingId = "button";
                break missingId;
            }

            id = R.id.header;
            TextView header = rootView.findViewById(id);
            if (header == null) {
                missingId = "header";
                break missingId;
            }

            // Reached only when both lookups found a view. The root must be a ConstraintLayout for
            // the cast to succeed.
            return new ViewButtonBinding((ConstraintLayout) rootView, button, header);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
