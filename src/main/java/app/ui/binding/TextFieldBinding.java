/*
 * Holds typed references to the view_text_field layout: a header text view, an editable value
 * field and a static value text view inside a ConstraintLayout root. inflate builds the tree and
 * passes its root to bind, which finds the three IDs in order and throws naming the first missing
 * one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.mobotix.android.R;

public final class TextFieldBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView header;

    @NonNull
    public final EditText value;

    @NonNull
    public final TextView valueStatic;

    public TextFieldBinding(@NonNull ConstraintLayout rootView, @NonNull TextView header,
            @NonNull EditText value, @NonNull TextView valueStatic) {
        this.rootView = rootView;
        this.header = header;
        this.value = value;
        this.valueStatic = valueStatic;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextFieldBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes from the XML are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextFieldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView below does so when asked, and requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.view_text_field, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextFieldBinding bind(@NonNull View rootView) {
        String missingId;
        // A break leaves missingId at the view not found; if value is absent, the message names
        // "value" and value_static is not checked.
        missingId: {
            missingId = "header";
            TextView header = rootView.findViewById(R.id.header);
            if (header == null) {
                break missingId;
            }

            missingId = "value";
            // Assigned as an EditText, so a plain TextView with this ID throws ClassCastException.
            EditText value = rootView.findViewById(R.id.value);
            if (value == null) {
                break missingId;
            }

            missingId = "valueStatic";
            TextView valueStatic = rootView.findViewById(R.id.value_static);
            if (valueStatic == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new TextFieldBinding((ConstraintLayout) rootView, header, value, valueStatic);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
