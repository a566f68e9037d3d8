/*
 * Builds the navigation request that moves from the camera-sharing screen to the email-sharing
 * screen and carries one Device. Callers use createAction, which wraps the device in
 * ActionShareEmailFragment; the navigation component then reads actionId and arguments from it.
 * The "camera" key written here must match the key ProfileSharingEmailFragmentArgs.fromBundle
 * reads.
 */
package com.lornelix.core.ui.profile.view.share

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lornelix.core.model.device.Device
import com.lornelix.mobotix.android.R
import java.io.Serializable

class ProfileShareCameraFragmentDirections private constructor() {
    data class ActionShareEmailFragment(
        val camera: Device
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.actionShareEmailFragment

        override val arguments: Bundle
            @Suppress("UNCHECKED_CAST")
            get() {
                val result = Bundle()
                // The check looks at the Device class, not the instance, so every call takes the
                // same branch, and Parcelable is tried before Serializable.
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
    }

    companion object {
        fun createAction(camera: Device): NavDirections = ActionShareEmailFragment(camera)
    }
}
