package com.lornelix.core.model.camera.briderio

import android.os.Parcelable
import app.util2.PaneLayouts
import kotlinx.android.parcel.Parcelize
import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * One view of a dewarped composite: where it sits in the composite (percent strings such as
 * "50%") and how it looks into the fisheye image.
 */
@Parcelize
data class Pane(
    /** Field of view of the pane, in degrees. */
    @SerializedName("fov") val fov: Float,
    /** Name of the shader that draws the pane: "sphere" or "panorama". */
    @SerializedName("shader") val shader: String,
    @SerializedName("width") var width: String,
    @SerializedName("height") var height: String,
    @SerializedName("x") val x: String,
    @SerializedName("y") val y: String,
    /** Direction the pane looks at. */
    @SerializedName("lookAt") val lookAt: Vector3
) : Parcelable, Serializable {
    companion object {
        /**
         * The panes of a composite changed to count panes (1 single, 2 double panorama, 4 quad):
         * they take the places of that layout, a pane keeps where it looks when the layout has a
         * pane of its kind at its index, missing panes come from the layout and extra ones are
         * removed.
         */
        @JvmStatic
        fun fillOrRemove(count: Int, panes: Array<Pane>): Array<Pane> {
            val layout = when (count) {
                1 -> PaneLayouts.factory.singlePanes()
                2 -> PaneLayouts.factory.panoramaPanes()
                4 -> PaneLayouts.factory.quadPanes()
                else -> throw IllegalArgumentException("fillOrRemove()::No layout of $count panes")
            }
            return Array(count) { i ->
                val place = layout[i]
                val pane = panes.getOrNull(i)
                if (pane != null && pane.shader == place.shader) {
                    pane.copy(width = place.width, height = place.height, x = place.x, y = place.y)
                } else {
                    place
                }
            }
        }
    }
}

