// Stand-in for com.paulrybitskyi's ValuePickerView (not served here): only the members the app calls.
package com.paulrybitskyi.valuepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ValuePickerView extends FrameLayout {
    public ValuePickerView(Context context) {
        this(context, null);
    }

    public ValuePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
