/*
 * Wraps a row layout whose root is itself an EenDeviceRow. There are no child views to look up, so
 * bind only checks and casts the root, and getRoot returns the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.row.EenDeviceRow;
import com.lornelix.mobotix.android.R;

public final class DeviceRowBinding implements ViewBinding {
    @NonNull
    public final EenDeviceRow rootView;

    public DeviceRowBinding(@NonNull EenDeviceRow rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public EenDeviceRow getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by the addView call below rather than by the inflater, so parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.row_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceRowBinding bind(@NonNull View rootView) {
        // A null root fails here with a NullPointerException whose message is just "rootView". A
        // non-null view that is not an EenDeviceRow makes the cast below throw ClassCastException
        // instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new DeviceRowBinding((EenDeviceRow) rootView);
    }
}
