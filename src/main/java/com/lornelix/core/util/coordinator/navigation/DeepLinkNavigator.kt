package com.lornelix.core.util.coordinator.navigation

import app.navigation.event.DeepLink
import app.navigation.event.HistoryBrowserDeepLink

/**
 * The deep links the app opens: the first path segment of the link picks the entry, whose class
 * (built with its (Uri) constructor) turns the link into a navigation event.
 */
enum class DeepLinkNavigator(val path: String, val deepLinkClass: Class<out DeepLink>?) {
    /** een://host/#/camera_history/{cameraId}/{timestamp}: the camera's history browser. */
    CAMERA_HISTORY("camera_history", HistoryBrowserDeepLink::class.java)
}
