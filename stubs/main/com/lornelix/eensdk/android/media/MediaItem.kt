// Stand-in for the EEN video SDK's MediaItem (com.lornelix.eensdk.android.media.MediaItem; the
// maker's SDK is not served here): what the SDK player plays (a camera's live stream, or a
// recorded span from startTime to endTime) on which server, with which credentials, and the
// listeners of the player while it plays.
package com.lornelix.eensdk.android.media

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import org.json.JSONObject
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList

class MediaItem private constructor(
    val id: String?,
    val baseUrl: String,
    val startTime: Date?,
    val endTime: Date?,
    /** Sent as the Authorization header of the media requests. */
    val apiKey: String?,
    val applicationId: String?,
    /** The dewarping set-up of a fisheye camera; null plays the picture as it is. */
    val briderioConfig: JSONObject?
) {
    private val listeners = CopyOnWriteArrayList<Player.Listener>()

    /** Live when no recorded span was given. */
    val isLive: Boolean get() = startTime == null

    fun addListener(listener: Player.Listener) {
        listeners.add(listener)
    }

    /** The one listener the player registers: it hands every event to the added listeners. */
    val eventListener: Player.Listener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) =
            listeners.forEach { it.onPlaybackStateChanged(playbackState) }

        @Deprecated("Deprecated in ExoPlayer")
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) =
            listeners.forEach { @Suppress("DEPRECATION") it.onPlayerStateChanged(playWhenReady, playbackState) }

        override fun onIsPlayingChanged(isPlaying: Boolean) =
            listeners.forEach { it.onIsPlayingChanged(isPlaying) }

        override fun onPlayerError(error: PlaybackException) =
            listeners.forEach { it.onPlayerError(error) }
    }

    class Builder {
        private var id: String? = null
        private var baseUrl: String = ""
        private var startTime: Date? = null
        private var endTime: Date? = null
        private var authToken: String? = null
        private var applicationId: String? = null
        private var briderioConfig: JSONObject? = null

        /** The live stream of the camera or composite [id] on [baseUrl]. */
        fun forLive(id: String?, baseUrl: String): Builder = apply {
            this.id = id
            this.baseUrl = baseUrl
            startTime = null
            endTime = null
        }

        /** The recording of [id] on [baseUrl] from [startTime] to [endTime]. */
        fun forPlayback(id: String?, baseUrl: String, startTime: Date, endTime: Date): Builder = apply {
            require(startTime.before(endTime)) { "startTime must be before endTime" }
            this.id = id
            this.baseUrl = baseUrl
            this.startTime = startTime
            this.endTime = endTime
        }

        fun setAuthToken(authToken: String?): Builder = apply { this.authToken = authToken }

        fun setApplicationId(applicationId: String?): Builder = apply { this.applicationId = applicationId }

        fun setBriderioConfig(briderioConfig: JSONObject?): Builder = apply { this.briderioConfig = briderioConfig }

        fun build(): MediaItem =
            MediaItem(id, baseUrl, startTime, endTime, authToken, applicationId, briderioConfig)
    }
}
