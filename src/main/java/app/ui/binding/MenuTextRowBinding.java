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

/**
 * MenuTextRowBinding
 * Binding class for menu text row items.
 */
public final class MenuTextRowBinding implements ViewBinding {

    /**
     * root is the view handed to bind, narrowed to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Field names differ from the ids they are found under; for example, options comes from
     * iv_item_options.
     */
    @NonNull
    public final ImageView options;

    @NonNull
    public final ImageView textIcon;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textValue;

    /**
     * Constructor
     *
     * @param root       ConstraintLayout, root view of the layout.
     * @param options    ImageView, options for the menu item.
     * @param textIcon   ImageView, icon for the menu item text.
     * @param textName   TextView, name of the menu item.
     * @param textValue  TextView, value of the menu item.
     */
    public MenuTextRowBinding(@NonNull ConstraintLayout root, @NonNull ImageView options, @NonNull ImageView textIcon, @NonNull TextView textName, @NonNull TextView textValue) {
        // No null checks here. options and textIcon share a type, as do textName and textValue, so
        // swapped arguments still compile.
        this.root = root;
        this.options = options;
        this.textIcon = textIcon;
        this.textName = textName;
        this.textValue = textValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates the layout without a parent.
     *
     * @param layoutInflater LayoutInflater, used to inflate the layout.
     * @return MenuTextRowBinding, the bound views.
     */
    @NonNull
    public static MenuTextRowBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A null parent means layout_ attributes on the root element are not applied.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates the layout.
     * If attachToParent is true, the inflated view is attached to the specified parent.
     *
     * @param layoutInflater LayoutInflater, used to inflate the layout.
     * @param parent         ViewGroup, the parent view.
     * @param attachToParent boolean, whether to attach the inflated view to the parent.
     * @return MenuTextRowBinding, the bound views.
     */
    @NonNull
    public static MenuTextRowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the row, not the parent. The parent
        // only supplies LayoutParams.
        View root = layoutInflater.inflate(R.layout.row_menu_text, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the inflated view to a {@link MenuTextRowBinding} instance.
     * This method finds the required views and initializes the binding.
     * If any required view is missing, it throws a {@link NullPointerException} for that view.
     *
     * @param rootView View, the inflated view.
     * @return MenuTextRowBinding, the bound view.
     */
    @NonNull
    public static MenuTextRowBinding bind(@NonNull View rootView) {
        String missingId;
        int id;
        // Lookups run in this order and stop at the first miss. Reordering them changes which id a
        // failure reports.
        missingId: {

        id = R.id.iv_item_options;
        ImageView options = rootView.findViewById(id);
        if (options == null) {
            // This is the camel-cased resource id, not the field name, so errors read
            // ivItemOptions rather than options.
            missingId = "ivItemOptions";
            break missingId;
        }

        id = R.id.iv_item_text_icon;
        ImageView textIcon = rootView.findViewById(id);
        if (textIcon == null) {
            missingId = "ivItemTextIcon";
            break missingId;
        }

        id = R.id.text_item_text_name;
        TextView textName = rootView.findViewById(id);
        if (textName == null) {
            missingId = "textItemTextName";
            break missingId;
        }

        id = R.id.text_item_text_value;
        TextView textValue = rootView.findViewById(id);
        if (textValue == null) {
            missingId = "textItemTextValue";
            break missingId;
        }

        // The cast to ConstraintLayout is checked only here, after all children were found.
        return new MenuTextRowBinding((ConstraintLayout) rootView, options, textIcon, textName, textValue);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
