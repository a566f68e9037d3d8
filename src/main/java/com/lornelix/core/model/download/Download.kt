package com.lornelix.core.model.download

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Seconds
import org.joda.time.format.DateTimeFormat
import java.util.Locale

/**
 * One entry of GET /g/uinotification: a video download the server prepared (or was asked for),
 * plus the state of its transfer to the phone, which the list updates as it goes.
 */
@Parcelize
data class Download(
    @SerializedName("id") val key: String,
    @SerializedName("filename") val filename: String?,
    @SerializedName("size") val size: Long = 0,
    @SerializedName("expiration_timestamp") val expirationTimestamp: String? = null,
    @SerializedName("details") val details: Details,
    /** The phone's download-manager id while the file is fetched; not sent by the server. */
    var downloadId: Long? = null,
    var downloadProgress: Int = 0,
    var downloadedByUser: Boolean = false,
    var downloadingByUser: Boolean = false,
    var showBlueDot: Boolean = false
) : Parcelable {

    @Parcelize
    data class Details(
        @SerializedName("camera_id") val cameraId: String,
        @SerializedName("start_timestamp") val startTimestamp: String,
        @SerializedName("end_timestamp") val endTimestamp: String?,
        @SerializedName("video_description") val videoDescription: String?,
        @SerializedName("download_type") val downloadType: String?,
        @SerializedName("notes") val notes: String?,
        @SerializedName("checksum") val checksum: String?
    ) : Parcelable

    /** The start of the footage, from the server's UTC timestamp. */
    val startTimestamp: DateTime
        get() = parse(details.startTimestamp)

    /** The end of the footage; null without an end time. */
    val endTimestamp: DateTime?
        get() = details.endTimestamp?.let { parse(it) }

    /** The server has prepared the file and it has not expired: it can be saved to the phone. */
    fun isReady(): Boolean = !filename.isNullOrEmpty() && !hasExpired()

    fun hasExpired(): Boolean =
        expirationTimestamp?.let { parse(it).isBeforeNow } ?: false

    /** Whole days left before the server deletes the file; 0 once expired or unknown. */
    val expirationDays: Int
        get() = expirationTimestamp?.let {
            Days.daysBetween(DateTime.now(), parse(it)).days.coerceAtLeast(0)
        } ?: 0

    /** The size in B, KB, MB or GB with one decimal. */
    val prettySize: String
        get() {
            val units = arrayOf("B", "KB", "MB", "GB", "TB")
            var value = size.toDouble()
            var unit = 0
            while (value >= 1024 && unit < units.size - 1) {
                value /= 1024
                unit++
            }
            return String.format(Locale.getDefault(), "%.1f %s", value, units[unit])
        }

    /** The length of the footage as HH:mm:ss; empty without an end time. */
    val duration: String
        get() {
            val end = details.endTimestamp ?: return ""
            val seconds = Seconds.secondsBetween(parse(details.startTimestamp), parse(end)).seconds
            return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
        }

    fun isBundle(): Boolean = details.downloadType.equals(BUNDLE, ignoreCase = true)

    companion object {
        private const val BUNDLE = "bundle"
        private val FORMATTER = DateTimeFormat.forPattern("yyyyMMddHHmmss.SSS").withZoneUTC()

        private fun parse(timestamp: String): DateTime = DateTime.parse(timestamp, FORMATTER)

        /** Newest footage first. */
        fun orderByTimestamp(downloads: List<Download>): List<Download> =
            downloads.sortedByDescending { it.startTimestamp }
    }
}
