package com.lornelix.core.model.device

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lornelix.core.model.camera.briderio.Composite
import kotlinx.android.parcel.Parcelize
import java.io.Serializable

/**
 * A saved dewarped view of a fisheye camera ([cameraId]), shown in layouts like a camera.
 */
@Parcelize
data class Viewport(
    @SerializedName("id") override val id: String = "",
    @SerializedName("name") override val name: String = "",
    @SerializedName("camera_id") val cameraId: String? = null,
    @SerializedName("camera_name") var cameraName: String? = null,
    @SerializedName("panes") val panes: Array<String>? = null,
    /** The composite that draws this viewport, or null when it has none. */
    @SerializedName("composite") val composite: Composite? = null,
    /** How the camera is mounted: "ceiling", "wall" or "floor". */
    @SerializedName("mount") val mount: String? = null
) : Parcelable, Serializable, AdapterItem {
    /** Status bitmask the websocket reports for the viewport. */
    override var deviceStatus: Int = 0

    override fun isViewport(): Boolean = true

    /** A viewport is a view of its camera. */
    override val parentCameraId: String? get() = cameraId
}
