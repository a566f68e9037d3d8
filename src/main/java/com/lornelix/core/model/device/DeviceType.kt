package com.lornelix.core.model.device

/** Kinds of device by the "type" text the VMS sends with a device. */
enum class DeviceType(val type: String) {
    /** A camera that connects to the cloud directly, without a bridge. */
    CLOUD_CAMERA("cloud_camera")
}
