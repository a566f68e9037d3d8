/*
 * Binds the timeline-tutorial layout, a ConstraintLayout root with fifteen required children.
 * These are two AppCompatImageViews, three ImageViews, two TextViews, two plain Views, two
 * Guidelines, two Buttons and two nested ConstraintLayouts. The one-argument inflate delegates
 * with no parent; the three-argument form inflates, optionally attaches, then calls bind. bind
 * resolves the children one by one in alphabetical field order and builds the binding only when
 * all fifteen are present. Otherwise it throws, naming the first view that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lornelix.mobotix.android.R;

public final class TimelineTutorialBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView backImageView;

    @NonNull
    public final TextView descriptionStepTextView;

    /**
     * Typed as plain View, as is hiddenOverlayView, so whatever view carries the ID is accepted
     * without any subclass requirement.
     */
    @NonNull
    public final View disableTutorialOverlayView;

    @NonNull
    public final ImageView hand1ImageView;

    @NonNull
    public final ImageView hand2ImageView;

    @NonNull
    public final View hiddenOverlayView;

    /**
     * Guidelines are looked up and required like any other child, so removing either Guideline
     * from the layout makes bind throw.
     */
    @NonNull
    public final Guideline horizontalGuideline;

    @NonNull
    public final Button nextButton;

    @NonNull
    public final Button prevButton;

    @NonNull
    public final ImageView stepsImageView;

    @NonNull
    public final AppCompatImageView tutorial1BackImageView;

    @NonNull
    public final TextView tutorial1DialogTextView;

    /**
     * findViewById also matches the view it is called on. If the root itself carries this ID, this
     * field and rootView refer to the same object.
     */
    @NonNull
    public final ConstraintLayout tutorialConstraintLayout;

    @NonNull
    public final ConstraintLayout tutorialContentConstraintLayout;

    @NonNull
    public final Guideline verticalGuideline;

    /**
     * Assigns all sixteen references unchecked. Parameters follow alphabetical field order, so
     * nextButton precedes prevButton, and the two Guidelines and the two ConstraintLayouts each
     * share a type. Misordered arguments of the same type compile and then drive the wrong views.
     */
    public TimelineTutorialBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView backImageView, @NonNull TextView descriptionStepTextView,
            @NonNull View disableTutorialOverlayView, @NonNull ImageView hand1ImageView,
            @NonNull ImageView hand2ImageView, @NonNull View hiddenOverlayView,
            @NonNull Guideline horizontalGuideline, @NonNull Button nextButton,
            @NonNull Button prevButton, @NonNull ImageView stepsImageView,
            @NonNull AppCompatImageView tutorial1BackImageView,
            @NonNull TextView tutorial1DialogTextView,
            @NonNull ConstraintLayout tutorialConstraintLayout,
            @NonNull ConstraintLayout tutorialContentConstraintLayout,
            @NonNull Guideline verticalGuideline) {
        this.rootView = rootView;
        this.backImageView = backImageView;
        this.descriptionStepTextView = descriptionStepTextView;
        this.disableTutorialOverlayView = disableTutorialOverlayView;
        this.hand1ImageView = hand1ImageView;
        this.hand2ImageView = hand2ImageView;
        this.hiddenOverlayView = hiddenOverlayView;
        this.horizontalGuideline = horizontalGuideline;
        this.nextButton = nextButton;
        this.prevButton = prevButton;
        this.stepsImageView = stepsImageView;
        this.tutorial1BackImageView = tutorial1BackImageView;
        this.tutorial1DialogTextView = tutorial1DialogTextView;
        this.tutorialConstraintLayout = tutorialConstraintLayout;
        this.tutorialContentConstraintLayout = tutorialContentConstraintLayout;
        this.verticalGuideline = verticalGuideline;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimelineTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimelineTutorialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation itself never attaches; the addView call below does, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_timeline_tutorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimelineTutorialBinding bind(@NonNull View rootView) {
        // Name of the view looked up last, reported if that view is missing.
        String missingId;
        // Lookups stop at the first null, so only one missing view is reported per call. For
        // example, with nextButton and verticalGuideline both absent, the eight lookups up to and
        // including nextButton run and the message names "nextButton".
        missing: {
            missingId = "backImageView";
            AppCompatImageView backImageView = rootView.findViewById(R.id.backImageView);
            if (backImageView == null) {
                break missing;
            }

            missingId = "descriptionStepTextView";
            TextView descriptionStepTextView = rootView.findViewById(R.id.descriptionStepTextView);
            if (descriptionStepTextView == null) {
                break missing;
            }

            missingId = "disableTutorialOverlayView";
            View disableTutorialOverlayView = rootView.findViewById(R.id.disableTutorialOverlayView);
            if (disableTutorialOverlayView == null) {
                break missing;
            }

            missingId = "hand1ImageView";
            ImageView hand1ImageView = rootView.findViewById(R.id.hand1ImageView);
            if (hand1ImageView == null) {
                break missing;
            }

            missingId = "hand2ImageView";
            ImageView hand2ImageView = rootView.findViewById(R.id.hand2ImageView);
            if (hand2ImageView == null) {
                break missing;
            }

            missingId = "hiddenOverlayView";
            View hiddenOverlayView = rootView.findViewById(R.id.hiddenOverlayView);
            if (hiddenOverlayView == null) {
                break missing;
            }

            missingId = "horizontalGuideline";
            Guideline horizontalGuideline = rootView.findViewById(R.id.horizontalGuideline);
            if (horizontalGuideline == null) {
                break missing;
            }

            missingId = "nextButton";
            Button nextButton = rootView.findViewById(R.id.nextButton);
            if (nextButton == null) {
                break missing;
            }

            missingId = "prevButton";
            Button prevButton = rootView.findViewById(R.id.prevButton);
            if (prevButton == null) {
                break missing;
            }

            missingId = "stepsImageView";
            ImageView stepsImageView = rootView.findViewById(R.id.stepsImageView);
            if (stepsImageView == null) {
                break missing;
            }

            // This lookup and the next differ from backImageView and descriptionStepTextView by
            // their separate resource IDs, so each pair resolves to distinct views unless the
            // layout reuses an ID.
            missingId = "tutorial1BackImageView";
            AppCompatImageView tutorial1BackImageView = rootView.findViewById(R.id.tutorial1BackImageView);
            if (tutorial1BackImageView == null) {
                break missing;
            }

            missingId = "tutorial1DialogTextView";
            TextView tutorial1DialogTextView = rootView.findViewById(R.id.tutorial1DialogTextView);
            if (tutorial1DialogTextView == null) {
                break missing;
            }

            missingId = "tutorialConstraintLayout";
            ConstraintLayout tutorialConstraintLayout = rootView.findViewById(R.id.tutorialConstraintLayout);
            if (tutorialConstraintLayout == null) {
                break missing;
            }

            missingId = "tutorialContentConstraintLayout";
            ConstraintLayout tutorialContentConstraintLayout = rootView.findViewById(R.id.tutorialContentConstraintLayout);
            if (tutorialContentConstraintLayout == null) {
                break missing;
            }

            missingId = "verticalGuideline";
            Guideline verticalGuideline = rootView.findViewById(R.id.verticalGuideline);
            if (verticalGuideline == null) {
                break missing;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, even after
            // every child resolved.
            return new TimelineTutorialBinding((ConstraintLayout) rootView, backImageView,
                    descriptionStepTextView, disableTutorialOverlayView, hand1ImageView,
                    hand2ImageView, hiddenOverlayView, horizontalGuideline, nextButton, prevButton,
                    stepsImageView, tutorial1BackImageView, tutorial1DialogTextView,
                    tutorialConstraintLayout, tutorialContentConstraintLayout, verticalGuideline);
        }
        // Reached only when a lookup returned null, so missingId holds that view's label, for
        // example "Missing required view with ID: hiddenOverlayView".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
