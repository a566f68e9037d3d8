/*
 * Binds the view_switch_row layout to typed fields. Both inflate overloads lead to bind. The
 * one-argument form passes no parent and no attach, and the three-argument form inflates
 * unattached and adds the result to viewGroup only when attachToParent is true. bind finds the
 * five children and casts the root, the constructor stores them, and getRoot hands back that root.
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
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Binding for view_switch_row. It holds three TextViews, a switch and an icon under a
 * ConstraintLayout root.
 */
public final class ViewSwitchRowBinding implements ViewBinding {
    /**
     * bind fills this by casting the inflated view itself, not a looked-up child.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView header;
    @NonNull
    public final ImageView icon;
    /**
     * bind casts the R.id.item_switch view to SwitchMaterial, so a view of another class under
     * that id throws ClassCastException.
     */
    @NonNull
    public final SwitchMaterial itemSwitch;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final TextView subHeader;

    /**
     * The arguments map by position. The first TextView is header, the second secondaryText and
     * the third subHeader.
     */
    public ViewSwitchRowBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull SwitchMaterial switchMaterial, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.root = constraintLayout;
        this.header = textView;
        this.icon = imageView;
        this.itemSwitch = switchMaterial;
        this.secondaryText = textView2;
        this.subHeader = textView3;
    }

    @NonNull
    public static ViewSwitchRowBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent the root takes no layout params from a parent, and attach false keeps
        // addView from being called on null.
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent only shapes layout params. Attaching happens afterwards, and only when asked,
     * which needs a non-null viewGroup.
     */
    @NonNull
    public static ViewSwitchRowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.view_switch_row, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Checks header, icon, itemSwitch, secondaryText and subHeader in that order. Names the first
     * missing one, then stops.
     */
    @NonNull
    public static ViewSwitchRowBinding bind(@NonNull View view) {
        String str;
        // For example, a layout lacking both icon and sub_header reports only "icon", because the
        // sub_header lookup is never reached.
        TextView textView = (TextView) view.findViewById(R.id.header);
        if (textView != null) {
            ImageView imageView = (ImageView) view.findViewById(R.id.icon);
            if (imageView != null) {
                SwitchMaterial switchMaterial = (SwitchMaterial) view.findViewById(R.id.item_switch);
                if (switchMaterial != null) {
                    TextView textView2 = (TextView) view.findViewById(R.id.secondary_text);
                    if (textView2 != null) {
                        TextView textView3 = (TextView) view.findViewById(R.id.sub_header);
                        if (textView3 != null) {
                            // header, secondaryText and subHeader are all TextView. Reordering
                            // these arguments compiles silently and misbinds the texts.
                            return new ViewSwitchRowBinding((ConstraintLayout) view, textView, imageView, switchMaterial, textView2, textView3);
                        }
                        str = "subHeader";
                    } else {
                        str = "secondaryText";
                    }
                } else {
                    str = "itemSwitch";
                }
            } else {
                str = "icon";
            }
        } else {
            str = "header";
        }
        // The message gives the field name, not the resource name. A missing R.id.item_switch is
        // reported as "itemSwitch".
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
