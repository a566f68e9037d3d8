/*
 * Turns the device-analytics layout, a LinearLayout root with thirteen required children (three
 * LinearLayouts, seven ImageViews and three TextViews), into one object of final view references.
 * The one-argument inflate delegates to the three-argument one with no parent; that overload
 * inflates the layout, optionally attaches it and hands it to bind. bind can also be called
 * directly on a view inflated elsewhere. bind looks up every child in a fixed order and builds the
 * binding only when all of them resolve, so a binding never holds a partly resolved layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lornelix.mobotix.android.R;

public final class DeviceAnalyticsBinding implements ViewBinding {
    /**
     * getRoot returns this view, and bind fills it by casting the view it was given.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout analyticsContainer;

    @NonNull
    public final LinearLayout count;

    @NonNull
    public final ImageView countIn;

    @NonNull
    public final ImageView countOut;

    @NonNull
    public final ImageView delta;

    @NonNull
    public final LinearLayout eventIconsContainer;

    @NonNull
    public final ImageView intrusion;

    @NonNull
    public final ImageView lineCrossing;

    @NonNull
    public final ImageView loitering;

    @NonNull
    public final ImageView tampering;

    @NonNull
    public final TextView valueDelta;

    @NonNull
    public final TextView valueIn;

    @NonNull
    public final TextView valueOut;

    /**
     * Assigns the arguments as given, with no lookups or null checks. Callers that skip bind must
     * pass every view themselves in this parameter order, which follows the field list. Because
     * many parameters share a type, such as the seven ImageViews, swapped arguments still compile.
     */
    public DeviceAnalyticsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout analyticsContainer,
            @NonNull LinearLayout count, @NonNull ImageView countIn, @NonNull ImageView countOut,
            @NonNull ImageView delta, @NonNull LinearLayout eventIconsContainer,
            @NonNull ImageView intrusion, @NonNull ImageView lineCrossing,
            @NonNull ImageView loitering, @NonNull ImageView tampering, @NonNull TextView valueDelta,
            @NonNull TextView valueIn, @NonNull TextView valueOut) {
        this.rootView = rootView;
        this.analyticsContainer = analyticsContainer;
        this.count = count;
        this.countIn = countIn;
        this.countOut = countOut;
        this.delta = delta;
        this.eventIconsContainer = eventIconsContainer;
        this.intrusion = intrusion;
        this.lineCrossing = lineCrossing;
        this.loitering = loitering;
        this.tampering = tampering;
        this.valueDelta = valueDelta;
        this.valueIn = valueIn;
        this.valueOut = valueOut;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceAnalyticsBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the inflater cannot derive layout parameters for the root from a
        // container, and the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceAnalyticsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the root itself; the manual addView below does that, so parent
        // must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.view_device_analytics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceAnalyticsBinding bind(@NonNull View rootView) {
        // Name of the view looked up last, reported if that view is missing.
        String missingId;
        // The order of lookups decides which name is reported. For example, if only value_delta is
        // absent, the ten earlier lookups succeed and the eleventh sets missingId to "valueDelta"
        // before the block is left. The value views after it are never searched for.
        missing: {
            missingId = "analyticsContainer";
            LinearLayout analyticsContainer = rootView.findViewById(R.id.analyticsContainer);
            if (analyticsContainer == null) {
                break missing;
            }

            missingId = "count";
            LinearLayout count = rootView.findViewById(R.id.count);
            if (count == null) {
                break missing;
            }

            missingId = "countIn";
            ImageView countIn = rootView.findViewById(R.id.count_in);
            if (countIn == null) {
                break missing;
            }

            missingId = "countOut";
            ImageView countOut = rootView.findViewById(R.id.count_out);
            if (countOut == null) {
                break missing;
            }

            missingId = "delta";
            ImageView delta = rootView.findViewById(R.id.delta);
            if (delta == null) {
                break missing;
            }

            missingId = "eventIconsContainer";
            LinearLayout eventIconsContainer = rootView.findViewById(R.id.event_icons_container);
            if (eventIconsContainer == null) {
                break missing;
            }

            missingId = "intrusion";
            ImageView intrusion = rootView.findViewById(R.id.intrusion);
            if (intrusion == null) {
                break missing;
            }

            missingId = "lineCrossing";
            ImageView lineCrossing = rootView.findViewById(R.id.lineCrossing);
            if (lineCrossing == null) {
                break missing;
            }

            missingId = "loitering";
            ImageView loitering = rootView.findViewById(R.id.loitering);
            if (loitering == null) {
                break missing;
            }

            missingId = "tampering";
            ImageView tampering = rootView.findViewById(R.id.tampering);
            if (tampering == null) {
                break missing;
            }

            missingId = "valueDelta";
            TextView valueDelta = rootView.findViewById(R.id.value_delta);
            if (valueDelta == null) {
                break missing;
            }

            missingId = "valueIn";
            TextView valueIn = rootView.findViewById(R.id.value_in);
            if (valueIn == null) {
                break missing;
            }

            missingId = "valueOut";
            TextView valueOut = rootView.findViewById(R.id.value_out);
            if (valueOut == null) {
                break missing;
            }

            // The root must itself be a LinearLayout, otherwise this cast throws
            // ClassCastException after all thirteen lookups have succeeded.
            return new DeviceAnalyticsBinding((LinearLayout) rootView, analyticsContainer, count,
                    countIn, countOut, delta, eventIconsContainer, intrusion, lineCrossing, loitering,
                    tampering, valueDelta, valueIn, valueOut);
        }
        // The message is the fixed prefix plus the camel-case label, for example "Missing required
        // view with ID: valueOut". The label differs from the resource name value_out.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
