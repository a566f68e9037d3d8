package app.ui.binding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lornelix.mobotix.android.R;

/**
 * PreviewViewBinding
 * Binding class for the preview view that holds the camera preview and motion preview.
 */
public final class PreviewViewBinding implements ViewBinding {

    /**
     * Unlike most bindings here, the root is a FrameLayout, and bind casts to it.
     */
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ImageView cameraPreview;

    /**
     * cameraTexture is a TextureView, while both previews are ImageViews; the two ImageViews can
     * be swapped in the constructor without a compile error.
     */
    @NonNull
    public final TextureView cameraTexture;

    @NonNull
    public final ImageView motionPreview;

    /**
     * Constructor for PreviewViewBinding.
     *
     * @param root           FrameLayout, root view of the layout
     * @param cameraPreview  ImageView, camera preview image view
     * @param cameraTexture TextureView, camera texture view
     * @param motionPreview  ImageView, motion preview image view
     */
    public PreviewViewBinding(@NonNull FrameLayout root, @NonNull ImageView cameraPreview, @NonNull TextureView cameraTexture, @NonNull ImageView motionPreview) {
        this.root = root;
        this.cameraPreview = cameraPreview;
        this.cameraTexture = cameraTexture;
        this.motionPreview = motionPreview;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Inflates the preview view binding from layout inflater.
     *
     * @param layoutInflater LayoutInflater, used to inflate the layout
     * @return PreviewViewBinding, the inflated binding object
     */
    @NonNull
    public static PreviewViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent, layout_ attributes on the root element are not applied.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates the preview view binding from layout inflater with optional parent and attachment
     * control.
     *
     * @param layoutInflater LayoutInflater, used to inflate the layout
     * @param parent         ViewGroup, optional parent view group or null
     * @param attachToParent boolean, whether to attach the inflated view to the parent
     * @return PreviewViewBinding, the inflated binding object
     */
    @NonNull
    public static PreviewViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated FrameLayout itself is returned.
        View root = layoutInflater.inflate(R.layout.view_preview, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the view holder to the UI elements of the layout.
     *
     * @param rootView View, the root view of the layout
     * @return PreviewViewBinding, the bound view holder
     */
    @NonNull
    public static PreviewViewBinding bind(@NonNull View rootView) {
        String missingId;
        int id;
        // A failed lookup breaks to the throw below. Only the first missing view is named.
        missingId: {

        id = R.id.camera_preview;

        // findViewById is generic, so a view of a different class under this id throws
        // ClassCastException on assignment rather than a missing-view error.
        ImageView cameraPreview = rootView.findViewById(id);
        if (cameraPreview == null) {
            missingId = "cameraPreview";
            break missingId;
        }

        id = R.id.camera_texture;
        TextureView cameraTexture = rootView.findViewById(id);
        if (cameraTexture == null) {
            missingId = "cameraTexture";
            break missingId;
        }

        id = R.id.motion_preview;
        ImageView motionPreview = rootView.findViewById(id);
        if (motionPreview == null) {
            missingId = "motionPreview";
            break missingId;
        }

        // A root that is not a FrameLayout throws ClassCastException here.
        return new PreviewViewBinding((FrameLayout) rootView, cameraPreview, cameraTexture, motionPreview);
        }
        // The message names the first missing id in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
