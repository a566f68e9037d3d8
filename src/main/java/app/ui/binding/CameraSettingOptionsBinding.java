/*
 * Binds the camera setting options screen: a MotionLayout root with a toolbar and a recycler view
 * of options. inflate builds the layout without attaching it and optionally attaches it. bind
 * checks the recycler first and the toolbar second before it constructs the binding.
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

import com.lornelix.core.component.EenToolbar;
import com.lornelix.mobotix.android.R;

public final class CameraSettingOptionsBinding implements ViewBinding {

    /**
     * bind casts the view passed in to MotionLayout, so the layout's root must remain a
     * MotionLayout, or ClassCastException follows.
     */
    @NonNull
    public final MotionLayout root;

    @NonNull
    public final RecyclerView recyclerSettingOptions;

    @NonNull
    public final EenToolbar toolbar;

    public CameraSettingOptionsBinding(
            @NonNull MotionLayout root,
            @NonNull RecyclerView recyclerSettingOptions,
            @NonNull EenToolbar toolbar
    ) {
        this.root = root;
        this.recyclerSettingOptions = recyclerSettingOptions;
        this.toolbar = toolbar;
    }

    @NonNull
    public static CameraSettingOptionsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CameraSettingOptionsBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean attachToParent
    ) {
        // attachToRoot is always false; the view is added to the parent only through the explicit
        // branch below, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.fragment_camera_setting_options, viewGroup, false);
        if (attachToParent) {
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
    public static CameraSettingOptionsBinding bind(@NonNull View view) {
        String str;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_setting_options);
        if (recyclerView != null) {
            // Searched only after the recycler is found, so with both ids missing the toolbar is
            // never checked.
            EenToolbar eenToolbar = (EenToolbar) view.findViewById(R.id.toolbar);
            if (eenToolbar != null) {
                return new CameraSettingOptionsBinding((MotionLayout) view, recyclerView, eenToolbar);
            }
            str = "toolbar";
        } else {
            str = "recyclerSettingOptions";
        }
        // The message uses field names, so a missing recycler_setting_options id is reported as
        // recyclerSettingOptions.
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
