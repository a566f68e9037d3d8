/*
 * Holds typed references to the custom viewport row layout: an item container, a
 * rowCameraViewportNew text view and a name text view. inflate creates the row and hands it to
 * bind, which resolves the three children by ID under the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.mobotix.android.R;

public final class RowCustomViewportBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RelativeLayout rowCameraViewportItem;
    @NonNull
    public final TextView rowCameraViewportNew;
    @NonNull
    public final TextView textItemViewportName;

    public RowCustomViewportBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout rowCameraViewportItem, @NonNull TextView rowCameraViewportNew,
            @NonNull TextView textItemViewportName) {
        this.rootView = rootView;
        this.rowCameraViewportItem = rowCameraViewportItem;
        this.rowCameraViewportNew = rowCameraViewportNew;
        this.textItemViewportName = textItemViewportName;
    }

    @NonNull
    public static RowCustomViewportBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowCustomViewportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With a parent and attachToParent false, the row receives the parent's layout params but
        // is not added. Attaching happens only through addView below, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.row_custom_viewport, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowCustomViewportBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        // On the first absent child, the block is left with that child's name. A row missing
        // row_camera_viewport_new but having row_camera_viewport_item fails with a message ending
        // in rowCameraViewportNew, and text_item_viewport_name is never looked up.
        missingId: {
            id = R.id.row_camera_viewport_item;
            RelativeLayout rowCameraViewportItem = rootView.findViewById(id);
            if (rowCameraViewportItem == null) {
                missingId = "rowCameraViewportItem";
                break missingId;
            }

            id = R.id.row_camera_viewport_new;
            TextView rowCameraViewportNew = rootView.findViewById(id);
            if (rowCameraViewportNew == null) {
                missingId = "rowCameraViewportNew";
                break missingId;
            }

            id = R.id.text_item_viewport_name;
            TextView textItemViewportName = rootView.findViewById(id);
            if (textItemViewportName == null) {
                missingId = "textItemViewportName";
                break missingId;
            }

            // The root cast is the last check. A root that is not a ConstraintLayout throws
            // ClassCastException here.
            return new RowCustomViewportBinding((ConstraintLayout) rootView, rowCameraViewportItem,
                    rowCameraViewportNew, textItemViewportName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
