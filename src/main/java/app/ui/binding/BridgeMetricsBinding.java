/*
 * Inflates or wraps the fragment_bridge_metrics layout and keeps typed references to its root and
 * to five child views. Either inflate overload builds the view tree and hands it to bind, which
 * finds each child by ID, stops at the first one that is absent, and passes them all to the
 * constructor. getRoot then gives the root to code that works against the ViewBinding interface.
 * The fields are final, so a binding never changes after it is built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.EenProgressView;
import com.lornelix.core.component.EenTabLayout;
import com.lornelix.core.component.EenToolbar;
import com.lornelix.mobotix.android.R;
import com.github.mikephil.charting.charts.BarChart;

public final class BridgeMetricsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final BarChart chart;

    @NonNull
    public final EenTabLayout periodSegmentControlLayout;

    @NonNull
    public final EenProgressView progressBar;

    @NonNull
    public final EenToolbar toolbar;

    @NonNull
    public final EenTabLayout typeSegmentControlLayout;

    public BridgeMetricsBinding(@NonNull ConstraintLayout rootView, @NonNull BarChart chart,
            @NonNull EenTabLayout periodSegmentControlLayout,
            @NonNull EenProgressView progressBar, @NonNull EenToolbar toolbar,
            @NonNull EenTabLayout typeSegmentControlLayout) {
        this.rootView = rootView;
        this.chart = chart;
        this.periodSegmentControlLayout = periodSegmentControlLayout;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.typeSegmentControlLayout = typeSegmentControlLayout;
    }

    @NonNull
    public static BridgeMetricsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attach, so the layout_*
        // attributes on the root have no parent to build layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BridgeMetricsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the inflater build layout params from the parent
        // while leaving the attach to the next step. Calling with attachToParent true and a null
        // parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_bridge_metrics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BridgeMetricsBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by name.
        String missingId;
        missingId: {
            // The name is set before each lookup so that a break carries it out of the block. If
            // chart and toolbar are both absent, the message names only "chart", because the
            // lookups stop at the first miss.
            missingId = "chart";
            BarChart chart = rootView.findViewById(R.id.chart);
            if (chart == null) {
                break missingId;
            }

            missingId = "periodSegmentControlLayout";
            EenTabLayout periodSegmentControlLayout = rootView.findViewById(R.id.periodSegmentControlLayout);
            if (periodSegmentControlLayout == null) {
                break missingId;
            }

            missingId = "progressBar";
            EenProgressView progressBar = rootView.findViewById(R.id.progressBar);
            if (progressBar == null) {
                break missingId;
            }

            missingId = "toolbar";
            EenToolbar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            missingId = "typeSegmentControlLayout";
            EenTabLayout typeSegmentControlLayout = rootView.findViewById(R.id.typeSegmentControlLayout);
            if (typeSegmentControlLayout == null) {
                break missingId;
            }

            // Runs only after all five lookups succeed. The cast throws ClassCastException if bind
            // was given a root that is not a ConstraintLayout.
            return new BridgeMetricsBinding((ConstraintLayout) rootView, chart,
                    periodSegmentControlLayout, progressBar, toolbar, typeSegmentControlLayout);
        }
        // Reached only by a break. For example, a missing progressBar gives "Missing required view
        // with ID: progressBar".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the same view that was passed to bind, or that the inflate overloads created.
        return rootView;
    }
}
