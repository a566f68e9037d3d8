/*
 * Inflates or wraps the layout_ptz layout and keeps typed references to its ConstraintLayout root
 * and nine child views: one FrameLayout, four ConstraintLayouts and four ImageViews. Each inflate
 * overload creates the tree and passes it to bind, which resolves every child by ID in a fixed
 * order and throws on the first miss. When all are found, it casts the root and builds the
 * immutable binding. getRoot exposes the root through the ViewBinding interface.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.mobotix.android.R;

public final class PtzLayoutBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout ptzBackgroundFrameLayout;

    @NonNull
    public final ConstraintLayout ptzCloseConstraintLayout;

    @NonNull
    public final ConstraintLayout ptzControlsConstraintLayout;

    @NonNull
    public final ConstraintLayout ptzDecreaseZoomConstraintLayout;

    @NonNull
    public final ImageView ptzDownImageView;

    @NonNull
    public final ConstraintLayout ptzIncreaseZoomConstraintLayout;

    @NonNull
    public final ImageView ptzLeftImageView;

    @NonNull
    public final ImageView ptzRightImageView;

    @NonNull
    public final ImageView ptzUpImageView;

    /**
     * Only assigns the references. Four parameters share the ConstraintLayout type and four the
     * ImageView type, so swapped arguments would still compile, and the order must follow the call
     * in bind.
     */
    public PtzLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout ptzBackgroundFrameLayout,
            @NonNull ConstraintLayout ptzCloseConstraintLayout,
            @NonNull ConstraintLayout ptzControlsConstraintLayout,
            @NonNull ConstraintLayout ptzDecreaseZoomConstraintLayout,
            @NonNull ImageView ptzDownImageView,
            @NonNull ConstraintLayout ptzIncreaseZoomConstraintLayout,
            @NonNull ImageView ptzLeftImageView, @NonNull ImageView ptzRightImageView,
            @NonNull ImageView ptzUpImageView) {
        this.rootView = rootView;
        this.ptzBackgroundFrameLayout = ptzBackgroundFrameLayout;
        this.ptzCloseConstraintLayout = ptzCloseConstraintLayout;
        this.ptzControlsConstraintLayout = ptzControlsConstraintLayout;
        this.ptzDecreaseZoomConstraintLayout = ptzDecreaseZoomConstraintLayout;
        this.ptzDownImageView = ptzDownImageView;
        this.ptzIncreaseZoomConstraintLayout = ptzIncreaseZoomConstraintLayout;
        this.ptzLeftImageView = ptzLeftImageView;
        this.ptzRightImageView = ptzRightImageView;
        this.ptzUpImageView = ptzUpImageView;
    }

    @NonNull
    public static PtzLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the caller adds the returned root to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PtzLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false gives the root layout params built from that parent
        // without adding it. The manual addView below does the attach, and it needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_ptz, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PtzLayoutBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by name.
        String missingId;
        missingId: {
            // The lookups follow the alphabetical order of the field names. When several views are
            // absent, only the first in this order is named, and the rest are not looked up.
            missingId = "ptzBackgroundFrameLayout";
            FrameLayout ptzBackgroundFrameLayout = rootView.findViewById(R.id.ptzBackgroundFrameLayout);
            if (ptzBackgroundFrameLayout == null) {
                break missingId;
            }

            missingId = "ptzCloseConstraintLayout";
            ConstraintLayout ptzCloseConstraintLayout = rootView.findViewById(R.id.ptzCloseConstraintLayout);
            if (ptzCloseConstraintLayout == null) {
                break missingId;
            }

            missingId = "ptzControlsConstraintLayout";
            ConstraintLayout ptzControlsConstraintLayout = rootView.findViewById(R.id.ptzControlsConstraintLayout);
            if (ptzControlsConstraintLayout == null) {
                break missingId;
            }

            missingId = "ptzDecreaseZoomConstraintLayout";
            ConstraintLayout ptzDecreaseZoomConstraintLayout = rootView.findViewById(R.id.ptzDecreaseZoomConstraintLayout);
            if (ptzDecreaseZoomConstraintLayout == null) {
                break missingId;
            }

            // Worked case: if ptzDownImageView is absent, the four lookups before it succeed,
            // missingId becomes "ptzDownImageView", and the break skips the last four lookups,
            // giving "Missing required view with ID: ptzDownImageView".
            missingId = "ptzDownImageView";
            ImageView ptzDownImageView = rootView.findViewById(R.id.ptzDownImageView);
            if (ptzDownImageView == null) {
                break missingId;
            }

            missingId = "ptzIncreaseZoomConstraintLayout";
            ConstraintLayout ptzIncreaseZoomConstraintLayout = rootView.findViewById(R.id.ptzIncreaseZoomConstraintLayout);
            if (ptzIncreaseZoomConstraintLayout == null) {
                break missingId;
            }

            missingId = "ptzLeftImageView";
            ImageView ptzLeftImageView = rootView.findViewById(R.id.ptzLeftImageView);
            if (ptzLeftImageView == null) {
                break missingId;
            }

            missingId = "ptzRightImageView";
            ImageView ptzRightImageView = rootView.findViewById(R.id.ptzRightImageView);
            if (ptzRightImageView == null) {
                break missingId;
            }

            missingId = "ptzUpImageView";
            ImageView ptzUpImageView = rootView.findViewById(R.id.ptzUpImageView);
            if (ptzUpImageView == null) {
                break missingId;
            }

            // The root cast happens after all nine children are found. A root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new PtzLayoutBinding((ConstraintLayout) rootView, ptzBackgroundFrameLayout,
                    ptzCloseConstraintLayout, ptzControlsConstraintLayout,
                    ptzDecreaseZoomConstraintLayout, ptzDownImageView,
                    ptzIncreaseZoomConstraintLayout, ptzLeftImageView, ptzRightImageView,
                    ptzUpImageView);
        }
        // Reached only through a break, so missingId names exactly one view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the root stored by the constructor.
        return rootView;
    }
}
