/*
 * Holds typed references to the views of the camera-metrics layout, whose root is a MotionLayout:
 * a bar chart with its container, a loading image, two EenTabLayout segment controls, their holder
 * and a toolbar. Callers get an instance from inflate, which inflates the layout and hands its
 * root to bind, or from bind on a tree they already have. bind resolves the seven children by ID
 * and either returns a fully populated instance or throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.AnimatedImageView;
import com.lornelix.core.component.EenTabLayout;
import com.lornelix.core.component.EenToolbar;
import com.lornelix.mobotix.android.R;
import com.github.mikephil.charting.charts.BarChart;

public final class FragmentCameraMetricsBinding implements ViewBinding {
    /**
     * getRoot returns this field. bind casts the passed view to MotionLayout, so a root of any
     * other class throws ClassCastException.
     */
    @NonNull
    public final MotionLayout rootView;
    @NonNull
    public final BarChart chart;
    @NonNull
    public final ConstraintLayout chartLayout;
    @NonNull
    public final AnimatedImageView ivMetricsLoading;
    @NonNull
    public final EenTabLayout periodSegmentControlLayout;
    @NonNull
    public final ConstraintLayout segmentHolder;
    @NonNull
    public final EenToolbar toolbar;
    @NonNull
    public final EenTabLayout typeSegmentControlLayout;

    public FragmentCameraMetricsBinding(@NonNull MotionLayout rootView, @NonNull BarChart chart,
            @NonNull ConstraintLayout chartLayout, @NonNull AnimatedImageView ivMetricsLoading,
            @NonNull EenTabLayout periodSegmentControlLayout, @NonNull ConstraintLayout segmentHolder,
            @NonNull EenToolbar toolbar, @NonNull EenTabLayout typeSegmentControlLayout) {
        this.rootView = rootView;
        this.chart = chart;
        this.chartLayout = chartLayout;
        this.ivMetricsLoading = ivMetricsLoading;
        this.periodSegmentControlLayout = periodSegmentControlLayout;
        this.segmentHolder = segmentHolder;
        this.toolbar = toolbar;
        this.typeSegmentControlLayout = typeSegmentControlLayout;
    }

    @NonNull
    public static FragmentCameraMetricsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root gets no layout params from a container and is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCameraMetricsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself, which is what bind
        // needs; inflating attached would return parent instead. Attaching only afterwards keeps
        // the root for bind, and a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.fragment_camera_metrics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public MotionLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCameraMetricsBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        // The first null lookup sets missingId and leaves this block. Later views are then never
        // looked up, and the constructor below is reached only when all seven were found.
        missingId: {
            id = R.id.chart;
            // findViewById searches rootView and its descendants. Its result type is inferred from
            // this variable, so a view of another class under R.id.chart throws ClassCastException
            // instead of yielding null.
            BarChart chart = rootView.findViewById(id);
            if (chart == null) {
                missingId = "chart";
                break missingId;
            }

            id = R.id.chart_layout;
            ConstraintLayout chartLayout = rootView.findViewById(id);
            if (chartLayout == null) {
                missingId = "chartLayout";
                break missingId;
            }

            id = R.id.iv_metrics_loading;
            AnimatedImageView ivMetricsLoading = rootView.findViewById(id);
            if (ivMetricsLoading == null) {
                missingId = "ivMetricsLoading";
                break missingId;
            }

            id = R.id.period_segment_control_layout;
            EenTabLayout periodSegmentControlLayout = rootView.findViewById(id);
            if (periodSegmentControlLayout == null) {
                missingId = "periodSegmentControlLayout";
                break missingId;
            }

            id = R.id.segment_holder;
            ConstraintLayout segmentHolder = rootView.findViewById(id);
            if (segmentHolder == null) {
                missingId = "segmentHolder";
                break missingId;
            }

            id = R.id.toolbar;
            EenToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                missingId = "toolbar";
                break missingId;
            }

            id = R.id.type_segment_control_layout;
            EenTabLayout typeSegmentControlLayout = rootView.findViewById(id);
            if (typeSegmentControlLayout == null) {
                missingId = "typeSegmentControlLayout";
                break missingId;
            }

            return new FragmentCameraMetricsBinding((MotionLayout) rootView, chart, chartLayout, ivMetricsLoading,
                    periodSegmentControlLayout, segmentHolder, toolbar, typeSegmentControlLayout);
        }
        // Only a break reaches here, so missingId is always assigned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
