/*
 * Binds the progress dialog layout, a LinearLayout root with one progress text view. inflate
 * creates the view without attaching it and optionally adds it to a parent. bind then checks the
 * single child before constructing the binding.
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

import com.lornelix.mobotix.android.R;

public final class ProgressBarDialogBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView progressText;

    public ProgressBarDialogBinding(@NonNull LinearLayout root, @NonNull TextView progressText) {
        this.root = root;
        this.progressText = progressText;
    }

    @NonNull
    public static ProgressBarDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ProgressBarDialogBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean attachToParent
    ) {
        // attachToRoot is always false here; viewGroup, if given, only supplies layout params.
        View inflate = layoutInflater.inflate(R.layout.progress_bar_dialog, viewGroup, false);
        if (attachToParent) {
            // Attaching with a null viewGroup throws a NullPointerException at this call.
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
    public static ProgressBarDialogBinding bind(@NonNull View view) {
        TextView textView = (TextView) view.findViewById(R.id.progress_text);
        if (textView != null) {
            // The child is null-checked; a root that is not a LinearLayout fails this cast with
            // ClassCastException.
            return new ProgressBarDialogBinding((LinearLayout) view, textView);
        }
        // With a single lookup, the only possible message names progressText.
        throw new NullPointerException("Missing required view with ID: ".concat("progressText"));
    }
}
