package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lornelix.mobotix.android.R;

/**
 * A view binding for the item_menu.xml layout file.
 */
public final class MenuItemBinding implements ViewBinding {
    /**
     * The whole layout is a single TextView, so this root is not a ViewGroup.
     */
    @NonNull
    public final TextView rootView;
    @NonNull
    public final TextView header;

    public MenuItemBinding(@NonNull TextView rootView, @NonNull TextView header) {
        this.rootView = rootView;
        this.header = header;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }

    /**
     * Inflates a view binding object from the given <code>layoutInflater</code>
     */
    @NonNull
    public static MenuItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates a view binding object from the given <code>layoutInflater</code>.
     *
     * @param parent the parent used for the layout parameters; the inflated binding is added to it only when <code>attachToParent</code> is <code>true</code>.
     * @param attachToParent when <code>true</code>, the <code>parent</code> is non-null and the binding is automatically attached to the parent.
     *                       When <code>parent</code> is null, this parameter should be set to <code>false</code>
     */
    @NonNull
    public static MenuItemBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Unattached inflation returns the TextView itself, and parent still supplies the layout
        // params.
        View root = layoutInflater.inflate(R.layout.item_menu, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the view according to the IDs found inside.
     */
    @NonNull
    public static MenuItemBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.header;
        // On a view that is not a ViewGroup, findViewById matches only the view itself. This
        // succeeds only when the root carries R.id.header, and then header and rootView are the
        // same object.
        TextView header = rootView.findViewById(id);
        if (header == null) {
            String missingId = "header";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            // Throws ClassCastException when the root is not a TextView.
            return new MenuItemBinding((TextView) rootView, header);
        }
    }
}
