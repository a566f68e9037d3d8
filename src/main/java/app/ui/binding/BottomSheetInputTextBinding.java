/*
 * Binds the bottom sheet input layout, giving direct references to its header text, edit field and
 * update button. inflate creates the layout without attaching it, optionally adds it to a parent,
 * and hands it to bind. bind resolves the three children in order and casts the root to
 * LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.RoundedEditField;
import com.lornelix.mobotix.android.R;

public final class BottomSheetInputTextBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView btnUpdate;

    @NonNull
    public final RoundedEditField editValue;

    @NonNull
    public final TextView textHeader;

    public BottomSheetInputTextBinding(
            @NonNull LinearLayout root,
            @NonNull TextView btnUpdate,
            @NonNull RoundedEditField editValue,
            @NonNull TextView textHeader
    ) {
        this.root = root;
        this.btnUpdate = btnUpdate;
        this.editValue = editValue;
        this.textHeader = textHeader;
    }

    /**
     * No parent is given, so the result is attached nowhere and gets no layout params from a
     * parent.
     */
    @NonNull
    public static BottomSheetInputTextBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static BottomSheetInputTextBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean attachToParent
    ) {
        // attachToRoot is always false here; viewGroup only supplies layout parameters, and
        // attaching is done explicitly below.
        View inflate = layoutInflater.inflate(R.layout.bottom_sheet_input_text, viewGroup, false);
        if (attachToParent) {
            // If attachToParent is true, viewGroup must be non-null, or this call throws a
            // NullPointerException.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static BottomSheetInputTextBinding bind(@NonNull View view) {
        String str;
        TextView textView = (TextView) view.findViewById(R.id.btn_update);
        if (textView != null) {
            RoundedEditField roundedEditField = (RoundedEditField) view.findViewById(R.id.edit_value);
            if (roundedEditField != null) {
                TextView textView2 = (TextView) view.findViewById(R.id.text_header);
                if (textView2 != null) {
                    // The null checks cover only the children; if the view passed in is not a
                    // LinearLayout, this cast throws ClassCastException.
                    return new BottomSheetInputTextBinding((LinearLayout) view, textView, roundedEditField, textView2);
                }
                str = "textHeader";
            } else {
                str = "editValue";
            }
        } else {
            str = "btnUpdate";
        }
        // Reports the first missing child in the order btnUpdate, editValue, textHeader, using
        // field names rather than resource ids.
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
