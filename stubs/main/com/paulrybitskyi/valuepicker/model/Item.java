// Stand-in for com.paulrybitskyi's ValuePicker model Item (library not served here): only the members the app calls.
package com.paulrybitskyi.valuepicker.model;

public interface Item {
    int getId();

    String getTitle();
}
