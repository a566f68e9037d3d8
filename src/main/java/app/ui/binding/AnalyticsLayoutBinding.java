/*
 * Builds typed references to the analytics views (counters, delta, event icons) by finding each
 * one once by id, so callers can update them without repeated lookups. Unlike a standalone layout,
 * inflate needs a parent: it adds the layout's content into that parent and then binds against the
 * parent, so the parent becomes the root. bind looks up ids in a fixed nested order and stops at
 * the first one it cannot find. A binding is therefore either complete or never created, and its
 * fields are final and set only by the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.mobotix.android.R;

public final class AnalyticsLayoutBinding implements ViewBinding {
    /**
     * The view that bind received; after inflate this is the parent ViewGroup itself, not a view
     * created from the layout.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final ConstraintLayout analyticsConstraintLayout;

    @NonNull
    public final LinearLayout count;

    @NonNull
    public final ImageView countIn;

    @NonNull
    public final ImageView countOut;

    @NonNull
    public final ImageView delta;

    @NonNull
    public final TextView deltaValue;

    @NonNull
    public final TextView inValue;

    @NonNull
    public final ImageView intrusion;

    @NonNull
    public final ImageView lineCrossing;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final ImageView loitering;

    @NonNull
    public final TextView outValue;

    @NonNull
    public final ImageView tampering;

    /**
     * Parameters are positional and follow the field order, and bind passes them in exactly this
     * order. Many share a type: countIn, countOut and delta are all ImageView. A swap at the call
     * site would still compile and would quietly point fields at the wrong views.
     */
    public AnalyticsLayoutBinding(
            @NonNull View view,
            @NonNull ConstraintLayout constraintLayout,
            @NonNull LinearLayout linearLayout,
            @NonNull ImageView imageView,
            @NonNull ImageView imageView2,
            @NonNull ImageView imageView3,
            @NonNull TextView textView,
            @NonNull TextView textView2,
            @NonNull ImageView imageView4,
            @NonNull ImageView imageView5,
            @NonNull LinearLayout linearLayout2,
            @NonNull ImageView imageView6,
            @NonNull TextView textView3,
            @NonNull ImageView imageView7
    ) {
        this.rootView = view;
        this.analyticsConstraintLayout = constraintLayout;
        this.count = linearLayout;
        this.countIn = imageView;
        this.countOut = imageView2;
        this.delta = imageView3;
        this.deltaValue = textView;
        this.inValue = textView2;
        this.intrusion = imageView4;
        this.lineCrossing = imageView5;
        this.linearLayout = linearLayout2;
        this.loitering = imageView6;
        this.outValue = textView3;
        this.tampering = imageView7;
    }

    /**
     * The two-argument LayoutInflater.inflate attaches the inflated content to viewGroup, so the
     * parent must already exist; the references are then searched from that parent.
     */
    @NonNull
    public static AnalyticsLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // A null parent is rejected with the message parent before anything is inflated, because
        // the content would have nowhere to attach and bind would have no view to search.
        if (viewGroup == null) {
            throw new NullPointerException("parent");
        }

        // The return value is ignored: with a non-null root the inflater returns that root, which
        // is viewGroup, so bind(viewGroup) finds the newly added children.
        layoutInflater.inflate(R.layout.analytics_layout, viewGroup);
        return bind(viewGroup);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * findViewById searches the given view and its descendants. Each cast throws
     * ClassCastException if an id belongs to a different kind of widget; that failure is separate
     * from the null checks.
     */
    @NonNull
    public static AnalyticsLayoutBinding bind(@NonNull View view) {
        // Holds the field name of the first view that could not be found; it is assigned only on
        // failure paths.
        String str;
        // Each lookup nests the next, so later ids are searched only once every earlier one has
        // been found.
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.analyticsConstraintLayout);
        if (constraintLayout != null) {
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.count);
            if (linearLayout != null) {
                ImageView imageView = (ImageView) view.findViewById(R.id.countIn);
                if (imageView != null) {
                    ImageView imageView2 = (ImageView) view.findViewById(R.id.countOut);
                    if (imageView2 != null) {
                        ImageView imageView3 = (ImageView) view.findViewById(R.id.delta);
                        if (imageView3 != null) {
                            TextView textView = (TextView) view.findViewById(R.id.delta_value);
                            if (textView != null) {
                                TextView textView2 = (TextView) view.findViewById(R.id.in_value);
                                if (textView2 != null) {
                                    ImageView imageView4 = (ImageView) view.findViewById(R.id.intrusion);
                                    if (imageView4 != null) {
                                        ImageView imageView5 = (ImageView) view.findViewById(R.id.lineCrossing);
                                        if (imageView5 != null) {
                                            LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.linearLayout);
                                            if (linearLayout2 != null) {
                                                ImageView imageView6 = (ImageView) view.findViewById(R.id.loitering);
                                                if (imageView6 != null) {
                                                    TextView textView3 = (TextView) view.findViewById(R.id.out_value);
                                                    if (textView3 != null) {
                                                        ImageView imageView7 = (ImageView) view.findViewById(R.id.tampering);
                                                        if (imageView7 != null) {
                                                            // Reached only when all thirteen child lookups
                                                            // returned non-null; the view passed in is not
                                                            // checked and becomes rootView as is.
                                                            return new AnalyticsLayoutBinding(view, constraintLayout, linearLayout, imageView, imageView2, imageView3, textView, textView2, imageView4, imageView5, linearLayout2, imageView6, textView3, imageView7);
                                                        }
                                                        str = "tampering";
                                                    } else {
                                                        str = "outValue";
                                                    }
                                                } else {
                                                    str = "loitering";
                                                }
                                            } else {
                                                str = "linearLayout";
                                            }
                                        } else {
                                            str = "lineCrossing";
                                        }
                                    } else {
                                        str = "intrusion";
                                    }
                                } else {
                                    str = "inValue";
                                }
                            } else {
                                str = "deltaValue";
                            }
                        } else {
                            str = "delta";
                        }
                    } else {
                        str = "countOut";
                    }
                } else {
                    str = "countIn";
                }
            } else {
                str = "count";
            }
        } else {
            str = "analyticsConstraintLayout";
        }
        // The message names the Java field, not the resource id, so a missing delta_value shows as
        // deltaValue. Example: if both countIn and loitering are missing, the chain stops at
        // countIn. The message reads Missing required view with ID: countIn, and loitering is only
        // reported once countIn exists.
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
