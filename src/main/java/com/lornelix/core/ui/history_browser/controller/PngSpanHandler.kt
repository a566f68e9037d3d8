package com.lornelix.core.ui.history_browser.controller

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.briderio.video.TimelineDownload
import history.browser.util.DateTimeUtil
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import retrofit2.Retrofit

/**
 * PNG spans: the strip images the server draws for a timeline period, one pixel column per slice of
 * the period, of camera [cameraId]'s motion or recorded video. Fetched with the API's client (its
 * session cookie) from the API's server.
 */
class PngSpanHandler(private val cameraId: String?, private val retrofit: Retrofit) {
    /** Kind of strip: motion activity or recorded video. */
    enum class PngSpanType { MOTION, VIDEO }

    /** The strip of [download]'s period and kind, [TimelineDownload.itemWidth] pixels wide; null when the server has none. */
    fun fetch(download: TimelineDownload): Bitmap? {
        val url = retrofit.baseUrl().toString().toHttpUrl().newBuilder()
            .addPathSegments("pngspan/${download.pngSpanType.name.lowercase()}.png")
            .addQueryParameter("id", cameraId)
            .addQueryParameter("width", download.itemWidth.toString())
            .addQueryParameter("start_timestamp", DateTimeUtil.INSTANCE.toTimestamp(download.period.startTime))
            .addQueryParameter("end_timestamp", DateTimeUtil.INSTANCE.toTimestamp(download.period.endTime))
            .build()
        retrofit.callFactory().newCall(Request.Builder().url(url).build()).execute().use { response ->
            val body = response.body
            return if (response.isSuccessful && body != null) BitmapFactory.decodeStream(body.byteStream()) else null
        }
    }
}
