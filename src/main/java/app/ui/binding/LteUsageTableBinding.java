/*
 * Gives typed access to the usage table layout's 29 text views and its LinearLayout root. inflate
 * builds the layout and hands its root to bind. bind runs a fixed chain of 29 findViewById lookups
 * and stops at the first absent view with a NullPointerException that names it. Only when every
 * lookup succeeds does it call the constructor, which stores each view in a final field. The
 * fields are never reassigned, so a binding stays tied to the one view tree it was built from,
 * whose root getRoot returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lornelix.mobotix.android.R;

/**
 * The only method ViewBinding requires is getRoot; everything else here is stored views and
 * factory methods that produce them.
 */
public final class LteUsageTableBinding implements ViewBinding {
    /**
     * row11TextView through row45TextView are 20 text views in four groups of five (row1x to
     * row4x), each found by the R.id of the same name. They are never null on a binding produced
     * by bind.
     */
    @NonNull
    public final TextView row11TextView;

    @NonNull
    public final TextView row12TextView;

    @NonNull
    public final TextView row13TextView;

    @NonNull
    public final TextView row14TextView;

    @NonNull
    public final TextView row15TextView;

    @NonNull
    public final TextView row21TextView;

    @NonNull
    public final TextView row22TextView;

    @NonNull
    public final TextView row23TextView;

    @NonNull
    public final TextView row24TextView;

    @NonNull
    public final TextView row25TextView;

    @NonNull
    public final TextView row31TextView;

    @NonNull
    public final TextView row32TextView;

    @NonNull
    public final TextView row33TextView;

    @NonNull
    public final TextView row34TextView;

    @NonNull
    public final TextView row35TextView;

    @NonNull
    public final TextView row41TextView;

    @NonNull
    public final TextView row42TextView;

    @NonNull
    public final TextView row43TextView;

    @NonNull
    public final TextView row44TextView;

    @NonNull
    public final TextView row45TextView;

    /**
     * This is the view passed to bind, cast to LinearLayout; it is the top of the table layout and
     * the object getRoot returns.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * title1TextView to title5TextView are five more text views; bind looks them up only after all
     * 20 row views.
     */
    @NonNull
    public final TextView title1TextView;

    @NonNull
    public final TextView title2TextView;

    @NonNull
    public final TextView title3TextView;

    @NonNull
    public final TextView title4TextView;

    @NonNull
    public final TextView title5TextView;

    /**
     * titleRow1TextView to titleRow4TextView are four text views, the last group bind searches
     * for.
     */
    @NonNull
    public final TextView titleRow1TextView;

    @NonNull
    public final TextView titleRow2TextView;

    @NonNull
    public final TextView titleRow3TextView;

    @NonNull
    public final TextView titleRow4TextView;

    public LteUsageTableBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView row11TextView,
            @NonNull TextView row12TextView,
            @NonNull TextView row13TextView,
            @NonNull TextView row14TextView,
            @NonNull TextView row15TextView,
            @NonNull TextView row21TextView,
            @NonNull TextView row22TextView,
            @NonNull TextView row23TextView,
            @NonNull TextView row24TextView,
            @NonNull TextView row25TextView,
            @NonNull TextView row31TextView,
            @NonNull TextView row32TextView,
            @NonNull TextView row33TextView,
            @NonNull TextView row34TextView,
            @NonNull TextView row35TextView,
            @NonNull TextView row41TextView,
            @NonNull TextView row42TextView,
            @NonNull TextView row43TextView,
            @NonNull TextView row44TextView,
            @NonNull TextView row45TextView,
            @NonNull TextView title1TextView,
            @NonNull TextView title2TextView,
            @NonNull TextView title3TextView,
            @NonNull TextView title4TextView,
            @NonNull TextView title5TextView,
            @NonNull TextView titleRow1TextView,
            @NonNull TextView titleRow2TextView,
            @NonNull TextView titleRow3TextView,
            @NonNull TextView titleRow4TextView
    ) {
        this.rootView = rootView;
        this.row11TextView = row11TextView;
        this.row12TextView = row12TextView;
        this.row13TextView = row13TextView;
        this.row14TextView = row14TextView;
        this.row15TextView = row15TextView;
        this.row21TextView = row21TextView;
        this.row22TextView = row22TextView;
        this.row23TextView = row23TextView;
        this.row24TextView = row24TextView;
        this.row25TextView = row25TextView;
        this.row31TextView = row31TextView;
        this.row32TextView = row32TextView;
        this.row33TextView = row33TextView;
        this.row34TextView = row34TextView;
        this.row35TextView = row35TextView;
        this.row41TextView = row41TextView;
        this.row42TextView = row42TextView;
        this.row43TextView = row43TextView;
        this.row44TextView = row44TextView;
        this.row45TextView = row45TextView;
        this.title1TextView = title1TextView;
        this.title2TextView = title2TextView;
        this.title3TextView = title3TextView;
        this.title4TextView = title4TextView;
        this.title5TextView = title5TextView;
        this.titleRow1TextView = titleRow1TextView;
        this.titleRow2TextView = titleRow2TextView;
        this.titleRow3TextView = titleRow3TextView;
        this.titleRow4TextView = titleRow4TextView;
    }

    /**
     * Precondition: the view must itself be a LinearLayout, and its tree must contain all 29 ids.
     * findViewById checks the view it is called on and then its descendants, so each text view may
     * sit at any depth below the root.
     */
    @NonNull
    public static LteUsageTableBinding bind(@NonNull View view) {
        // Name of the view being looked up, reported if it is missing
        String missingId = "row11TextView";
        // All 29 locals are declared up front and assigned inside the if conditions. Each is
        // therefore definitely assigned only on the path where its lookup succeeded, which is the
        // one path that reaches the constructor call.
        TextView row11TextView;
        TextView row12TextView;
        TextView row13TextView;
        TextView row14TextView;
        TextView row15TextView;
        TextView row21TextView;
        TextView row22TextView;
        TextView row23TextView;
        TextView row24TextView;
        TextView row25TextView;
        TextView row31TextView;
        TextView row32TextView;
        TextView row33TextView;
        TextView row34TextView;
        TextView row35TextView;
        TextView row41TextView;
        TextView row42TextView;
        TextView row43TextView;
        TextView row44TextView;
        TextView row45TextView;
        TextView title1TextView;
        TextView title2TextView;
        TextView title3TextView;
        TextView title4TextView;
        TextView title5TextView;
        TextView titleRow1TextView;
        TextView titleRow2TextView;
        TextView titleRow3TextView;
        TextView titleRow4TextView;
        // Each nesting level is one required view. A null result skips every deeper level and
        // falls through to the single throw at the end. A view that has this id but is not a
        // TextView throws ClassCastException at the cast, before the null test.
        if ((row11TextView = (TextView) view.findViewById(R.id.row11TextView)) != null) {
            // missingId always names the view about to be looked up, so when the throw runs it
            // holds the first view whose lookup returned null.
            missingId = "row12TextView";
            if ((row12TextView = (TextView) view.findViewById(R.id.row12TextView)) != null) {
                missingId = "row13TextView";
                if ((row13TextView = (TextView) view.findViewById(R.id.row13TextView)) != null) {
                    missingId = "row14TextView";
                    if ((row14TextView = (TextView) view.findViewById(R.id.row14TextView)) != null) {
                        missingId = "row15TextView";
                        if ((row15TextView = (TextView) view.findViewById(R.id.row15TextView)) != null) {
                            missingId = "row21TextView";
                            // Worked case: the five row1x views are found and row21TextView is
                            // absent. missingId is "row21TextView" at this test, the lookup
                            // returns null, and the message reads "Missing required view with ID:
                            // row21TextView". row22 onward are never searched.
                            if ((row21TextView = (TextView) view.findViewById(R.id.row21TextView)) != null) {
                                missingId = "row22TextView";
                                if ((row22TextView = (TextView) view.findViewById(R.id.row22TextView)) != null) {
                                    missingId = "row23TextView";
                                    if ((row23TextView = (TextView) view.findViewById(R.id.row23TextView)) != null) {
                                        missingId = "row24TextView";
                                        if ((row24TextView = (TextView) view.findViewById(R.id.row24TextView)) != null) {
                                            missingId = "row25TextView";
                                            if ((row25TextView = (TextView) view.findViewById(R.id.row25TextView)) != null) {
                                                missingId = "row31TextView";
                                                if ((row31TextView = (TextView) view.findViewById(R.id.row31TextView)) != null) {
                                                    missingId = "row32TextView";
                                                    if ((row32TextView = (TextView) view.findViewById(R.id.row32TextView)) != null) {
                                                        missingId = "row33TextView";
                                                        if ((row33TextView = (TextView) view.findViewById(R.id.row33TextView)) != null) {
                                                            missingId = "row34TextView";
                                                            if ((row34TextView = (TextView) view.findViewById(R.id.row34TextView)) != null) {
                                                                missingId = "row35TextView";
                                                                if ((row35TextView = (TextView) view.findViewById(R.id.row35TextView)) != null) {
                                                                    missingId = "row41TextView";
                                                                    // The row4x group is checked only after all 15 views
                                                                    // of rows 1 to 3 succeed, so a fault there is
                                                                    // reported ahead of any row4x fault.
                                                                    if ((row41TextView = (TextView) view.findViewById(R.id.row41TextView)) != null) {
                                                                        missingId = "row42TextView";
                                                                        if ((row42TextView = (TextView) view.findViewById(R.id.row42TextView)) != null) {
                                                                            missingId = "row43TextView";
                                                                            if ((row43TextView = (TextView) view.findViewById(R.id.row43TextView)) != null) {
                                                                                missingId = "row44TextView";
                                                                                if ((row44TextView = (TextView) view.findViewById(R.id.row44TextView)) != null) {
                                                                                    missingId = "row45TextView";
                                                                                    if ((row45TextView = (TextView) view.findViewById(R.id.row45TextView)) != null) {
                                                                                        missingId = "title1TextView";
                                                                                        // The five title views follow the 20 row views, so a
                                                                                        // missing title3TextView is reported only after 22
                                                                                        // successful lookups.
                                                                                        if ((title1TextView = (TextView) view.findViewById(R.id.title1TextView)) != null) {
                                                                                            missingId = "title2TextView";
                                                                                            if ((title2TextView = (TextView) view.findViewById(R.id.title2TextView)) != null) {
                                                                                                missingId = "title3TextView";
                                                                                                if ((title3TextView = (TextView) view.findViewById(R.id.title3TextView)) != null) {
                                                                                                    missingId = "title4TextView";
                                                                                                    if ((title4TextView = (TextView) view.findViewById(R.id.title4TextView)) != null) {
                                                                                                        missingId = "title5TextView";
                                                                                                        if ((title5TextView = (TextView) view.findViewById(R.id.title5TextView)) != null) {
                                                                                                            missingId = "titleRow1TextView";
                                                                                                            // The titleRow group is checked last, so a layout
                                                                                                            // that lacks both a row view and a titleRow view
                                                                                                            // reports the row view.
                                                                                                            if ((titleRow1TextView = (TextView) view.findViewById(R.id.titleRow1TextView)) != null) {
                                                                                                                missingId = "titleRow2TextView";
                                                                                                                if ((titleRow2TextView = (TextView) view.findViewById(R.id.titleRow2TextView)) != null) {
                                                                                                                    missingId = "titleRow3TextView";
                                                                                                                    if ((titleRow3TextView = (TextView) view.findViewById(R.id.titleRow3TextView)) != null) {
                                                                                                                        missingId = "titleRow4TextView";
                                                                                                                        // This is the twenty-ninth and final lookup; passing
                                                                                                                        // it is the only way out of bind without an
                                                                                                                        // exception.
                                                                                                                        if ((titleRow4TextView = (TextView) view.findViewById(R.id.titleRow4TextView)) != null) {
                                                                                                                            // The root is cast to LinearLayout only here, after
                                                                                                                            // every child is found, so a wrong root type
                                                                                                                            // surfaces as ClassCastException only when the tree
                                                                                                                            // is otherwise complete.
                                                                                                                            return new LteUsageTableBinding((LinearLayout) view, row11TextView, row12TextView, row13TextView, row14TextView, row15TextView, row21TextView, row22TextView, row23TextView, row24TextView, row25TextView, row31TextView, row32TextView, row33TextView, row34TextView, row35TextView, row41TextView, row42TextView, row43TextView, row44TextView, row45TextView, title1TextView, title2TextView, title3TextView, title4TextView, title5TextView, titleRow1TextView, titleRow2TextView, titleRow3TextView, titleRow4TextView);
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // On failure no binding object exists at all. In this file the reported name matches both
        // the field and its R.id name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent, so the root is not attached and gets no layout parameters generated
     * from a container.
     */
    @NonNull
    public static LteUsageTableBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup may be null only when attachToParent is false, because with true addView is called
     * on it directly.
     */
    @NonNull
    public static LteUsageTableBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's own root rather
        // than the parent, and bind receives the LinearLayout it expects. A non-null viewGroup
        // still shapes the root's layout parameters.
        View root = layoutInflater.inflate(R.layout.layout_lte_usage_table, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs after addView, so if a view is missing the exception is thrown with the root
        // already added to viewGroup.
        return bind(root);
    }

    /**
     * Returns the same LinearLayout stored at construction. Code that holds this object only as a
     * ViewBinding reaches the table root through this method.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
