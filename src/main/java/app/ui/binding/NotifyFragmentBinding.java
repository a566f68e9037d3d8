/*
 * Binds the notify-fragment layout, a ConstraintLayout root with twelve required children. These
 * are an EenToolbar, an EenPicker, an EenProgressView, a LinearLayout, a ConstraintLayout, an
 * ImageView and six TextViews. The one-argument inflate delegates to the three-argument form with
 * no parent; that form inflates the layout, optionally attaches it, then calls bind. bind looks
 * the children up in alphabetical field order and returns the binding only when every one is
 * found. Otherwise it throws a NullPointerException naming the first missing view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.EenPicker;
import com.lornelix.core.component.EenProgressView;
import com.lornelix.core.component.EenToolbar;
import com.lornelix.mobotix.android.R;

public final class NotifyFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EenPicker accessTypesPicker;

    @NonNull
    public final LinearLayout customHoursContent;

    @NonNull
    public final ConstraintLayout emptyContent;

    /**
     * Despite the picker prefix, this and pickerCustomHourStart are plain TextViews; only
     * accessTypesPicker is an EenPicker.
     */
    @NonNull
    public final TextView pickerCustomHourEnd;

    @NonNull
    public final TextView pickerCustomHourStart;

    @NonNull
    public final EenProgressView progressBar;

    @NonNull
    public final ImageView scheduleIcon;

    @NonNull
    public final TextView scheduleTitle;

    @NonNull
    public final TextView textEnd;

    @NonNull
    public final TextView textStart;

    @NonNull
    public final EenToolbar toolbar;

    @NonNull
    public final TextView tvAccessDescription;

    /**
     * Parameters follow alphabetical field order, so each End view comes before its Start view
     * (pickerCustomHourEnd before pickerCustomHourStart, textEnd before textStart). All four are
     * TextViews, so swapping them compiles without error.
     */
    public NotifyFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull EenPicker accessTypesPicker, @NonNull LinearLayout customHoursContent,
            @NonNull ConstraintLayout emptyContent, @NonNull TextView pickerCustomHourEnd,
            @NonNull TextView pickerCustomHourStart, @NonNull EenProgressView progressBar,
            @NonNull ImageView scheduleIcon, @NonNull TextView scheduleTitle,
            @NonNull TextView textEnd, @NonNull TextView textStart, @NonNull EenToolbar toolbar,
            @NonNull TextView tvAccessDescription) {
        this.rootView = rootView;
        this.accessTypesPicker = accessTypesPicker;
        this.customHoursContent = customHoursContent;
        this.emptyContent = emptyContent;
        this.pickerCustomHourEnd = pickerCustomHourEnd;
        this.pickerCustomHourStart = pickerCustomHourStart;
        this.progressBar = progressBar;
        this.scheduleIcon = scheduleIcon;
        this.scheduleTitle = scheduleTitle;
        this.textEnd = textEnd;
        this.textStart = textStart;
        this.toolbar = toolbar;
        this.tvAccessDescription = tvAccessDescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotifyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotifyFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach; addView below attaches instead, so parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_notify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotifyFragmentBinding bind(@NonNull View rootView) {
        // Name of the view looked up last, reported if that view is missing.
        String missingId;
        // Each label is set before its lookup, so the message reflects where the search stopped.
        // For example, if the first ten views exist but the toolbar is absent, the exception names
        // "toolbar" and tvAccessDescription is never searched for.
        missing: {
            missingId = "accessTypesPicker";
            EenPicker accessTypesPicker = rootView.findViewById(R.id.access_types_picker);
            if (accessTypesPicker == null) {
                break missing;
            }

            missingId = "customHoursContent";
            LinearLayout customHoursContent = rootView.findViewById(R.id.custom_hours_content);
            if (customHoursContent == null) {
                break missing;
            }

            missingId = "emptyContent";
            ConstraintLayout emptyContent = rootView.findViewById(R.id.empty_content);
            if (emptyContent == null) {
                break missing;
            }

            missingId = "pickerCustomHourEnd";
            TextView pickerCustomHourEnd = rootView.findViewById(R.id.picker_custom_hour_end);
            if (pickerCustomHourEnd == null) {
                break missing;
            }

            missingId = "pickerCustomHourStart";
            TextView pickerCustomHourStart = rootView.findViewById(R.id.picker_custom_hour_start);
            if (pickerCustomHourStart == null) {
                break missing;
            }

            missingId = "progressBar";
            EenProgressView progressBar = rootView.findViewById(R.id.progressBar);
            if (progressBar == null) {
                break missing;
            }

            missingId = "scheduleIcon";
            ImageView scheduleIcon = rootView.findViewById(R.id.schedule_icon);
            if (scheduleIcon == null) {
                break missing;
            }

            missingId = "scheduleTitle";
            TextView scheduleTitle = rootView.findViewById(R.id.schedule_title);
            if (scheduleTitle == null) {
                break missing;
            }

            missingId = "textEnd";
            TextView textEnd = rootView.findViewById(R.id.text_end);
            if (textEnd == null) {
                break missing;
            }

            missingId = "textStart";
            TextView textStart = rootView.findViewById(R.id.text_start);
            if (textStart == null) {
                break missing;
            }

            missingId = "toolbar";
            // findViewById searches only this root's hierarchy, so the same toolbar ID can be used
            // in other layouts without those views being picked up here.
            EenToolbar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missing;
            }

            missingId = "tvAccessDescription";
            TextView tvAccessDescription = rootView.findViewById(R.id.tv_access_description);
            if (tvAccessDescription == null) {
                break missing;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, even after
            // all twelve lookups succeed.
            return new NotifyFragmentBinding((ConstraintLayout) rootView, accessTypesPicker,
                    customHoursContent, emptyContent, pickerCustomHourEnd, pickerCustomHourStart,
                    progressBar, scheduleIcon, scheduleTitle, textEnd, textStart, toolbar,
                    tvAccessDescription);
        }
        // The exception is built from the fixed prefix and missingId, for example "Missing
        // required view with ID: pickerCustomHourEnd".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
