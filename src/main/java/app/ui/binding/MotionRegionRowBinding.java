/*
 * Binds the row_motion_regions layout, a LinearLayout root with two TextViews and a LinearLayout
 * called regionRowLayout. The inflate overloads build the tree and hand its root to bind. bind
 * finds the three children by ID in order and builds the binding only if all are present, so
 * callers can use every field without null checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lornelix.mobotix.android.R;

public final class MotionRegionRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView regionName;
    @NonNull
    public final LinearLayout regionRowLayout;
    @NonNull
    public final TextView regionSensitivity;

    /**
     * The arguments follow the lookup order in bind, with the root first.
     */
    public MotionRegionRowBinding(@NonNull LinearLayout rootParam1, @NonNull TextView regionNameParam2, @NonNull LinearLayout regionRowLayoutParam3, @NonNull TextView regionSensitivityParam4) {
        this.root = rootParam1;
        this.regionName = regionNameParam2;
        this.regionRowLayout = regionRowLayoutParam3;
        this.regionSensitivity = regionSensitivityParam4;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static MotionRegionRowBinding inflate(@NonNull LayoutInflater inflaterParam) {
        // Inflates detached and with no parent, so no parent layout params apply to the root.
        return inflate(inflaterParam, null, false);
    }

    @NonNull
    public static MotionRegionRowBinding inflate(@NonNull LayoutInflater inflaterParam, @Nullable ViewGroup parentParam, boolean attachToParentParam) {
        // attachToRoot false keeps the returned view this row's root; attaching is done by hand on
        // the next lines.
        View rootParam = inflaterParam.inflate(R.layout.row_motion_regions, parentParam, false);
        if (attachToParentParam) {
            // Needs a non-null parentParam whenever attachToParentParam is true.
            parentParam.addView(rootParam);
        }
        return bind(rootParam);
    }

    @NonNull
    public static MotionRegionRowBinding bind(@NonNull View rootViewParam) {
        // Names the first missing field; it is read only by the throw at the end.
        String missingIdParam;
        // Checked first, so if it is absent the other two IDs are never searched.
        TextView regionNameParam = (TextView) rootViewParam.findViewById(R.id.region_name);
        if (regionNameParam == null) {
            missingIdParam = "regionName";
        } else {
            // findViewById also matches the view it is called on, so if the root carries this ID
            // the field is the root itself; otherwise it is a LinearLayout deeper in the tree.
            LinearLayout regionRowLayoutParam = (LinearLayout) rootViewParam.findViewById(R.id.region_row_layout);
            if (regionRowLayoutParam == null) {
                missingIdParam = "regionRowLayout";
            } else {
                TextView regionSensitivityParam = (TextView) rootViewParam.findViewById(R.id.region_sensitivity);
                if (regionSensitivityParam == null) {
                    missingIdParam = "regionSensitivity";
                } else {
                    // The root must be a LinearLayout, or this cast throws ClassCastException
                    // after all three lookups have succeeded.
                    return new MotionRegionRowBinding((LinearLayout) rootViewParam, regionNameParam, regionRowLayoutParam, regionSensitivityParam);
                }
            }
        }
        // A row missing region_sensitivity throws "Missing required view with ID:
        // regionSensitivity".
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdParam));
    }
}
