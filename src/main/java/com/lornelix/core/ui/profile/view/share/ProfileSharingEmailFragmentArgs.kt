/*
 * Moves the email-sharing screen's single Device argument into and out of a Bundle under the key
 * "camera". toBundle writes it the same way ProfileShareCameraFragmentDirections does, and
 * fromBundle rebuilds the args from a received bundle. Both sides must therefore agree on the key
 * and on how the value is stored.
 */
package com.lornelix.core.ui.profile.view.share

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lornelix.core.model.device.Device
import java.io.Serializable

data class ProfileSharingEmailFragmentArgs(
    val camera: Device
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Device::class.java)) {
            result.putParcelable("camera", this.camera as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Device::class.java)) {
            result.putSerializable("camera", this.camera as Serializable)
        } else {
            throw UnsupportedOperationException(Device::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileSharingEmailFragmentArgs {
            // The class loader is set before any read so that a Parcelable Device can be unpacked
            // using this module's classes.
            bundle.classLoader = ProfileSharingEmailFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("camera")) {
                throw IllegalArgumentException("Required argument \"camera\" is missing and does not have an android:defaultValue")
            }
            val camera : Device
            if (Parcelable::class.java.isAssignableFrom(Device::class.java) ||
                    Serializable::class.java.isAssignableFrom(Device::class.java)) {
                // Either storage form is read back with a plain get and a cast. A missing key was
                // already rejected above, so a null here means the stored value itself was null.
                camera = bundle.get("camera") as Device?
                        ?: throw IllegalArgumentException("Argument \"camera\" is marked as non-null but was passed a null value.")
            } else {
                throw UnsupportedOperationException(Device::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return ProfileSharingEmailFragmentArgs(camera)
        }
    }
}
