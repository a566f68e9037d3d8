package com.lornelix.core.ui.history_browser.save.playback_speed

/**
 * The speeds a timelapse download can be rendered at; [speed] is the factor sent as
 * playback_speed, [label] what the rows show.
 */
enum class PlaybackSpeedOption(val speed: Int) {
    X1(1), X2(2), X4(4), X8(8), X16(16);

    val label: String
        get() = "${speed}x"
}
