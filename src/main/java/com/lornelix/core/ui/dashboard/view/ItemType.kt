package com.lornelix.core.ui.dashboard.view

/**
 * The kinds of rows of the dashboard list; the ordinal is the RecyclerView view type.
 */
enum class ItemType {
    HEADER,
    BRIDGE,
    CAMERA,
    VIEWPORT,
    MANAGED_SWITCH,
    MULTI_VIEW_CAMERA,
    DEVICE,
    WIZARD,
    INFO,
    ADD_BRIDGE,
    ADD_CAMERA
}
