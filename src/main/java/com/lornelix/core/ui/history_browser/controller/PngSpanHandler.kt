package com.lornelix.core.ui.history_browser.controller

/** PNG spans: the strip images the server draws for a timeline period. */
class PngSpanHandler {
    /** Kind of strip: motion activity or recorded video. */
    enum class PngSpanType { MOTION, VIDEO }
}
