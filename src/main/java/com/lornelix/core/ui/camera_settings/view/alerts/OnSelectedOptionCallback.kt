package com.lornelix.core.ui.camera_settings.view.alerts

/**
 * What the alert entry list reports when a row is checked or unchecked.
 */
interface OnSelectedOptionCallback {
    /**
     * @param position the row: 0 is "All", option n is row n + 1
     * @param isAdded whether the row was checked
     * @param addAllAndRemoveSelected true when an option was unchecked while "All" was checked:
     * every option but this one stays picked
     */
    fun onSelected(position: Int, isAdded: Boolean, addAllAndRemoveSelected: Boolean)
}
