/*
 * Carries the add-camera screen's navigation arguments: bridge devices, camera strings and an
 * optional guid, written to and read from a Bundle under three matching keys. fromBundle requires
 * all three keys and throws IllegalArgumentException if one is missing. Bridges and cameras must
 * also be non-null, but guid may be null.
 */
package app.dashboard.addcamera

import android.os.Bundle
import androidx.navigation.NavArgs
import com.lornelix.core.model.device.Device

data class AddCameraFragmentArgs(
    val bridges: Array<Device>,
    val cameras: Array<String>,
    val guid: String?
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putParcelableArray("bridges", bridges)
        putStringArray("cameras", cameras)
        putString("guid", guid)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddCameraFragmentArgs {
            // Sets the class loader so the Device parcelables can be unmarshalled.
            bundle.classLoader = AddCameraFragmentArgs::class.java.classLoader
            val bridges = if (bundle.containsKey("bridges")) {
                // The getParcelableArray result is a Parcelable array, so each element is cast to
                // Device and copied into a typed array.
                bundle.getParcelableArray("bridges")?.map {
                    it as Device
                }?.toTypedArray() ?: throw IllegalArgumentException("Argument \"bridges\" is marked as non-null but was passed a null value.")
            } else throw IllegalArgumentException("Required argument \"bridges\" is missing and does not have an android:defaultValue")
            val cameras = if (bundle.containsKey("cameras")) {
                bundle.getStringArray("cameras") ?: throw IllegalArgumentException("Argument \"cameras\" is marked as non-null but was passed a null value.")
            } else throw IllegalArgumentException("Required argument \"cameras\" is missing and does not have an android:defaultValue")
            // The key must be present even when its value is null. toBundle always writes it, so a
            // round trip succeeds.
            val guid = if (bundle.containsKey("guid")) {
                bundle.getString("guid")
            } else throw IllegalArgumentException("Required argument \"guid\" is missing and does not have an android:defaultValue")

            return AddCameraFragmentArgs(bridges, cameras, guid)
        }
    }
}
