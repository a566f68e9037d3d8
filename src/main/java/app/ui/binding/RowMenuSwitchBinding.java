/*
 * Binds a menu row with a switch, a title, a description and an icon under a ConstraintLayout
 * root. inflate creates the layout and hands it to bind. bind resolves the four children by ID in
 * a fixed order and builds the binding only once all are found; callers then read the final
 * fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.mobotix.android.R;

public final class RowMenuSwitchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * This is the platform Switch class, so the layout's row_switch must be that type or a
     * subclass for the cast in bind to succeed.
     */
    @NonNull
    public final Switch rowSwitch;

    @NonNull
    public final TextView rowSwitchDescription;

    @NonNull
    public final ImageView rowSwitchIcon;

    @NonNull
    public final TextView rowSwitchTitle;

    /**
     * Two TextViews are passed: textView is the description and textView2 the title, so their
     * order matters.
     */
    public RowMenuSwitchBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Switch switchView, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.rowSwitch = switchView;
        this.rowSwitchDescription = textView;
        this.rowSwitchIcon = imageView;
        this.rowSwitchTitle = textView2;
    }

    @NonNull
    public static RowMenuSwitchBinding bind(@NonNull View view) {
        // missingId is advanced before each lookup, so the exception names the first absent view.
        // For example, a layout without row_switch_icon fails with rowSwitchIcon.
        String missingId = "rowSwitch";
        Switch switchView = (Switch) view.findViewById(R.id.row_switch);
        if (switchView != null) {
            missingId = "rowSwitchDescription";
            TextView textView = (TextView) view.findViewById(R.id.row_switch_description);
            if (textView != null) {
                missingId = "rowSwitchIcon";
                ImageView imageView = (ImageView) view.findViewById(R.id.row_switch_icon);
                if (imageView != null) {
                    missingId = "rowSwitchTitle";
                    TextView textView2 = (TextView) view.findViewById(R.id.row_switch_title);
                    if (textView2 != null) {
                        return new RowMenuSwitchBinding((ConstraintLayout) view, switchView, textView, imageView, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RowMenuSwitchBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RowMenuSwitchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot false makes inflate return the row's root. Attaching happens below only on
        // request and needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.row_menu_switch, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override // ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
