/*
 * Binds the camera viewports screen, whose root is a MotionLayout holding a RecyclerView and a
 * toolbar. inflate creates the layout and passes it to bind. bind finds both children by ID and
 * fails with the name of the first missing one; the fields are then read directly.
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

public final class FragmentCameraViewportsBinding implements ViewBinding {
    @NonNull
    public final MotionLayout rootView;

    @NonNull
    public final RecyclerView recyclerSettingViewports;

    @NonNull
    public final EenToolbar toolbar;

    public FragmentCameraViewportsBinding(@NonNull MotionLayout motionLayout, @NonNull RecyclerView recyclerView, @NonNull EenToolbar eenToolbar) {
        this.rootView = motionLayout;
        this.recyclerSettingViewports = recyclerView;
        this.toolbar = eenToolbar;
    }

    @NonNull
    public static FragmentCameraViewportsBinding bind(@NonNull View view) {
        // missingId tracks which lookup is pending, recyclerSettingViewports first and then
        // toolbar, so the exception names the view whose lookup returned null.
        String missingId = "recyclerSettingViewports";
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerSettingViewports);
        if (recyclerView != null) {
            missingId = "toolbar";
            EenToolbar eenToolbar = (EenToolbar) view.findViewById(R.id.toolbar);
            if (eenToolbar != null) {
                // The root must be a MotionLayout; another root type throws ClassCastException
                // here.
                return new FragmentCameraViewportsBinding((MotionLayout) view, recyclerView, eenToolbar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentCameraViewportsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentCameraViewportsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so that the inflated root, not the parent, goes to bind. When
        // attachToParent is true the view is added to viewGroup afterwards, so viewGroup must then
        // be non-null.
        View inflate = layoutInflater.inflate(R.layout.fragment_camera_viewports, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override // ViewBinding
    public MotionLayout getRoot() {
        return this.rootView;
    }
}
