package com.lornelix.core.ui.history_browser

/**
 * Book-keeping of the history browser's video availability checks: the timestamps asked about
 * ([requested]) and those for which recorded video was found ([available]).
 */
class VideoAvailableHandler {
    val requested: MutableSet<String> = LinkedHashSet()
    val available: MutableSet<String> = LinkedHashSet()
}
