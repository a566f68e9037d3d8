/*
 * Wraps a single account-row view as a ViewBinding, either by inflating the dashboard user item
 * layout or by adopting an existing view. The row itself is the root, so bind does no child
 * lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.row.EenAccountRow;
import com.lornelix.mobotix.android.R;

public final class DashboardUserItemBinding implements ViewBinding {
    @NonNull
    public final EenAccountRow rootView;

    public DashboardUserItemBinding(@NonNull EenAccountRow eenAccountRow) {
        this.rootView = eenAccountRow;
    }

    @NonNull
    public static DashboardUserItemBinding bind(@NonNull View view) {
        // A null view is rejected with a NullPointerException naming rootView. Any non-null view
        // is cast to the row type, so a view of another type fails with ClassCastException
        // instead.
        if (view != null) {
            return new DashboardUserItemBinding((EenAccountRow) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static DashboardUserItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DashboardUserItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.dashboard_user_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override // ViewBinding
    public EenAccountRow getRoot() {
        return this.rootView;
    }
}
