/*
 * Wraps the row_multiline_text layout, whose root view is an EenMultilineTextRow; the binding
 * holds just that view. Both inflate overloads end in bind, which only checks for null and casts.
 * getRoot gives the row to the caller to place in a hierarchy.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.row.EenMultilineTextRow;
import com.lornelix.mobotix.android.R;

public final class MultilineTextRowBinding implements ViewBinding {
    @NonNull
    public final EenMultilineTextRow root;

    public MultilineTextRowBinding(@NonNull EenMultilineTextRow rootParam1) {
        this.root = rootParam1;
    }

    @Override
    @NonNull
    public EenMultilineTextRow getRoot() {
        return this.root;
    }

    @NonNull
    public static MultilineTextRowBinding inflate(@NonNull LayoutInflater inflaterParam) {
        return inflate(inflaterParam, null, false);
    }

    @NonNull
    public static MultilineTextRowBinding inflate(@NonNull LayoutInflater inflaterParam, @Nullable ViewGroup parentParam, boolean attachToParentParam) {
        // attachToRoot false makes inflate return the row itself rather than the parent;
        // parentParam still supplies layout params when given.
        View rootParam = inflaterParam.inflate(R.layout.row_multiline_text, parentParam, false);
        // When this flag is true, parentParam must be non-null, because addView is called on it.
        if (attachToParentParam) {
            parentParam.addView(rootParam);
        }
        return bind(rootParam);
    }

    @NonNull
    public static MultilineTextRowBinding bind(@NonNull View rootViewParam) {
        // No child lookups are made; a view that is not an EenMultilineTextRow makes the cast
        // throw ClassCastException.
        if (rootViewParam != null) {
            return new MultilineTextRowBinding((EenMultilineTextRow) rootViewParam);
        }
        throw new NullPointerException("rootView");
    }
}
