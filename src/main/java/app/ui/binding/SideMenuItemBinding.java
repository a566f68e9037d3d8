/*
 * Binds one side menu entry: a ConstraintLayout holding a background View, a badge TextView and
 * ImageView, an icon ImageView and a label TextView. It is used on its own through inflate, and
 * also from SideMenuBinding.bind on entry views already inside the side menu tree. bind checks the
 * five children in field order and returns a binding only if all of them are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.mobotix.android.R;

public final class SideMenuItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A plain View, so it is looked up without a cast and may be of any view type.
     */
    @NonNull
    public final View backgroundView;

    @NonNull
    public final TextView badgeText;

    @NonNull
    public final ImageView badgeView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView labelText;

    public SideMenuItemBinding(@NonNull ConstraintLayout rootView, @NonNull View backgroundView,
            @NonNull TextView badgeText, @NonNull ImageView badgeView, @NonNull ImageView iconImage,
            @NonNull TextView labelText) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.badgeText = badgeText;
        this.badgeView = badgeView;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SideMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SideMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false here, with addView below, follows the same attach rule as the other bindings: a
        // non-null parent is needed only when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_sidemenu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SideMenuItemBinding bind(@NonNull View rootView) {
        // Exits with the name of the first required view that is missing.
        String missingId;
        missingId: {
            View backgroundView = rootView.findViewById(R.id.backgroundView);
            if (backgroundView == null) {
                missingId = "backgroundView";
                break missingId;
            }

            // From here on the id names differ from the field names. badgeText is found under
            // badgeTextView, iconImage under iconImageView and labelText under labelTextView, and
            // each error message uses the id name rather than the field name.
            TextView badgeText = (TextView) rootView.findViewById(R.id.badgeTextView);
            if (badgeText == null) {
                missingId = "badgeTextView";
                break missingId;
            }

            ImageView badgeView = (ImageView) rootView.findViewById(R.id.badgeView);
            if (badgeView == null) {
                missingId = "badgeView";
                break missingId;
            }

            ImageView iconImage = (ImageView) rootView.findViewById(R.id.iconImageView);
            if (iconImage == null) {
                missingId = "iconImageView";
                break missingId;
            }

            TextView labelText = (TextView) rootView.findViewById(R.id.labelTextView);
            if (labelText == null) {
                missingId = "labelTextView";
                break missingId;
            }

            // The root cast means each entry must have a ConstraintLayout as its top element.
            // Otherwise binding fails here, and so does binding the whole side menu that contains
            // the entry.
            return new SideMenuItemBinding((ConstraintLayout) rootView, backgroundView, badgeText,
                    badgeView, iconImage, labelText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
