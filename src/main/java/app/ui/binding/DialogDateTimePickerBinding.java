/*
 * Holds typed references to the date/time picker dialog's views under a ConstraintLayout root: a
 * date picker, four number pickers, two text buttons and their container, and the tab and holder
 * containers. inflate builds the layout and hands its root to bind. bind looks up each of the
 * eleven children by ID in a fixed order and constructs the binding only once all of them are
 * found. The constructor just stores what bind found, and callers then read the final fields or
 * call getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.EenTabLayout;
import com.lornelix.mobotix.android.R;

public final class DialogDateTimePickerBinding implements ViewBinding {
    /**
     * The layout's top-level view, cast from the view passed to bind; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView btnNow;

    @NonNull
    public final TextView btnOk;

    @NonNull
    public final ConstraintLayout buttonContainer;

    @NonNull
    public final ConstraintLayout dateHolder;

    @NonNull
    public final DatePicker datePicker;

    @NonNull
    public final NumberPicker numpickerHours;

    @NonNull
    public final NumberPicker numpickerMinutes;

    @NonNull
    public final NumberPicker numpickerSeconds;

    @NonNull
    public final NumberPicker pickerAmpm;

    @NonNull
    public final EenTabLayout tabsHolder;

    @NonNull
    public final LinearLayout timeHolder;

    /**
     * Stores the views in parameter order without checks. Several parameters share a type, so
     * swapping two of them, such as the hours and minutes pickers, would still compile and
     * silently point the fields at the wrong views.
     */
    public DialogDateTimePickerBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3, @NonNull DatePicker datePicker, @NonNull NumberPicker numberPicker, @NonNull NumberPicker numberPicker2, @NonNull NumberPicker numberPicker3, @NonNull NumberPicker numberPicker4, @NonNull EenTabLayout eenTabLayout, @NonNull LinearLayout linearLayout) {
        this.rootView = constraintLayout;
        this.btnNow = textView;
        this.btnOk = textView2;
        this.buttonContainer = constraintLayout2;
        this.dateHolder = constraintLayout3;
        this.datePicker = datePicker;
        this.numpickerHours = numberPicker;
        this.numpickerMinutes = numberPicker2;
        this.numpickerSeconds = numberPicker3;
        this.pickerAmpm = numberPicker4;
        this.tabsHolder = eenTabLayout;
        this.timeHolder = linearLayout;
    }

    @NonNull
    public static DialogDateTimePickerBinding bind(@NonNull View view) {
        // missingId is set to the next view's name before each lookup, so when a lookup returns
        // null the exception below names exactly that view. For example, if btn_now and btn_ok
        // exist but button_container does not, the message ends with buttonContainer.
        String missingId = "btnNow";
        // findViewById searches the given view and its descendants. Each result is cast to the
        // declared type, so an ID on a view of another type throws ClassCastException rather than
        // reaching the exception below.
        TextView textView = (TextView) view.findViewById(R.id.btn_now);
        if (textView != null) {
            missingId = "btnOk";
            TextView textView2 = (TextView) view.findViewById(R.id.btn_ok);
            if (textView2 != null) {
                missingId = "buttonContainer";
                ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.button_container);
                if (constraintLayout != null) {
                    missingId = "dateHolder";
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) view.findViewById(R.id.date_holder);
                    if (constraintLayout2 != null) {
                        missingId = "datePicker";
                        DatePicker datePicker = (DatePicker) view.findViewById(R.id.date_picker);
                        if (datePicker != null) {
                            missingId = "numpickerHours";
                            NumberPicker numberPicker = (NumberPicker) view.findViewById(R.id.numpicker_hours);
                            if (numberPicker != null) {
                                missingId = "numpickerMinutes";
                                NumberPicker numberPicker2 = (NumberPicker) view.findViewById(R.id.numpicker_minutes);
                                if (numberPicker2 != null) {
                                    missingId = "numpickerSeconds";
                                    NumberPicker numberPicker3 = (NumberPicker) view.findViewById(R.id.numpicker_seconds);
                                    if (numberPicker3 != null) {
                                        missingId = "pickerAmpm";
                                        NumberPicker numberPicker4 = (NumberPicker) view.findViewById(R.id.picker_ampm);
                                        if (numberPicker4 != null) {
                                            missingId = "tabsHolder";
                                            EenTabLayout eenTabLayout = (EenTabLayout) view.findViewById(R.id.tabs_holder);
                                            if (eenTabLayout != null) {
                                                missingId = "timeHolder";
                                                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.time_holder);
                                                if (linearLayout != null) {
                                                    // The root is cast to ConstraintLayout, so bind
                                                    // needs the layout's top-level view, not one of its
                                                    // children.
                                                    return new DialogDateTimePickerBinding((ConstraintLayout) view, textView, textView2, constraintLayout, constraintLayout2, datePicker, numberPicker, numberPicker2, numberPicker3, numberPicker4, eenTabLayout, linearLayout);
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
        // Reached only when some lookup returned null. The message carries the field name, not the
        // resource ID name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogDateTimePickerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogDateTimePickerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToRoot false so the call returns the new layout root rather than the
        // parent. viewGroup still supplies layout params when it is non-null.
        View inflate = layoutInflater.inflate(R.layout.dialog_date_time_picker, viewGroup, false);
        // Attaching by hand keeps the returned view as the root that is passed to bind.
        // attachToParent true needs a non-null viewGroup.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override // ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
