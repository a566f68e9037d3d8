package com.lornelix.core.model.bridge.request

import com.google.gson.annotations.SerializedName

/**
 * How a new camera is reached: the bridge, the camera's credentials, and either an RTSP address
 * or the guid of a camera the bridge found. Null fields are left out.
 */
data class AddCameraSettingsRequest(
    @SerializedName("bridge")
    val bridgeId: String,
    @SerializedName("username")
    val username: String?,
    @SerializedName("password")
    val password: String?,
    @SerializedName("rtsp_ip_address")
    val rtspIpAddress: String? = null,
    @SerializedName("rtsp_port")
    val rtspPort: String? = null,
    @SerializedName("rtsp_stream")
    val rtspStream: String? = null,
    @SerializedName("substream_supported")
    val substreamSupported: String? = null,
    /** The guid of a camera the bridge found. */
    @SerializedName("guid")
    val guid: String? = null,
    @SerializedName("dev_port_id")
    val devPortId: Int? = null,
    @SerializedName("video_res_id")
    val videoResId: Int? = null,
    @SerializedName("substream_supported_setting_raw")
    val substreamSupportedSettingRaw: String? = null,
)
