/*
 * Wraps the fragment_notes layout and exposes its ConstraintLayout root and two child views as
 * final fields. Both inflate overloads delegate to bind, which looks up the two children and
 * throws if either is absent.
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

public final class NotesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final EenBoxTextField notesBox;
    @NonNull
    public final EenToolbar toolbar;

    public NotesBinding(@NonNull ConstraintLayout rootView, @NonNull EenBoxTextField notesBox,
            @NonNull EenToolbar toolbar) {
        this.root = rootView;
        this.notesBox = notesBox;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static NotesBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates without attaching, so the returned view is the layout root. It then adds that root
     * to viewGroup only when attachToParent is true, which requires viewGroup to be non-null.
     */
    @NonNull
    public static NotesBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.fragment_notes, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up notesBox before toolbar, so if both are absent the exception names only notesBox.
     * The root is cast to ConstraintLayout only after both lookups succeed, so a different root
     * class throws ClassCastException instead.
     */
    @NonNull
    public static NotesBinding bind(@NonNull View view) {
        String missingId;
        EenBoxTextField notesBox = view.findViewById(R.id.notesBox);
        if (notesBox != null) {
            EenToolbar toolbar = view.findViewById(R.id.toolbar);
            if (toolbar != null) {
                return new NotesBinding((ConstraintLayout) view, notesBox, toolbar);
            }
            missingId = "toolbar";
        }
        else {
            missingId = "notesBox";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
