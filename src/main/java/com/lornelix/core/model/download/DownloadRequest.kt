package com.lornelix.core.model.download

import com.google.gson.annotations.SerializedName

/**
 * Body of POST /g/video_download when a download is requested again: the camera, the time range
 * and the kind of file of the earlier request, with its notes and description.
 */
data class DownloadRequest(
    @SerializedName("camera_id") val cameraId: String,
    @SerializedName("start_timestamp") val startTimestamp: String,
    @SerializedName("end_timestamp") val endTimestamp: String?,
    @SerializedName("download_type") val downloadType: String?,
    @SerializedName("notes") val notes: String?,
    @SerializedName("video_description") val videoDescription: String?
)
