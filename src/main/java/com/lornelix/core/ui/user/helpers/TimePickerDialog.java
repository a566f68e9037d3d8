/*
 * Shows a 12-hour time picker in an AlertDialog and passes the chosen hour, minute and AM/PM text
 * to an optional listener when Ok is pressed. onCreateDialog inflates the binding, builds the
 * dialog around its root view, and fills three vertical pickers that all go through getBinding.
 * onDestroyView nulls the binding, so picker access after that throws. A separate map caches views
 * looked up by resource id under the fragment's root view.
 */
package com.lornelix.core.ui.user.helpers;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.ui.binding.ValuePickerBinding;
import com.paulrybitskyi.valuepicker.ValuePickerView;
import com.paulrybitskyi.valuepicker.model.Item;
import com.paulrybitskyi.valuepicker.model.Orientation;
import com.paulrybitskyi.valuepicker.model.PickerItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class TimePickerDialog extends DialogFragment {

    /**
     * Set in onCreateDialog and nulled in onDestroyView; getBinding requires it to be non-null in
     * between.
     */
    public @androidx.annotation.Nullable ValuePickerBinding binding;


    public TimePickerDialog(@androidx.annotation.Nullable TimePickerListener timePickerInterface) {
        super();
        this.timePickerInterface = timePickerInterface;
    }

    /**
     * Leaves timePickerInterface null, so pressing Ok reports nothing.
     */
    public TimePickerDialog() {
        super();
    }

    public interface TimePickerListener {
        /**
         * Receives the selected picker titles, for example "11", "30", "PM"; any picker without a
         * selected item or title gives an empty string.
         */
        void onTimeSet(@androidx.annotation.NonNull String hour, @androidx.annotation.NonNull String minute, @androidx.annotation.NonNull String period);
    }

    public @androidx.annotation.Nullable TimePickerListener timePickerInterface;

    /**
     * Checks the listener first, so the binding is only read when someone will receive the result;
     * dialog is always this fragment, passed in by the Ok lambda.
     */
    private void onPositiveClick(TimePickerDialog dialog, DialogInterface dialogInterface, int which) {
        if(dialog.timePickerInterface != null){
            Item item = getBinding().hourPicker.getSelectedItem();
            String hour = "";
            if(item != null && item.getTitle() != null) {
                hour = item.getTitle();
            }
            String minute = "";
            item = getBinding().minutePicker.getSelectedItem();
            if(item != null && item.getTitle() != null) {
                minute = item.getTitle();
            }
            String period = "";
            item = getBinding().periodPicker.getSelectedItem();
            if(item != null && item.getTitle() != null) {
                period = item.getTitle();
            }

            dialog.timePickerInterface.onTimeSet(hour, minute, period);
        }
    }


    private List<Item> generateHourPickerItems() {
        List<Item> result = new ArrayList<>();

        // Runs from 1 to 12 inclusive, so list index i-1 holds hour i.
        for(int i = 1; i < 13; i++) {
            // payload left at its default
            result.add(new PickerItem(i, String.valueOf(i), null));
        }

        return result;
    }

    private List<Item> generateMinutePickerItems() {
        List<Item> result = new ArrayList<>();

        for(int i = 0; i < 60; i++) {
            // Pads single digits: for i=5, "" + 0 + 5 concatenates left to right to "05", while 10
            // stays "10"; the index always equals the minute.
            result.add(new PickerItem(i, i < 10 ? "" + 0 + i: String.valueOf(i), null));
        }

        return result;
    }

    private List<Item> generatePeriodPickerItems()  {
        List<Item> result = new ArrayList<>();
        result.add(new PickerItem(1, "AM", null));
        result.add(new PickerItem(2, "PM", null));

        return result;
    }

    /**
     * Throws NullPointerException before inflation in onCreateDialog or after onDestroyView.
     */
    private ValuePickerBinding getBinding() {
        ValuePickerBinding valuePickerBinding = binding;
        Objects.requireNonNull(valuePickerBinding);
        return valuePickerBinding;
    }

    private void initHourPicker() {
        ValuePickerView picker = getBinding().hourPicker;
        initPicker(picker);

        // Index 10 of this list is hour "11", which becomes the initial selection.
        List<Item> items = generateHourPickerItems();
        picker.setItems(items);
        // selects the initial item; the flag argument stays at its default
        picker.setSelectedItem(items.get(10));
    }

    private void initMinutePicker() {
        ValuePickerView picker = getBinding().minutePicker;
        initPicker(picker);

        List<Item> items = generateMinutePickerItems();
        picker.setItems(items);
        // Index 30 is "30", so the dialog opens at 11:30.
        picker.setSelectedItem(items.get(30));
    }

    private void initPeriodPicker() {
        ValuePickerView picker = getBinding().periodPicker;
        initPicker(picker);

        List<Item> items = generatePeriodPickerItems();
        picker.setItems(items);
        // Index 1 is "PM", making the initial time 11:30 PM.
        picker.setSelectedItem(items.get(1));
    }

    private void initPicker(ValuePickerView picker) {
        picker.setDividersEnabled(true);
        picker.setInfiniteScrollEnabled(false);
        // Three rows are visible: the selection plus one neighbour on each side.
        picker.setMaxVisibleItems(3);
        Typeface typeface = Typeface.DEFAULT_BOLD;
        picker.setTextTypeface(typeface);
        picker.setOrientation(Orientation.VERTICAL);
    }

    /**
     * Needs the binding already inflated, because each step reads its picker through getBinding.
     */
    private void initTimePicker() {
        initHourPicker();
        initMinutePicker();
        initPeriodPicker();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops references to the destroyed view hierarchy; the cache is cleared for the same
        // reason.
        this.binding = null;
        clearViewCache();
    }

    @androidx.annotation.NonNull
    @Override
    public Dialog onCreateDialog(@androidx.annotation.Nullable Bundle savedInstanceState) {
        Dialog dialog = null;

        FragmentActivity activity = getActivity();
        if(activity != null) {
            // Must come before setView and initTimePicker, which both read the binding.
            binding = ValuePickerBinding.inflate(LayoutInflater.from(getContext()));

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setView(getBinding().getRoot());
            builder.setPositiveButton("Ok", (DialogInterface dialogInterface, int which) -> {
                onPositiveClick(this, dialogInterface, which);
            });
            // Configures the same picker views that were just handed to setView, so the dialog
            // shows them with their initial selections.
            initTimePicker();
            dialog = builder.create();
        }

        // Only reached with a null dialog when there was no activity to build it from.
        if(dialog == null) {
            throw new IllegalStateException("Activity is null");
        }

        return dialog;
    }


    /**
     * Maps resource ids to views found by findViewCached; emptied in onDestroyView.
     */
    public final Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Only successful lookups are stored, so a missing view is searched for again on the next
     * call; returns null when there is no root view or no match.
     */
    public @androidx.annotation.Nullable View findViewCached(int resourceId) {
        Map<Integer, View> cache = this.viewCache;
        Integer key = resourceId;
        View fetchedView = cache.get(key);
        if (fetchedView == null) {
            View view = getView();
            View v1 = view == null ? null : view.findViewById(resourceId);
            if (v1 == null) {
                fetchedView = null;
            } else {
                cache.put(key, v1);
                fetchedView = v1;
            }
        }
        return fetchedView;
    }

    public void clearViewCache() {
        this.viewCache.clear();
    }

}
