/*
 * Gives typed access to the fragment_save_video layout: a ConstraintLayout root and 28 child views
 * of mixed widget types, each kept in a final field. inflate creates the layout and passes its
 * root to bind. bind looks up every child by id in a fixed order, throws a NullPointerException
 * naming the first absent one, and otherwise passes the root and all 28 children to the
 * constructor. The fields never change afterwards, and getRoot returns the root the others were
 * found under.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.AnimatedImageView;
import com.lornelix.core.component.EenToolbar;
import com.lornelix.core.component.row.EenSingleSelectionRow;
import com.lornelix.core.component.row.EenSwitchRow;
import com.lornelix.core.component.row.EenTextRow;
import com.lornelix.core.component.text_field.EenTextField;
import com.lornelix.mobotix.android.R;

public final class SaveVideoBinding implements ViewBinding {
    /**
     * Fields are declared in alphabetical order with rootView placed where its name sorts. bind
     * looks the children up in that same order, leaving out rootView because it is the view passed
     * in.
     */
    @NonNull
    public final EenSingleSelectionRow bundleSelectionRow;

    /**
     * Six header pairs share one shape: a ConstraintLayout field (descriptionHeader,
     * durationHeader, notesHeader, speedHeader, timestampHeader, typeHeader) and a TextView whose
     * name adds Text. bind checks each container before its text.
     */
    @NonNull
    public final ConstraintLayout descriptionHeader;

    @NonNull
    public final TextView descriptionHeaderText;

    @NonNull
    public final EenTextField descriptionHolder;

    @NonNull
    public final ConstraintLayout durationHeader;

    @NonNull
    public final TextView durationHeaderText;

    @NonNull
    public final EenTextRow endTimeRow;

    /**
     * imageCheckbox, imageCheckboxHolder and imageCheckboxText are three separate lookups: an
     * ImageView, a LinearLayout and a TextView, each required on its own.
     */
    @NonNull
    public final ImageView imageCheckbox;

    @NonNull
    public final LinearLayout imageCheckboxHolder;

    @NonNull
    public final TextView imageCheckboxText;

    /**
     * loading (a FrameLayout) and loadingImageView (an AnimatedImageView) are found independently
     * from the root, so neither lookup depends on where the other view sits.
     */
    @NonNull
    public final FrameLayout loading;

    @NonNull
    public final AnimatedImageView loadingImageView;

    @NonNull
    public final ConstraintLayout notesHeader;

    @NonNull
    public final TextView notesHeaderText;

    @NonNull
    public final EenTextRow notesRow;

    @NonNull
    public final EenSingleSelectionRow previewTimelapseSelectionRow;

    /**
     * This is the view given to bind, cast to ConstraintLayout, and the object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout speedHeader;

    @NonNull
    public final TextView speedHeaderText;

    @NonNull
    public final EenTextRow speedRow;

    @NonNull
    public final EenTextRow startTimeRow;

    @NonNull
    public final ConstraintLayout timestampHeader;

    @NonNull
    public final TextView timestampHeaderText;

    @NonNull
    public final EenSwitchRow timestampSwitchRow;

    @NonNull
    public final EenTextRow timezoneRow;

    /**
     * The toolbar is required like every other field, so a layout variant without R.id.toolbar
     * fails bind.
     */
    @NonNull
    public final EenToolbar toolbar;

    @NonNull
    public final ConstraintLayout typeHeader;

    @NonNull
    public final TextView typeHeaderText;

    @NonNull
    public final EenSingleSelectionRow videoSelectionRow;

    /**
     * Parameter order is rootView, then the 28 children alphabetically. Many parameters share a
     * type: six ConstraintLayout headers, seven TextViews, five EenTextRow and three
     * EenSingleSelectionRow. A transposed pair of the same type compiles and silently swaps the
     * fields, and no null check happens here.
     */
    public SaveVideoBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull EenSingleSelectionRow bundleSelectionRow,
            @NonNull ConstraintLayout descriptionHeader,
            @NonNull TextView descriptionHeaderText,
            @NonNull EenTextField descriptionHolder,
            @NonNull ConstraintLayout durationHeader,
            @NonNull TextView durationHeaderText,
            @NonNull EenTextRow endTimeRow,
            @NonNull ImageView imageCheckbox,
            @NonNull LinearLayout imageCheckboxHolder,
            @NonNull TextView imageCheckboxText,
            @NonNull FrameLayout loading,
            @NonNull AnimatedImageView loadingImageView,
            @NonNull ConstraintLayout notesHeader,
            @NonNull TextView notesHeaderText,
            @NonNull EenTextRow notesRow,
            @NonNull EenSingleSelectionRow previewTimelapseSelectionRow,
            @NonNull ConstraintLayout speedHeader,
            @NonNull TextView speedHeaderText,
            @NonNull EenTextRow speedRow,
            @NonNull EenTextRow startTimeRow,
            @NonNull ConstraintLayout timestampHeader,
            @NonNull TextView timestampHeaderText,
            @NonNull EenSwitchRow timestampSwitchRow,
            @NonNull EenTextRow timezoneRow,
            @NonNull EenToolbar toolbar,
            @NonNull ConstraintLayout typeHeader,
            @NonNull TextView typeHeaderText,
            @NonNull EenSingleSelectionRow videoSelectionRow
    ) {
        this.rootView = rootView;
        this.bundleSelectionRow = bundleSelectionRow;
        this.descriptionHeader = descriptionHeader;
        this.descriptionHeaderText = descriptionHeaderText;
        this.descriptionHolder = descriptionHolder;
        this.durationHeader = durationHeader;
        this.durationHeaderText = durationHeaderText;
        this.endTimeRow = endTimeRow;
        this.imageCheckbox = imageCheckbox;
        this.imageCheckboxHolder = imageCheckboxHolder;
        this.imageCheckboxText = imageCheckboxText;
        this.loading = loading;
        this.loadingImageView = loadingImageView;
        this.notesHeader = notesHeader;
        this.notesHeaderText = notesHeaderText;
        this.notesRow = notesRow;
        this.previewTimelapseSelectionRow = previewTimelapseSelectionRow;
        this.speedHeader = speedHeader;
        this.speedHeaderText = speedHeaderText;
        this.speedRow = speedRow;
        this.startTimeRow = startTimeRow;
        this.timestampHeader = timestampHeader;
        this.timestampHeaderText = timestampHeaderText;
        this.timestampSwitchRow = timestampSwitchRow;
        this.timezoneRow = timezoneRow;
        this.toolbar = toolbar;
        this.typeHeader = typeHeader;
        this.typeHeaderText = typeHeaderText;
        this.videoSelectionRow = videoSelectionRow;
    }

    /**
     * Precondition: the view must itself be a ConstraintLayout, and its tree must hold all 28 ids.
     * Resource ids are snake_case (R.id.end_time_row) while failure messages use camelCase field
     * names (endTimeRow), so translate the name when searching the layout for a reported view.
     */
    @NonNull
    public static SaveVideoBinding bind(@NonNull View view) {
        // Name of the view being looked up, reported if it is missing
        String missingId = "bundleSelectionRow";
        // Twelve locals of the custom row, toolbar, text field and image types are declared ahead
        // of the chain; the rest are declared at their lookup. Both forms are assigned only on the
        // success path, and the difference changes nothing at run time.
        EenSingleSelectionRow bundleSelectionRow;
        EenSingleSelectionRow previewTimelapseSelectionRow;
        EenSingleSelectionRow videoSelectionRow;
        EenTextRow endTimeRow;
        EenTextRow notesRow;
        EenSwitchRow timestampSwitchRow;
        EenTextRow speedRow;
        EenTextRow startTimeRow;
        EenTextRow timezoneRow;
        EenToolbar toolbar;
        EenTextField descriptionHolder;
        AnimatedImageView loadingImageView;
        // This is the first of 28 lookups. findViewById matches the view it is called on or any
        // descendant, so children may be nested at any depth under the root.
        if ((bundleSelectionRow = (EenSingleSelectionRow) view.findViewById(R.id.bundle_selection_row)) != null) {
            missingId = "descriptionHeader";
            // Declaring and testing in two statements has the same effect as the
            // assign-in-condition form used for descriptionHolder below.
            ConstraintLayout descriptionHeader = (ConstraintLayout) view.findViewById(R.id.description_header);
            if (descriptionHeader != null) {
                missingId = "descriptionHeaderText";
                TextView descriptionHeaderText = (TextView) view.findViewById(R.id.description_header_text);
                if (descriptionHeaderText != null) {
                    missingId = "descriptionHolder";
                    // A view with this id that is not an EenTextField throws ClassCastException at
                    // the cast, before the null test, rather than taking the missing-view path.
                    if ((descriptionHolder = (EenTextField) view.findViewById(R.id.description_holder)) != null) {
                        missingId = "durationHeader";
                        ConstraintLayout durationHeader = (ConstraintLayout) view.findViewById(R.id.duration_header);
                        if (durationHeader != null) {
                            missingId = "durationHeaderText";
                            TextView durationHeaderText = (TextView) view.findViewById(R.id.duration_header_text);
                            if (durationHeaderText != null) {
                                missingId = "endTimeRow";
                                // Worked case: the first six views are present and
                                // R.id.end_time_row is absent. missingId is "endTimeRow" at this
                                // test, the lookup returns null, and control drops past every
                                // enclosing if. The throw then reports "Missing required view with
                                // ID: endTimeRow".
                                if ((endTimeRow = (EenTextRow) view.findViewById(R.id.end_time_row)) != null) {
                                    missingId = "imageCheckbox";
                                    ImageView imageCheckbox = (ImageView) view.findViewById(R.id.image_checkbox);
                                    if (imageCheckbox != null) {
                                        missingId = "imageCheckboxHolder";
                                        LinearLayout imageCheckboxHolder = (LinearLayout) view.findViewById(R.id.image_checkbox_holder);
                                        if (imageCheckboxHolder != null) {
                                            missingId = "imageCheckboxText";
                                            TextView imageCheckboxText = (TextView) view.findViewById(R.id.image_checkbox_text);
                                            if (imageCheckboxText != null) {
                                                missingId = "loading";
                                                FrameLayout loading = (FrameLayout) view.findViewById(R.id.loading);
                                                // loading must be found before loadingImageView is
                                                // searched, so a layout lacking both reports
                                                // loading.
                                                if (loading != null) {
                                                    missingId = "loadingImageView";
                                                    if ((loadingImageView = (AnimatedImageView) view.findViewById(R.id.loading_image_view)) != null) {
                                                        missingId = "notesHeader";
                                                        ConstraintLayout notesHeader = (ConstraintLayout) view.findViewById(R.id.notes_header);
                                                        if (notesHeader != null) {
                                                            missingId = "notesHeaderText";
                                                            TextView notesHeaderText = (TextView) view.findViewById(R.id.notes_header_text);
                                                            if (notesHeaderText != null) {
                                                                missingId = "notesRow";
                                                                if ((notesRow = (EenTextRow) view.findViewById(R.id.notes_row)) != null) {
                                                                    missingId = "previewTimelapseSelectionRow";
                                                                    if ((previewTimelapseSelectionRow = (EenSingleSelectionRow) view.findViewById(R.id.preview_timelapse_selection_row)) != null) {
                                                                        missingId = "speedHeader";
                                                                        ConstraintLayout speedHeader = (ConstraintLayout) view.findViewById(R.id.speed_header);
                                                                        if (speedHeader != null) {
                                                                            missingId = "speedHeaderText";
                                                                            TextView speedHeaderText = (TextView) view.findViewById(R.id.speed_header_text);
                                                                            if (speedHeaderText != null) {
                                                                                missingId = "speedRow";
                                                                                if ((speedRow = (EenTextRow) view.findViewById(R.id.speed_row)) != null) {
                                                                                    missingId = "startTimeRow";
                                                                                    if ((startTimeRow = (EenTextRow) view.findViewById(R.id.start_time_row)) != null) {
                                                                                        missingId = "timestampHeader";
                                                                                        ConstraintLayout timestampHeader = (ConstraintLayout) view.findViewById(R.id.timestamp_header);
                                                                                        if (timestampHeader != null) {
                                                                                            missingId = "timestampHeaderText";
                                                                                            TextView timestampHeaderText = (TextView) view.findViewById(R.id.timestamp_header_text);
                                                                                            if (timestampHeaderText != null) {
                                                                                                missingId = "timestampSwitchRow";
                                                                                                if ((timestampSwitchRow = (EenSwitchRow) view.findViewById(R.id.timestamp_switch_row)) != null) {
                                                                                                    missingId = "timezoneRow";
                                                                                                    if ((timezoneRow = (EenTextRow) view.findViewById(R.id.timezone_row)) != null) {
                                                                                                        missingId = "toolbar";
                                                                                                        // The toolbar is the 25th lookup; a missing toolbar
                                                                                                        // is reported only after 24 earlier views succeed.
                                                                                                        if ((toolbar = (EenToolbar) view.findViewById(R.id.toolbar)) != null) {
                                                                                                            missingId = "typeHeader";
                                                                                                            ConstraintLayout typeHeader = (ConstraintLayout) view.findViewById(R.id.type_header);
                                                                                                            if (typeHeader != null) {
                                                                                                                missingId = "typeHeaderText";
                                                                                                                TextView typeHeaderText = (TextView) view.findViewById(R.id.type_header_text);
                                                                                                                if (typeHeaderText != null) {
                                                                                                                    missingId = "videoSelectionRow";
                                                                                                                    // This is the 28th and final lookup; the constructor
                                                                                                                    // call below is the only exit without an exception.
                                                                                                                    if ((videoSelectionRow = (EenSingleSelectionRow) view.findViewById(R.id.video_selection_row)) != null) {
                                                                                                                        // The root is cast only after every child is found,
                                                                                                                        // so a root that is not a ConstraintLayout but has a
                                                                                                                        // complete tree fails here with ClassCastException.
                                                                                                                        return new SaveVideoBinding((ConstraintLayout) view, bundleSelectionRow, descriptionHeader, descriptionHeaderText, descriptionHolder, durationHeader, durationHeaderText, endTimeRow, imageCheckbox, imageCheckboxHolder, imageCheckboxText, loading, loadingImageView, notesHeader, notesHeaderText, notesRow, previewTimelapseSelectionRow, speedHeader, speedHeaderText, speedRow, startTimeRow, timestampHeader, timestampHeaderText, timestampSwitchRow, timezoneRow, toolbar, typeHeader, typeHeaderText, videoSelectionRow);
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
        // A single throw serves every failure point; missingId decides which view it names, and no
        // binding object is created.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates without a parent, so the root is neither attached nor given layout parameters from
     * a container.
     */
    @NonNull
    public static SaveVideoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup may be null only when attachToParent is false; with true, addView is called on it.
     */
    @NonNull
    public static SaveVideoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout root itself, which bind
        // needs. When a parent is given, it still shapes the root's layout parameters.
        View root = layoutInflater.inflate(R.layout.fragment_save_video, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs after addView, so if a view is missing the exception is thrown with the root
        // already attached to viewGroup.
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout the binding was built on, unchanged since construction.
        return this.rootView;
    }
}
