/*
 * Gives typed access to the user_list_items layout. bind finds an EenTextRow and a
 * ConstraintLayout by id under a ConstraintLayout root, throws a NullPointerException naming the
 * first one absent, and otherwise stores all three in final fields. inflate builds the layout and
 * then binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.row.EenTextRow;
import com.lornelix.mobotix.android.R;

public final class UserListItemsBinding implements ViewBinding {
    @NonNull
    public final EenTextRow item;

    @NonNull
    public final ConstraintLayout listItemLayout;

    @NonNull
    public final ConstraintLayout rootView;

    public UserListItemsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull EenTextRow item,
            @NonNull ConstraintLayout listItemLayout
    ) {
        this.rootView = rootView;
        this.item = item;
        this.listItemLayout = listItemLayout;
    }

    /**
     * Requires a ConstraintLayout root, and item is checked before listItemLayout. Because
     * findViewById also matches the view it is called on, a root carrying R.id.listItemLayout
     * itself would make listItemLayout and rootView the same object.
     */
    @NonNull
    public static UserListItemsBinding bind(@NonNull View view) {
        // Name of the view being looked up, reported if it is missing
        String missingId = "item";
        EenTextRow item;
        ConstraintLayout listItemLayout;
        if ((item = (EenTextRow) view.findViewById(R.id.item)) != null) {
            missingId = "listItemLayout";
            if ((listItemLayout = (ConstraintLayout) view.findViewById(R.id.listItemLayout)) != null) {
                return new UserListItemsBinding((ConstraintLayout) view, item, listItemLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static UserListItemsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static UserListItemsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching so bind always receives the layout root. Attaching afterwards
        // with addView needs a non-null viewGroup, and a later bind failure leaves the root
        // attached.
        View root = layoutInflater.inflate(R.layout.user_list_items, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
