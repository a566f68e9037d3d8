/*
 * Binds row_text, whose root is an EenTextRow, and also looks up a view with the id root inside it
 * to fill the row field. inflate builds the layout and passes it to bind, which throws a
 * NullPointerException naming root when that id is not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.row.EenTextRow;
import com.lornelix.mobotix.android.R;

public final class TextRowBinding implements ViewBinding {
    @NonNull
    public final EenTextRow root;
    @NonNull
    public final EenTextRow row;

    public TextRowBinding(@NonNull EenTextRow eenTextRow, @NonNull EenTextRow eenTextRow2) {
        this.root = eenTextRow;
        this.row = eenTextRow2;
    }

    @NonNull
    public static TextRowBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static TextRowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.row_text, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public EenTextRow getRoot() {
        return this.root;
    }

    @NonNull
    public static TextRowBinding bind(@NonNull View view) {
        // findViewById also matches the view it is called on, so if the inflated root carries the
        // id root itself, root and row refer to the same EenTextRow.
        EenTextRow eenTextRow = (EenTextRow) view.findViewById(R.id.root);
        if (eenTextRow != null) {
            return new TextRowBinding((EenTextRow) view, eenTextRow);
        }
        throw new NullPointerException("Missing required view with ID: ".concat("root"));
    }
}
