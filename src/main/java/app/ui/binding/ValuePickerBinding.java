/*
 * Inflates or wraps the value_picker_view layout and keeps typed references to its
 * ConstraintLayout root and seven child views: three ValuePickerViews and four TextViews. The
 * inflate overloads create the tree and hand it to bind. bind resolves the children by ID in
 * alphabetical field order, throws naming the first absent one, and otherwise builds the immutable
 * binding. getRoot returns the root for ViewBinding callers.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.mobotix.android.R;
import com.paulrybitskyi.valuepicker.ValuePickerView;

public final class ValuePickerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ValuePickerView hourPicker;

    @NonNull
    public final TextView hourTv;

    @NonNull
    public final ValuePickerView minutePicker;

    @NonNull
    public final TextView minuteTv;

    @NonNull
    public final ValuePickerView periodPicker;

    @NonNull
    public final TextView periodTv;

    @NonNull
    public final TextView pickedTimeTv;

    /**
     * Stores references without null checks. Three picker and four TextView parameters share
     * types, so the argument order must match the call in bind.
     */
    public ValuePickerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ValuePickerView hourPicker, @NonNull TextView hourTv,
            @NonNull ValuePickerView minutePicker, @NonNull TextView minuteTv,
            @NonNull ValuePickerView periodPicker, @NonNull TextView periodTv,
            @NonNull TextView pickedTimeTv) {
        this.rootView = rootView;
        this.hourPicker = hourPicker;
        this.hourTv = hourTv;
        this.minutePicker = minutePicker;
        this.minuteTv = minuteTv;
        this.periodPicker = periodPicker;
        this.periodTv = periodTv;
        this.pickedTimeTv = pickedTimeTv;
    }

    @NonNull
    public static ValuePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ValuePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the root gets layout params. The view is added below only
        // when attachToParent is true, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.value_picker_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ValuePickerBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by name.
        String missingId;
        // Java keeps labels and local variables in separate namespaces, so the label and the
        // String share the name missingId without conflict. break exits the labelled block and
        // lands on the throw.
        missingId: {
            missingId = "hourPicker";
            ValuePickerView hourPicker = rootView.findViewById(R.id.hourPicker);
            if (hourPicker == null) {
                break missingId;
            }

            missingId = "hourTv";
            TextView hourTv = rootView.findViewById(R.id.hourTv);
            if (hourTv == null) {
                break missingId;
            }

            missingId = "minutePicker";
            ValuePickerView minutePicker = rootView.findViewById(R.id.minutePicker);
            if (minutePicker == null) {
                break missingId;
            }

            missingId = "minuteTv";
            TextView minuteTv = rootView.findViewById(R.id.minuteTv);
            if (minuteTv == null) {
                break missingId;
            }

            missingId = "periodPicker";
            ValuePickerView periodPicker = rootView.findViewById(R.id.periodPicker);
            if (periodPicker == null) {
                break missingId;
            }

            missingId = "periodTv";
            TextView periodTv = rootView.findViewById(R.id.periodTv);
            if (periodTv == null) {
                break missingId;
            }

            // Worked case: if only pickedTimeTv is absent, the six earlier lookups succeed, the
            // name is last set to "pickedTimeTv", and the exception ends with that name.
            missingId = "pickedTimeTv";
            TextView pickedTimeTv = rootView.findViewById(R.id.pickedTimeTv);
            if (pickedTimeTv == null) {
                break missingId;
            }

            // Reached only when all seven children were found. The cast throws ClassCastException
            // for a root that is not a ConstraintLayout.
            return new ValuePickerBinding((ConstraintLayout) rootView, hourPicker, hourTv,
                    minutePicker, minuteTv, periodPicker, periodTv, pickedTimeTv);
        }
        // Every break directly follows its own assignment, so the message always names the lookup
        // that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
