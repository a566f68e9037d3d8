package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.mobotix.android.R;

/**
 * A view binding for the view_select_picker.xml layout file.
 */
public final class SelectPickerBinding implements ViewBinding {
    /**
     * Root of the inflated layout and the value getRoot returns; bind only accepts a root that is
     * a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout header;
    @NonNull
    public final ImageView selectorIcon;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView value;
    @NonNull
    public final NumberPicker values;

    /**
     * Only stores the references and checks nothing, so a caller building this directly must pass
     * non-null views itself.
     */
    public SelectPickerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout header,
            @NonNull ImageView selectorIcon,
            @NonNull TextView title,
            @NonNull TextView value,
            @NonNull NumberPicker values
    ) {
        this.rootView = rootView;
        this.header = header;
        this.selectorIcon = selectorIcon;
        this.title = title;
        this.value = value;
        this.values = values;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates a view binding object from the given <code>layoutInflater</code>
     */
    @NonNull
    public static SelectPickerBinding inflate(@NonNull LayoutInflater layoutInflater) {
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
    public static SelectPickerBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached makes the call return the inflated view itself, where attaching
        // would return the parent, while still taking layout params from parent. Attaching is then
        // done by hand below.
        View root = layoutInflater.inflate(R.layout.view_select_picker, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the view according to the IDs found inside.
     */
    @NonNull
    public static SelectPickerBinding bind(@NonNull View rootView) {
        String missingId;
        int id;
        // Lookups run in field order and stop at the first absent view, so the exception names
        // only that one even when several are missing.
        id = R.id.header;
        ConstraintLayout header = rootView.findViewById(id);
        if (header == null) {
            missingId = "header";
        } else {
            id = R.id.selector_icon;
            ImageView selectorIcon = rootView.findViewById(id);
            if (selectorIcon == null) {
                missingId = "selectorIcon";
            } else {
                id = R.id.title;
                TextView title = rootView.findViewById(id);
                if (title == null) {
                    missingId = "title";
                } else {
                    id = R.id.value;
                    TextView value = rootView.findViewById(id);
                    if (value == null) {
                        missingId = "value";
                    } else {
                        id = R.id.values;
                        NumberPicker values = rootView.findViewById(id);
                        if (values == null) {
                            missingId = "values";
                        } else {
                            // The cast assumes the layout root is a ConstraintLayout; binding any
                            // other view throws ClassCastException.
                            return new SelectPickerBinding((ConstraintLayout) rootView, header, selectorIcon,
                                    title, value, values);
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null. The message carries the camelCase form of the
        // layout ID, which here matches the field names.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
