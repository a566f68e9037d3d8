package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.EenDevicePreviewView;
import com.lornelix.mobotix.android.R;

/**
 * DevicePreviewItemBinding
 * Binding class for device preview items.
 */
public final class DevicePreviewItemBinding implements ViewBinding {

    /**
     * root is the view handed to bind, narrowed to ConstraintLayout; both other fields are found
     * inside it.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView buttonDelete;

    @NonNull
    public final EenDevicePreviewView preview;

    /**
     * Constructor
     *
     * @param root         ConstraintLayout, root layout of the item.
     * @param buttonDelete ImageView, delete button in the item.
     * @param preview      EenDevicePreviewView, preview of the device.
     */
    public DevicePreviewItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView buttonDelete, @NonNull EenDevicePreviewView preview) {
        // Fields are stored unchecked; non-null values are guaranteed only when built through
        // bind.
        this.root = root;
        this.buttonDelete = buttonDelete;
        this.preview = preview;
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
     * @return DevicePreviewItemBinding, the bound views.
     */
    @NonNull
    public static DevicePreviewItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates the layout.
     * If attachToParent is true, the inflated view is attached to the specified parent.
     *
     * @param layoutInflater LayoutInflater, used to inflate the layout.
     * @param parent         ViewGroup, the parent view.
     * @param attachToParent boolean, whether to attach the inflated view to the parent.
     * @return DevicePreviewItemBinding, the bound views.
     */
    @NonNull
    public static DevicePreviewItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated view itself is returned. The parent, if any,
        // only supplies LayoutParams.
        View root = layoutInflater.inflate(R.layout.item_device_preview, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the inflated view to a {@link DevicePreviewItemBinding} instance.
     * This method finds the required views and initializes the binding.
     * If any required view is missing, it throws a {@link NullPointerException} for that view.
     *
     * @param rootView View, the inflated view.
     * @return DevicePreviewItemBinding, the bound view.
     */
    @NonNull
    public static DevicePreviewItemBinding bind(@NonNull View rootView) {
        String missingId;
        int id;
        // Lookups stop at the first missing view and break to the throw, so the message never
        // lists more than one id.
        missingId: {

        id = R.id.button_delete;
        ImageView buttonDelete = rootView.findViewById(id);
        if (buttonDelete == null) {
            // This name is the camel-cased resource id button_delete. Keep it in step if the id is
            // renamed.
            missingId = "buttonDelete";
            break missingId;
        }

        id = R.id.preview;
        EenDevicePreviewView preview = rootView.findViewById(id);
        if (preview == null) {
            missingId = "preview";
            break missingId;
        }

        // The cast is unchecked until here; a root of another type throws ClassCastException.
        return new DevicePreviewItemBinding((ConstraintLayout) rootView, buttonDelete, preview);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
