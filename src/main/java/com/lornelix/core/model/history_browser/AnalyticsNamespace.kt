package com.lornelix.core.model.history_browser

/** Analytics namespaces of the VMS; [value] is sent as namespace/screen and keys motion data. */
enum class AnalyticsNamespace(val value: String) {
    TRACKING("101")
}
