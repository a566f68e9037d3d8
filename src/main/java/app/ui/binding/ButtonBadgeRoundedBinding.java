/*
 * Binds the rounded badge button layout: a ConstraintLayout root holding a label text, a badge
 * text and a plain badge view. Construction runs through inflate and then bind. bind builds no
 * binding unless all three children are found.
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

public final class ButtonBadgeRoundedBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView badgeTextView;

    /**
     * Kept as a plain View because bind does no cast for it, so a widget of any type under that id
     * is accepted.
     */
    @NonNull
    public final View badgeView;

    @NonNull
    public final TextView labelTextView;

    public ButtonBadgeRoundedBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextView badgeTextView,
            @NonNull View badgeView,
            @NonNull TextView labelTextView
    ) {
        this.root = root;
        this.badgeTextView = badgeTextView;
        this.badgeView = badgeView;
        this.labelTextView = labelTextView;
    }

    @NonNull
    public static ButtonBadgeRoundedBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ButtonBadgeRoundedBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean attachToParent
    ) {
        // Inflates without attaching; viewGroup, if given, only supplies layout params before the
        // optional addView below.
        View inflate = layoutInflater.inflate(R.layout.button_badge_rounded, viewGroup, false);
        if (attachToParent) {
            // attachToParent true with a null viewGroup throws a NullPointerException here.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ButtonBadgeRoundedBinding bind(@NonNull View view) {
        String str;
        TextView textView = (TextView) view.findViewById(R.id.badgeTextView);
        if (textView != null) {
            // There is no cast here, unlike for the two text views, so for badgeView only its
            // presence is checked.
            View findViewById = view.findViewById(R.id.badgeView);
            if (findViewById != null) {
                TextView textView2 = (TextView) view.findViewById(R.id.labelTextView);
                if (textView2 != null) {
                    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
                    return new ButtonBadgeRoundedBinding((ConstraintLayout) view, textView, findViewById, textView2);
                }
                str = "labelTextView";
            } else {
                str = "badgeView";
            }
        } else {
            str = "badgeTextView";
        }
        // Lookups run in the order badgeTextView, badgeView, labelTextView. If badgeView and
        // labelTextView are both missing, the message names only badgeView.
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
