/*
 * Inflates or wraps the camera-preview layout and keeps its root ConstraintLayout and three child
 * views in final fields, so callers reach them without further lookups. Both inflate overloads end
 * in bind, and bind resolves each child by resource ID. bind either returns a binding with every
 * view present or throws before any binding object is built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.EenDevicePreviewView;
import com.lornelix.mobotix.android.R;

public final class CameraPreviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView cameraName;

    @NonNull
    public final ConstraintLayout item;

    @NonNull
    public final EenDevicePreviewView preview;

    /**
     * Stores the given references without checking them. Only bind guarantees they are non-null
     * and come from one hierarchy.
     */
    public CameraPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cameraName,
            @NonNull ConstraintLayout item, @NonNull EenDevicePreviewView preview) {
        this.rootView = rootView;
        this.cameraName = cameraName;
        this.item = item;
        this.preview = preview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CameraPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CameraPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToParent set to false, so parent only supplies
        // layout parameters and attaching happens by hand below. This means parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_camera_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CameraPreviewBinding bind(@NonNull View rootView) {
        // Name of the view looked up last, reported if that view is missing.
        String missingId;
        // Lookups run in field order and the block is left at the first null. If both cameraName
        // and preview are absent, the message names only cameraName.
        missing: {
            missingId = "cameraName";
            TextView cameraName = rootView.findViewById(R.id.camera_name);
            if (cameraName == null) {
                break missing;
            }

            missingId = "item";
            ConstraintLayout item = rootView.findViewById(R.id.item);
            if (item == null) {
                break missing;
            }

            missingId = "preview";
            EenDevicePreviewView preview = rootView.findViewById(R.id.preview);
            if (preview == null) {
                break missing;
            }

            // The root must itself be a ConstraintLayout, otherwise this cast throws
            // ClassCastException even when every child was found.
            return new CameraPreviewBinding((ConstraintLayout) rootView, cameraName, item, preview);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
