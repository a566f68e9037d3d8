/*
 * Binds the camera settings screen: a MotionLayout root with a loading image, a settings recycler
 * view and a toolbar. Both inflate overloads lead into bind. bind finds the three children in
 * order and only then constructs the binding, so a returned binding never holds a null reference.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.AnimatedImageView;
import com.lornelix.core.component.EenToolbar;
import com.lornelix.mobotix.android.R;

public final class CameraSettingsBinding implements ViewBinding {

    @NonNull
    public final MotionLayout root;

    /**
     * Found under iv_settings_loading_fragment; this is the first lookup, so a layout without it
     * fails before the recycler and toolbar are checked.
     */
    @NonNull
    public final AnimatedImageView ivSettingsLoadingFragment;

    @NonNull
    public final RecyclerView recyclerSettings;

    @NonNull
    public final EenToolbar toolbar;

    public CameraSettingsBinding(
            @NonNull MotionLayout root,
            @NonNull AnimatedImageView ivSettingsLoadingFragment,
            @NonNull RecyclerView recyclerSettings,
            @NonNull EenToolbar toolbar) {
        this.root = root;
        this.ivSettingsLoadingFragment = ivSettingsLoadingFragment;
        this.recyclerSettings = recyclerSettings;
        this.toolbar = toolbar;
    }

    @NonNull
    public static CameraSettingsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CameraSettingsBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean attachToParent
    ) {
        // The parent, if any, only supplies layout params here; attaching happens separately
        // below.
        View inflate = layoutInflater.inflate(R.layout.fragment_camera_settings, viewGroup, false);
        if (attachToParent) {
            // A null viewGroup with attachToParent true throws a NullPointerException at this
            // call.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public MotionLayout getRoot() {
        return root;
    }

    @NonNull
    public static CameraSettingsBinding bind(@NonNull View view) {
        String str;
        AnimatedImageView animatedImageView = (AnimatedImageView) view.findViewById(R.id.iv_settings_loading_fragment);
        if (animatedImageView != null) {
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_settings);
            if (recyclerView != null) {
                EenToolbar eenToolbar = (EenToolbar) view.findViewById(R.id.toolbar);
                if (eenToolbar != null) {
                    // The children are null-checked, but the root cast to MotionLayout throws
                    // ClassCastException for any other root type.
                    return new CameraSettingsBinding((MotionLayout) view, animatedImageView, recyclerView, eenToolbar);
                }
                str = "toolbar";
            } else {
                str = "recyclerSettings";
            }
        } else {
            str = "ivSettingsLoadingFragment";
        }
        // Example: if the layout has the recycler and toolbar but no loading image, the first
        // check fails and the message ends with ivSettingsLoadingFragment.
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
