/*
 * Binds the more-options dialog layout: a ConstraintLayout root with a LinearLayout, a second
 * ConstraintLayout, two TextViews and four MaterialButtons. inflate with only an inflater
 * delegates with a null parent and no attaching; the three-argument form inflates, optionally
 * attaches, then calls bind. bind resolves the eight children one after another and returns a
 * binding only if all are found. Otherwise it throws, naming the first child that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.mobotix.android.R;
import com.google.android.material.button.MaterialButton;

public final class MoreOptionsDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout confirmationDialogContent;

    @NonNull
    public final ConstraintLayout moreOptionsDialogBackground;

    @NonNull
    public final TextView moreOptionsDialogCancel;

    /**
     * The four buttons are declared, and passed to the constructor, in the order first, fourth,
     * second, third. Since all four share one type, a call that passes them in numeric order still
     * compiles, but two of the buttons end up swapped.
     */
    @NonNull
    public final MaterialButton first;

    @NonNull
    public final MaterialButton fourth;

    @NonNull
    public final MaterialButton second;

    @NonNull
    public final MaterialButton third;

    @NonNull
    public final TextView title;

    /**
     * Assigns each argument unchecked. Only bind ensures that every view is non-null and belongs
     * to the given root.
     */
    public MoreOptionsDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout confirmationDialogContent,
            @NonNull ConstraintLayout moreOptionsDialogBackground,
            @NonNull TextView moreOptionsDialogCancel, @NonNull MaterialButton first,
            @NonNull MaterialButton fourth, @NonNull MaterialButton second,
            @NonNull MaterialButton third, @NonNull TextView title) {
        this.rootView = rootView;
        this.confirmationDialogContent = confirmationDialogContent;
        this.moreOptionsDialogBackground = moreOptionsDialogBackground;
        this.moreOptionsDialogCancel = moreOptionsDialogCancel;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MoreOptionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MoreOptionsDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root; addView below does, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.more_options_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MoreOptionsDialogBinding bind(@NonNull View rootView) {
        // Name of the view looked up last, reported if that view is missing.
        String missingId;
        // For the four buttons and the title, the labels put into missingId follow the resource
        // IDs, not the field names. A missing more_options_dialog_first button is therefore
        // reported as "moreOptionsDialogFirst", not "first". The first three labels do equal their
        // field names.
        missing: {
            missingId = "confirmationDialogContent";
            LinearLayout confirmationDialogContent = rootView.findViewById(R.id.confirmation_dialog_content);
            if (confirmationDialogContent == null) {
                break missing;
            }

            missingId = "moreOptionsDialogBackground";
            ConstraintLayout moreOptionsDialogBackground = rootView.findViewById(R.id.more_options_dialog_background);
            if (moreOptionsDialogBackground == null) {
                break missing;
            }

            missingId = "moreOptionsDialogCancel";
            TextView moreOptionsDialogCancel = rootView.findViewById(R.id.more_options_dialog_cancel);
            if (moreOptionsDialogCancel == null) {
                break missing;
            }

            missingId = "moreOptionsDialogFirst";
            MaterialButton first = rootView.findViewById(R.id.more_options_dialog_first);
            if (first == null) {
                break missing;
            }

            missingId = "moreOptionsDialogFourth";
            MaterialButton fourth = rootView.findViewById(R.id.more_options_dialog_fourth);
            if (fourth == null) {
                break missing;
            }

            missingId = "moreOptionsDialogSecond";
            MaterialButton second = rootView.findViewById(R.id.more_options_dialog_second);
            if (second == null) {
                break missing;
            }

            missingId = "moreOptionsDialogThird";
            MaterialButton third = rootView.findViewById(R.id.more_options_dialog_third);
            if (third == null) {
                break missing;
            }

            missingId = "moreOptionsDialogTitle";
            TextView title = rootView.findViewById(R.id.more_options_dialog_title);
            if (title == null) {
                break missing;
            }

            // Arguments follow the constructor's button order: first, fourth, second, third. The
            // cast throws ClassCastException if the root is not a ConstraintLayout.
            return new MoreOptionsDialogBinding((ConstraintLayout) rootView,
                    confirmationDialogContent, moreOptionsDialogBackground, moreOptionsDialogCancel,
                    first, fourth, second, third, title);
        }
        // Reached only through a break, so missingId always holds the label of the lookup that
        // returned null, for example "Missing required view with ID: moreOptionsDialogThird".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
