/*
 * Binds the dialog_fragment_notes layout: a ConstraintLayout root holding an EenBoxTextField for
 * editing text and an EenToolbar. Either inflate overload builds the tree and passes its root to
 * bind. bind finds both children by ID, so a binding only exists when both are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.EenToolbar;
import com.lornelix.core.component.text_field.EenBoxTextField;
import com.lornelix.mobotix.android.R;

public final class NotesDialogFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final EenBoxTextField editExtendedText;
    @NonNull
    public final EenToolbar toolbar;

    /**
     * The root comes first, then the text field and the toolbar, in the order bind finds them.
     */
    public NotesDialogFragmentBinding(@NonNull ConstraintLayout rootParam1, @NonNull EenBoxTextField editExtendedTextParam2, @NonNull EenToolbar toolbarParam3) {
        this.root = rootParam1;
        this.editExtendedText = editExtendedTextParam2;
        this.toolbar = toolbarParam3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static NotesDialogFragmentBinding inflate(@NonNull LayoutInflater inflaterParam) {
        // No parent is given, so the root is created without parent layout params and is not
        // attached.
        return inflate(inflaterParam, null, false);
    }

    @NonNull
    public static NotesDialogFragmentBinding inflate(@NonNull LayoutInflater inflaterParam, @Nullable ViewGroup parentParam, boolean attachToParentParam) {
        // Inflating with attachToRoot false returns this layout's root, which is what bind
        // expects, rather than the parent.
        View rootParam = inflaterParam.inflate(R.layout.dialog_fragment_notes, parentParam, false);
        if (attachToParentParam) {
            // A non-null parentParam is required here when attaching.
            parentParam.addView(rootParam);
        }
        return bind(rootParam);
    }

    @NonNull
    public static NotesDialogFragmentBinding bind(@NonNull View rootViewParam) {
        String missingIdParam;
        // Looked up first; if it is missing, the toolbar is never searched and the error names
        // editExtendedText.
        EenBoxTextField editExtendedTextParam = (EenBoxTextField) rootViewParam.findViewById(R.id.edit_extended_text);
        if (editExtendedTextParam == null) {
            missingIdParam = "editExtendedText";
        } else {
            EenToolbar toolbarParam = (EenToolbar) rootViewParam.findViewById(R.id.toolbar);
            if (toolbarParam == null) {
                missingIdParam = "toolbar";
            } else {
                // The root is cast to ConstraintLayout last, so a wrong root type throws
                // ClassCastException only once both children exist.
                return new NotesDialogFragmentBinding((ConstraintLayout) rootViewParam, editExtendedTextParam, toolbarParam);
            }
        }
        // For example, a tree with no toolbar throws "Missing required view with ID: toolbar".
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdParam));
    }
}
