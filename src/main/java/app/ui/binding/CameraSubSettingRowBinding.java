/*
 * Gives typed access to the row_camera_sub_setting layout, whose root view is itself an
 * EenTextRow, so the binding holds only that one view. Both inflate overloads build the view tree
 * and pass its root to bind. A view that is already inflated can go to bind directly, and getRoot
 * returns the row so the caller can place it in a hierarchy.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.row.EenTextRow;
import com.lornelix.mobotix.android.R;

public final class CameraSubSettingRowBinding implements ViewBinding {
    @NonNull
    public final EenTextRow root;

    public CameraSubSettingRowBinding(@NonNull EenTextRow rootParam1) {
        this.root = rootParam1;
    }

    @Override
    @NonNull
    public EenTextRow getRoot() {
        return this.root;
    }

    @NonNull
    public static CameraSubSettingRowBinding inflate(@NonNull LayoutInflater inflaterParam) {
        return inflate(inflaterParam, null, false);
    }

    @NonNull
    public static CameraSubSettingRowBinding inflate(@NonNull LayoutInflater inflaterParam, @Nullable ViewGroup parentParam, boolean attachToParentParam) {
        // attachToRoot is passed as false so that inflate returns the row itself and not the
        // parent; the parent still supplies layout params, and attaching happens just below.
        View rootParam = inflaterParam.inflate(R.layout.row_camera_sub_setting, parentParam, false);
        // When attachToParentParam is true, parentParam must be non-null, because addView is
        // called on it.
        if (attachToParentParam) {
            parentParam.addView(rootParam);
        }
        return bind(rootParam);
    }

    @NonNull
    public static CameraSubSettingRowBinding bind(@NonNull View rootViewParam) {
        // No child IDs are searched here; the cast throws ClassCastException if the view is not an
        // EenTextRow.
        if (rootViewParam != null) {
            return new CameraSubSettingRowBinding((EenTextRow) rootViewParam);
        }
        throw new NullPointerException("rootView");
    }
}
