// Stand-in for com.paulrybitskyi's ValuePickerView (not served here): only the members the app calls.
// It shows the items' titles in a platform NumberPicker and reports the item under the selection.
package com.paulrybitskyi.valuepicker;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import com.paulrybitskyi.valuepicker.model.Item;
import com.paulrybitskyi.valuepicker.model.Orientation;

import java.util.ArrayList;
import java.util.List;

public class ValuePickerView extends FrameLayout {
    private final NumberPicker numberPicker;
    private List<Item> items = new ArrayList<>();

    public ValuePickerView(Context context) {
        this(context, null);
    }

    public ValuePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        numberPicker = new NumberPicker(context);
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        addView(numberPicker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setItems(List<Item> items) {
        this.items = new ArrayList<>(items);
        numberPicker.setDisplayedValues(null);
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(Math.max(0, this.items.size() - 1));
        if (!this.items.isEmpty()) {
            String[] titles = new String[this.items.size()];
            for (int i = 0; i < titles.length; i++) titles[i] = this.items.get(i).getTitle();
            numberPicker.setDisplayedValues(titles);
        }
    }

    public List<Item> getItems() {
        return items;
    }

    public void setSelectedItem(Item item) {
        int index = items.indexOf(item);
        if (index >= 0) numberPicker.setValue(index);
    }

    public Item getSelectedItem() {
        if (items.isEmpty()) return null;
        return items.get(numberPicker.getValue());
    }

    public void setDividersEnabled(boolean enabled) {
        // The platform picker always draws its selection dividers.
    }

    public void setInfiniteScrollEnabled(boolean enabled) {
        numberPicker.setWrapSelectorWheel(enabled);
    }

    public void setMaxVisibleItems(int count) {
        // The platform picker always shows three rows.
    }

    public void setTextTypeface(Typeface typeface) {
        // The platform picker keeps its own text style.
    }

    public void setOrientation(Orientation orientation) {
        // The platform picker is vertical only.
    }
}
