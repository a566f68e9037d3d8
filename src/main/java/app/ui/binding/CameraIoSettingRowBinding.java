/*
 * Holds direct references to every child view of one inflated settings row, so callers can reach
 * its switches, spinners, radio groups, picker labels, text labels and dividers without repeated
 * lookups. The two inflate methods build the row from the row_camera_io_setting layout and hand
 * the new root to bind. bind looks up each child by id in a fixed order and passes all of them, by
 * position, to the constructor. It either returns a fully populated instance or throws a
 * NullPointerException naming the first child it could not find. Instances hold nothing but these
 * final references, and getRoot returns the root the row was built around.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.mobotix.android.R;

/**
 * Implements ViewBinding so generic code can get the row's root through getRoot. The class is
 * final and every field is a public final reference set once in the constructor, so a binding
 * keeps pointing at the same view objects for its whole life.
 */
public final class CameraIoSettingRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout alertsView;
    /**
     * Typed Button, so bind's cast requires the view under the id btnTest to be a Button or a
     * subclass; another widget class there throws ClassCastException instead of reaching the
     * missing-view message.
     */
    @NonNull
    public final Button btnTest;
    /**
     * The two chevron fields are ImageViews looked up right after btnTest. This class sets no
     * image or click handling on them; it only holds the references for callers.
     */
    @NonNull
    public final ImageView chevronMode;
    @NonNull
    public final ImageView chevronWho;
    /**
     * The fourteen divider fields are plain View references. bind does no cast for them, so any
     * widget class under these ids is accepted, and only a missing id stops binding.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final View divider0;
    @NonNull
    public final View divider1;
    /**
     * Declared in string order of the names, so divider10 to divider12 sit between divider1 and
     * divider2. The constructor parameters follow the same order, which is why the fourth plain
     * View argument, view4, becomes divider10 rather than divider3.
     */
    @NonNull
    public final View divider10;
    @NonNull
    public final View divider11;
    @NonNull
    public final View divider12;
    @NonNull
    public final View divider2;
    @NonNull
    public final View divider3;
    @NonNull
    public final View divider4;
    @NonNull
    public final View divider5;
    @NonNull
    public final View divider6;
    @NonNull
    public final View divider7;
    @NonNull
    public final View divider8;
    @NonNull
    public final View divider9;
    /**
     * The five icon buttons are typed as the framework RadioButton, while the level and polarity
     * buttons below are AppCompatRadioButton; bind's cast for each id must match the class the
     * inflated layout actually holds under that id.
     */
    @NonNull
    public final RadioButton iconRbBell;
    @NonNull
    public final RadioButton iconRbDoor;
    @NonNull
    public final RadioButton iconRbDot;
    @NonNull
    public final RadioButton iconRbLight;
    @NonNull
    public final RadioButton iconRbSiren;
    /**
     * A ConstraintLayout found by the id io_config, held separately from rootView, which comes
     * from the view passed to bind rather than from any id lookup.
     */
    @NonNull
    public final ConstraintLayout ioConfig;
    /**
     * The level pair and the polarity pair are bound independently of the RadioGroup fields; the
     * binding records no parent-child link between buttons and groups, so nothing in this class
     * shows which group holds which button.
     */
    @NonNull
    public final AppCompatRadioButton levelRbLeft;
    @NonNull
    public final AppCompatRadioButton levelRbRight;
    /**
     * The four picker fields are TextViews, so bind accepts any TextView subclass under these ids.
     * Nothing in this class sets text or listeners on them; callers attach any behaviour
     * themselves.
     */
    @NonNull
    public final TextView pickerCustomHourEnd;
    @NonNull
    public final TextView pickerCustomHourStart;
    @NonNull
    public final TextView pickerMaxPerHour;
    @NonNull
    public final TextView pickerRearm;
    @NonNull
    public final AppCompatRadioButton polarityRbLeft;
    @NonNull
    public final AppCompatRadioButton polarityRbRight;
    /**
     * Used exactly as found: the binding sets no checked button and no listener, so the group's
     * selection is whatever the layout or later callers give it.
     */
    @NonNull
    public final RadioGroup radioGrpIcons;
    @NonNull
    public final RadioGroup radioGrpLevel;
    @NonNull
    public final RadioGroup radioGrpPolarity;
    /**
     * Comes from the view handed to bind, cast to ConstraintLayout, not from an id lookup; getRoot
     * returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Both spinners are stored without an adapter or selection; this class never touches their
     * contents.
     */
    @NonNull
    public final Spinner spinnerRearm;
    @NonNull
    public final Spinner spinnerWhen;
    /**
     * Typed as the framework Switch, so bind's cast throws ClassCastException if the view under
     * switch_alert is of any class that does not extend Switch.
     */
    @NonNull
    public final Switch switchAlert;
    @NonNull
    public final Switch switchEnableIo;
    @NonNull
    public final Switch switchIconOnScreen;
    @NonNull
    public final Switch switchTriggerVidRec;
    /**
     * The seventeen text fields from textEnd to textWho are all TextViews and are filled from the
     * constructor arguments textView5 to textView21, in that order.
     */
    @NonNull
    public final TextView textEnd;
    @NonNull
    public final TextView textIoAlert;
    @NonNull
    public final TextView textIoEntryName;
    @NonNull
    public final TextView textIoIconOnScreen;
    @NonNull
    public final TextView textIoName;
    /**
     * Held as a TextView even if the layout supplies an editable subclass under
     * text_io_name_input; callers that need the subclass's methods must cast the reference
     * themselves.
     */
    @NonNull
    public final TextView textIoNameInput;
    @NonNull
    public final TextView textIoPolarity;
    @NonNull
    public final TextView textIoTriggerVidRec;
    @NonNull
    public final TextView textItemMode;
    @NonNull
    public final TextView textItemWho;
    @NonNull
    public final TextView textLevel;
    @NonNull
    public final TextView textMaxPerHour;
    @NonNull
    public final TextView textMode;
    @NonNull
    public final TextView textRearm;
    @NonNull
    public final TextView textStart;
    @NonNull
    public final TextView textWhen;
    @NonNull
    public final TextView textWho;

    /**
     * Stores the 59 references by position: argument order, not parameter names, decides which
     * field each view lands in, so bind's constructor call and this parameter list must always
     * change together. Example: counting from the root as first, the 28th argument, textView, goes
     * to pickerCustomHourEnd, and the fourth plain View, view4, goes to divider10. No checks run
     * here.
     */
    public CameraIoSettingRowBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull Button button, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull View view, @NonNull View view2, @NonNull View view3, @NonNull View view4, @NonNull View view5, @NonNull View view6, @NonNull View view7, @NonNull View view8, @NonNull View view9, @NonNull View view10, @NonNull View view11, @NonNull View view12, @NonNull View view13, @NonNull View view14, @NonNull RadioButton radioButton, @NonNull RadioButton radioButton2, @NonNull RadioButton radioButton3, @NonNull RadioButton radioButton4, @NonNull RadioButton radioButton5, @NonNull ConstraintLayout constraintLayout3, @NonNull AppCompatRadioButton appCompatRadioButton, @NonNull AppCompatRadioButton appCompatRadioButton2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull AppCompatRadioButton appCompatRadioButton3, @NonNull AppCompatRadioButton appCompatRadioButton4, @NonNull RadioGroup radioGroup, @NonNull RadioGroup radioGroup2, @NonNull RadioGroup radioGroup3, @NonNull Spinner spinner, @NonNull Spinner spinner2, @NonNull Switch switch1, @NonNull Switch switch2, @NonNull Switch switch3, @NonNull Switch switch4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView14, @NonNull TextView textView15, @NonNull TextView textView16, @NonNull TextView textView17, @NonNull TextView textView18, @NonNull TextView textView19, @NonNull TextView textView20, @NonNull TextView textView21) {
        // The first argument becomes the root; bind passes the very view it searched, so getRoot
        // returns the object the lookups started from.
        this.rootView = constraintLayout;
        this.alertsView = constraintLayout2;
        this.btnTest = button;
        this.chevronMode = imageView;
        this.chevronWho = imageView2;
        // The View arguments are assigned in string order of the divider names: view, view2 and
        // view3 go to divider, divider0 and divider1, view4 to view6 go to divider10 to divider12,
        // and view7 resumes at divider2, ending with view14 at divider9.
        this.divider = view;
        this.divider0 = view2;
        this.divider1 = view3;
        this.divider10 = view4;
        this.divider11 = view5;
        this.divider12 = view6;
        this.divider2 = view7;
        this.divider3 = view8;
        this.divider4 = view9;
        this.divider5 = view10;
        this.divider6 = view11;
        this.divider7 = view12;
        this.divider8 = view13;
        this.divider9 = view14;
        // radioButton to radioButton5 fill the icon buttons in name order, Bell, Door, Dot, Light,
        // Siren, which is also the order bind finds them.
        this.iconRbBell = radioButton;
        this.iconRbDoor = radioButton2;
        this.iconRbDot = radioButton3;
        this.iconRbLight = radioButton4;
        this.iconRbSiren = radioButton5;
        // Takes the third ConstraintLayout parameter, which bind fills from the io_config lookup,
        // not from the root.
        this.ioConfig = constraintLayout3;
        this.levelRbLeft = appCompatRadioButton;
        this.levelRbRight = appCompatRadioButton2;
        // Plain textView to textView4 go to the four picker fields; textView5 onward go to the
        // text fields starting at textEnd.
        this.pickerCustomHourEnd = textView;
        this.pickerCustomHourStart = textView2;
        this.pickerMaxPerHour = textView3;
        this.pickerRearm = textView4;
        // The AppCompat arguments are split: the first two feed the level buttons and the third
        // and fourth feed the polarity buttons, with the four picker TextViews between them in the
        // list.
        this.polarityRbLeft = appCompatRadioButton3;
        this.polarityRbRight = appCompatRadioButton4;
        // The three RadioGroup arguments go to icons, level and polarity in that order; since they
        // share a type, swapping two in bind's call would still compile and attach each field to a
        // different group.
        this.radioGrpIcons = radioGroup;
        this.radioGrpLevel = radioGroup2;
        this.radioGrpPolarity = radioGroup3;
        // spinner goes to spinnerRearm and spinner2 to spinnerWhen; both have the same type, so
        // only their position keeps them apart.
        this.spinnerRearm = spinner;
        this.spinnerWhen = spinner2;
        // Four Switch arguments of one type map by position: switch1 to switchAlert, switch2 to
        // switchEnableIo, switch3 to switchIconOnScreen, switch4 to switchTriggerVidRec.
        this.switchAlert = switch1;
        this.switchEnableIo = switch2;
        this.switchIconOnScreen = switch3;
        this.switchTriggerVidRec = switch4;
        // textView5 lands in textEnd because the text fields are assigned in name order starting
        // right after the switches.
        this.textEnd = textView5;
        this.textIoAlert = textView6;
        this.textIoEntryName = textView7;
        this.textIoIconOnScreen = textView8;
        this.textIoName = textView9;
        this.textIoNameInput = textView10;
        this.textIoPolarity = textView11;
        this.textIoTriggerVidRec = textView12;
        this.textItemMode = textView13;
        this.textItemWho = textView14;
        this.textLevel = textView15;
        this.textMaxPerHour = textView16;
        this.textMode = textView17;
        this.textRearm = textView18;
        this.textStart = textView19;
        this.textWhen = textView20;
        // Last assignment. With every field final, a binding cannot later be pointed at other
        // views; using a different row means calling bind again and keeping the new instance.
        this.textWho = textView21;
    }

    /**
     * Builds the row with no parent, so the root gets no layout params from a parent until whoever
     * adds it to a container supplies them; same result as the three-argument form with null and
     * false.
     */
    @NonNull
    public static CameraIoSettingRowBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true the parent must be non-null, because the new row
     * is added to it directly.
     */
    @NonNull
    public static CameraIoSettingRowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passes the parent so LayoutInflater can build the root's layout params for the parent's
        // type, but always with attachToRoot false: with true, inflate would return the parent
        // instead of the row, and bind would then search the wrong view.
        View inflate = layoutInflater.inflate(R.layout.row_camera_io_setting, viewGroup, false);
        // Attaching is done by hand, appending the row as the parent's last child only on request.
        // It happens before bind runs, so if a child id is missing the exception is thrown after
        // the row is already in the parent.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Returns whatever bind builds from the freshly inflated root; any exception from bind
        // propagates unchanged.
        return bind(inflate);
    }

    /**
     * Meets the ViewBinding contract with the narrower ConstraintLayout return type, so callers
     * get the layout type without a cast.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // The root given to the constructor; for instances made by bind that is the view bind
        // searched, so calling bind on it again finds the same children as long as the tree has
        // not changed.
        return this.rootView;
    }

    /**
     * Walks the children in field order, each lookup nested inside the previous null check, so it
     * stops at the first missing id and reaches the constructor only after every lookup succeeds.
     * findViewById searches the given view and its descendants, so the children may sit at any
     * depth, but the final cast requires the passed view itself to be a ConstraintLayout.
     */
    @NonNull
    public static CameraIoSettingRowBinding bind(@NonNull View view) {
        // Name of the view looked up last; reported if that view is missing
        String missingId = "alertsView";
        // Each step sets missingId first and then looks the view up, so when a lookup returns null
        // the exception names exactly that view. Example: if alerts_view is absent, the first
        // check fails and the message reads "Missing required view with ID: alertsView", using the
        // field name rather than the id's spelling.
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.alerts_view);
        if (constraintLayout != null) {
            missingId = "btnTest";
            // The cast runs before the null check, but casting null succeeds, so a missing view
            // still reaches the exception path while a view of another class throws
            // ClassCastException right here.
            Button button = (Button) view.findViewById(R.id.btnTest);
            if (button != null) {
                missingId = "chevronMode";
                ImageView imageView = (ImageView) view.findViewById(R.id.chevron_mode);
                if (imageView != null) {
                    missingId = "chevronWho";
                    ImageView imageView2 = (ImageView) view.findViewById(R.id.chevron_who);
                    if (imageView2 != null) {
                        missingId = "divider";
                        // Divider lookups return View and need no cast, so whatever class sits
                        // under these ids passes; only absence stops the walk.
                        View findViewById = view.findViewById(R.id.divider);
                        if (findViewById != null) {
                            missingId = "divider0";
                            View findViewById2 = view.findViewById(R.id.divider0);
                            if (findViewById2 != null) {
                                missingId = "divider1";
                                View findViewById3 = view.findViewById(R.id.divider1);
                                if (findViewById3 != null) {
                                    missingId = "divider10";
                                    // Lookup order follows string order of the names: divider10,
                                    // divider11 and divider12 are checked before divider2, so with
                                    // both divider2 and divider11 missing the message names
                                    // divider11.
                                    View findViewById4 = view.findViewById(R.id.divider10);
                                    if (findViewById4 != null) {
                                        missingId = "divider11";
                                        View findViewById5 = view.findViewById(R.id.divider11);
                                        if (findViewById5 != null) {
                                            missingId = "divider12";
                                            View findViewById6 = view.findViewById(R.id.divider12);
                                            if (findViewById6 != null) {
                                                // A missing divider2 ends the walk here, so none of
                                                // the later lookups, including all icons, switches
                                                // and text views, runs for that call.
                                                missingId = "divider2";
                                                View findViewById7 = view.findViewById(R.id.divider2);
                                                if (findViewById7 != null) {
                                                    missingId = "divider3";
                                                    View findViewById8 = view.findViewById(R.id.divider3);
                                                    if (findViewById8 != null) {
                                                        missingId = "divider4";
                                                        View findViewById9 = view.findViewById(R.id.divider4);
                                                        if (findViewById9 != null) {
                                                            missingId = "divider5";
                                                            View findViewById10 = view.findViewById(R.id.divider5);
                                                            if (findViewById10 != null) {
                                                                missingId = "divider6";
                                                                View findViewById11 = view.findViewById(R.id.divider6);
                                                                if (findViewById11 != null) {
                                                                    missingId = "divider7";
                                                                    View findViewById12 = view.findViewById(R.id.divider7);
                                                                    if (findViewById12 != null) {
                                                                        missingId = "divider8";
                                                                        View findViewById13 = view.findViewById(R.id.divider8);
                                                                        if (findViewById13 != null) {
                                                                            missingId = "divider9";
                                                                            View findViewById14 = view.findViewById(R.id.divider9);
                                                                            if (findViewById14 != null) {
                                                                                missingId = "iconRbBell";
                                                                                // The icon casts target RadioButton, which also
                                                                                // accepts an AppCompatRadioButton under these ids
                                                                                // because that class extends RadioButton; the level
                                                                                // and polarity casts below are stricter and reject a
                                                                                // plain RadioButton.
                                                                                RadioButton radioButton = (RadioButton) view.findViewById(R.id.iconRbBell);
                                                                                if (radioButton != null) {
                                                                                    missingId = "iconRbDoor";
                                                                                    RadioButton radioButton2 = (RadioButton) view.findViewById(R.id.iconRbDoor);
                                                                                    if (radioButton2 != null) {
                                                                                        missingId = "iconRbDot";
                                                                                        RadioButton radioButton3 = (RadioButton) view.findViewById(R.id.iconRbDot);
                                                                                        if (radioButton3 != null) {
                                                                                            missingId = "iconRbLight";
                                                                                            RadioButton radioButton4 = (RadioButton) view.findViewById(R.id.iconRbLight);
                                                                                            if (radioButton4 != null) {
                                                                                                missingId = "iconRbSiren";
                                                                                                RadioButton radioButton5 = (RadioButton) view.findViewById(R.id.iconRbSiren);
                                                                                                if (radioButton5 != null) {
                                                                                                    missingId = "ioConfig";
                                                                                                    // Looked up by id even though the root comes from
                                                                                                    // the parameter; if the passed root itself had the
                                                                                                    // id io_config, findViewById would return the root
                                                                                                    // and ioConfig and rootView would refer to the same
                                                                                                    // view.
                                                                                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) view.findViewById(R.id.io_config);
                                                                                                    if (constraintLayout2 != null) {
                                                                                                        missingId = "levelRbLeft";
                                                                                                        // The cast requires the found view to be an
                                                                                                        // AppCompatRadioButton or a subclass; a plain
                                                                                                        // RadioButton under levelRbLeft throws
                                                                                                        // ClassCastException here instead of producing the
                                                                                                        // missing-view message.
                                                                                                        AppCompatRadioButton appCompatRadioButton = (AppCompatRadioButton) view.findViewById(R.id.levelRbLeft);
                                                                                                        if (appCompatRadioButton != null) {
                                                                                                            missingId = "levelRbRight";
                                                                                                            AppCompatRadioButton appCompatRadioButton2 = (AppCompatRadioButton) view.findViewById(R.id.levelRbRight);
                                                                                                            if (appCompatRadioButton2 != null) {
                                                                                                                missingId = "pickerCustomHourEnd";
                                                                                                                // The id and the reported name differ in spelling:
                                                                                                                // picker_custom_hour_end is reported as
                                                                                                                // pickerCustomHourEnd, so search the layout by the
                                                                                                                // snake_case id and this code by the camelCase name.
                                                                                                                TextView textView = (TextView) view.findViewById(R.id.picker_custom_hour_end);
                                                                                                                if (textView != null) {
                                                                                                                    missingId = "pickerCustomHourStart";
                                                                                                                    TextView textView2 = (TextView) view.findViewById(R.id.picker_custom_hour_start);
                                                                                                                    if (textView2 != null) {
                                                                                                                        missingId = "pickerMaxPerHour";
                                                                                                                        TextView textView3 = (TextView) view.findViewById(R.id.picker_max_per_hour);
                                                                                                                        if (textView3 != null) {
                                                                                                                            missingId = "pickerRearm";
                                                                                                                            TextView textView4 = (TextView) view.findViewById(R.id.picker_rearm);
                                                                                                                            if (textView4 != null) {
                                                                                                                                missingId = "polarityRbLeft";
                                                                                                                                AppCompatRadioButton appCompatRadioButton3 = (AppCompatRadioButton) view.findViewById(R.id.polarityRbLeft);
                                                                                                                                if (appCompatRadioButton3 != null) {
                                                                                                                                    missingId = "polarityRbRight";
                                                                                                                                    AppCompatRadioButton appCompatRadioButton4 = (AppCompatRadioButton) view.findViewById(R.id.polarityRbRight);
                                                                                                                                    if (appCompatRadioButton4 != null) {
                                                                                                                                        missingId = "radioGrpIcons";
                                                                                                                                        // The three groups are found by their own ids; bind
                                                                                                                                        // does not check that the radio buttons found
                                                                                                                                        // earlier are inside them.
                                                                                                                                        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.radio_grp_icons);
                                                                                                                                        if (radioGroup != null) {
                                                                                                                                            missingId = "radioGrpLevel";
                                                                                                                                            RadioGroup radioGroup2 = (RadioGroup) view.findViewById(R.id.radio_grp_level);
                                                                                                                                            if (radioGroup2 != null) {
                                                                                                                                                missingId = "radioGrpPolarity";
                                                                                                                                                RadioGroup radioGroup3 = (RadioGroup) view.findViewById(R.id.radio_grp_polarity);
                                                                                                                                                if (radioGroup3 != null) {
                                                                                                                                                    missingId = "spinnerRearm";
                                                                                                                                                    // Both spinners are cast to the framework Spinner
                                                                                                                                                    // class, so any subclass of it under these ids is
                                                                                                                                                    // accepted.
                                                                                                                                                    Spinner spinner = (Spinner) view.findViewById(R.id.spinner_rearm);
                                                                                                                                                    if (spinner != null) {
                                                                                                                                                        missingId = "spinnerWhen";
                                                                                                                                                        Spinner spinner2 = (Spinner) view.findViewById(R.id.spinner_when);
                                                                                                                                                        if (spinner2 != null) {
                                                                                                                                                            missingId = "switchAlert";
                                                                                                                                                            // As with the other typed lookups, a view of a class
                                                                                                                                                            // that does not extend Switch fails with
                                                                                                                                                            // ClassCastException rather than the missing-view
                                                                                                                                                            // message.
                                                                                                                                                            Switch switch1 = (Switch) view.findViewById(R.id.switch_alert);
                                                                                                                                                            if (switch1 != null) {
                                                                                                                                                                missingId = "switchEnableIo";
                                                                                                                                                                Switch switch2 = (Switch) view.findViewById(R.id.switch_enable_io);
                                                                                                                                                                if (switch2 != null) {
                                                                                                                                                                    missingId = "switchIconOnScreen";
                                                                                                                                                                    Switch switch3 = (Switch) view.findViewById(R.id.switch_icon_on_screen);
                                                                                                                                                                    if (switch3 != null) {
                                                                                                                                                                        missingId = "switchTriggerVidRec";
                                                                                                                                                                        Switch switch4 = (Switch) view.findViewById(R.id.switch_trigger_vid_rec);
                                                                                                                                                                        if (switch4 != null) {
                                                                                                                                                                            missingId = "textEnd";
                                                                                                                                                                            // From here to the end every lookup is a TextView;
                                                                                                                                                                            // the local numbering from textView5 continues the
                                                                                                                                                                            // count after the four picker TextViews found
                                                                                                                                                                            // earlier.
                                                                                                                                                                            TextView textView5 = (TextView) view.findViewById(R.id.text_end);
                                                                                                                                                                            if (textView5 != null) {
                                                                                                                                                                                missingId = "textIoAlert";
                                                                                                                                                                                TextView textView6 = (TextView) view.findViewById(R.id.text_io_alert);
                                                                                                                                                                                if (textView6 != null) {
                                                                                                                                                                                    missingId = "textIoEntryName";
                                                                                                                                                                                    TextView textView7 = (TextView) view.findViewById(R.id.text_io_entry_name);
                                                                                                                                                                                    if (textView7 != null) {
                                                                                                                                                                                        missingId = "textIoIconOnScreen";
                                                                                                                                                                                        TextView textView8 = (TextView) view.findViewById(R.id.text_io_icon_on_screen);
                                                                                                                                                                                        if (textView8 != null) {
                                                                                                                                                                                            missingId = "textIoName";
                                                                                                                                                                                            TextView textView9 = (TextView) view.findViewById(R.id.text_io_name);
                                                                                                                                                                                            if (textView9 != null) {
                                                                                                                                                                                                missingId = "textIoNameInput";
                                                                                                                                                                                                // Checked between textIoName and textIoPolarity, so
                                                                                                                                                                                                // with both text_io_name and text_io_name_input
                                                                                                                                                                                                // missing, only textIoName appears in the message.
                                                                                                                                                                                                TextView textView10 = (TextView) view.findViewById(R.id.text_io_name_input);
                                                                                                                                                                                                if (textView10 != null) {
                                                                                                                                                                                                    missingId = "textIoPolarity";
                                                                                                                                                                                                    TextView textView11 = (TextView) view.findViewById(R.id.text_io_polarity);
                                                                                                                                                                                                    if (textView11 != null) {
                                                                                                                                                                                                        missingId = "textIoTriggerVidRec";
                                                                                                                                                                                                        TextView textView12 = (TextView) view.findViewById(R.id.text_io_trigger_vid_rec);
                                                                                                                                                                                                        if (textView12 != null) {
                                                                                                                                                                                                            missingId = "textItemMode";
                                                                                                                                                                                                            TextView textView13 = (TextView) view.findViewById(R.id.text_item_mode);
                                                                                                                                                                                                            if (textView13 != null) {
                                                                                                                                                                                                                missingId = "textItemWho";
                                                                                                                                                                                                                TextView textView14 = (TextView) view.findViewById(R.id.text_item_who);
                                                                                                                                                                                                                if (textView14 != null) {
                                                                                                                                                                                                                    missingId = "textLevel";
                                                                                                                                                                                                                    TextView textView15 = (TextView) view.findViewById(R.id.text_level);
                                                                                                                                                                                                                    if (textView15 != null) {
                                                                                                                                                                                                                        missingId = "textMaxPerHour";
                                                                                                                                                                                                                        TextView textView16 = (TextView) view.findViewById(R.id.text_max_per_hour);
                                                                                                                                                                                                                        if (textView16 != null) {
                                                                                                                                                                                                                            missingId = "textMode";
                                                                                                                                                                                                                            TextView textView17 = (TextView) view.findViewById(R.id.text_mode);
                                                                                                                                                                                                                            if (textView17 != null) {
                                                                                                                                                                                                                                missingId = "textRearm";
                                                                                                                                                                                                                                TextView textView18 = (TextView) view.findViewById(R.id.text_rearm);
                                                                                                                                                                                                                                if (textView18 != null) {
                                                                                                                                                                                                                                    missingId = "textStart";
                                                                                                                                                                                                                                    TextView textView19 = (TextView) view.findViewById(R.id.text_start);
                                                                                                                                                                                                                                    if (textView19 != null) {
                                                                                                                                                                                                                                        missingId = "textWhen";
                                                                                                                                                                                                                                        TextView textView20 = (TextView) view.findViewById(R.id.text_when);
                                                                                                                                                                                                                                        if (textView20 != null) {
                                                                                                                                                                                                                                            missingId = "textWho";
                                                                                                                                                                                                                                            // The last lookup. The message can name any of the
                                                                                                                                                                                                                                            // 58 child fields but never rootView, since the root
                                                                                                                                                                                                                                            // is the argument itself and is never looked up.
                                                                                                                                                                                                                                            TextView textView21 = (TextView) view.findViewById(R.id.text_who);
                                                                                                                                                                                                                                            if (textView21 != null) {
                                                                                                                                                                                                                                                // Reached only with all 58 lookups non-null. The
                                                                                                                                                                                                                                                // root is cast here, after the lookups, so a root
                                                                                                                                                                                                                                                // that is not a ConstraintLayout throws
                                                                                                                                                                                                                                                // ClassCastException only if every child was found;
                                                                                                                                                                                                                                                // a missing child throws the NullPointerException
                                                                                                                                                                                                                                                // first.
                                                                                                                                                                                                                                                return new CameraIoSettingRowBinding((ConstraintLayout) view, constraintLayout, button, imageView, imageView2, findViewById, findViewById2, findViewById3, findViewById4, findViewById5, findViewById6, findViewById7, findViewById8, findViewById9, findViewById10, findViewById11, findViewById12, findViewById13, findViewById14, radioButton, radioButton2, radioButton3, radioButton4, radioButton5, constraintLayout2, appCompatRadioButton, appCompatRadioButton2, textView, textView2, textView3, textView4, appCompatRadioButton3, appCompatRadioButton4, radioGroup, radioGroup2, radioGroup3, spinner, spinner2, switch1, switch2, switch3, switch4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15, textView16, textView17, textView18, textView19, textView20, textView21);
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
        // Every failed null check falls out of the nesting to this single throw, with missingId
        // holding the name set just before the failing lookup; only the first missing view is
        // reported, since later lookups never ran.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
