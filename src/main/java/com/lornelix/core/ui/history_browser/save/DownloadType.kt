package com.lornelix.core.ui.history_browser.save

/**
 * Kinds of footage a save-video request asks for; [typeName] is the server's download_type
 * (also shown at the start of the default description).
 */
enum class DownloadType(val typeName: String) {
    VIDEO("video"),
    BUNDLE("bundle"),
    PREVIEW_TIMELAPSE("preview_timelapse")
}
