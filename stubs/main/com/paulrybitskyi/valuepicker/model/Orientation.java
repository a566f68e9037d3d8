// Stand-in for com.paulrybitskyi's ValuePicker Orientation (library not served here).
package com.paulrybitskyi.valuepicker.model;

public enum Orientation {
    VERTICAL,
    HORIZONTAL
}
