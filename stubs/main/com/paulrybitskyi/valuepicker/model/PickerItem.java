// Stand-in for com.paulrybitskyi's ValuePicker PickerItem (library not served here): an item with id, title and payload.
package com.paulrybitskyi.valuepicker.model;

public final class PickerItem implements Item {
    private final int id;
    private final String title;
    private final Object payload;

    public PickerItem(int id, String title, Object payload) {
        this.id = id;
        this.title = title;
        this.payload = payload;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public Object getPayload() {
        return payload;
    }
}
