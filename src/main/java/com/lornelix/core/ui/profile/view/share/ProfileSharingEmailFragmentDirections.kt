/*
 * Builds the navigation request from the email-sharing screen to the screen for a new email share,
 * carrying a CameraShares object and a camera id. createAction wraps both values in
 * ActionShareNewEmailFragment. The navigation component then reads actionId and arguments from it.
 */
package com.lornelix.core.ui.profile.view.share

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lornelix.core.model.profile.CameraShares
import com.lornelix.mobotix.android.R
import java.io.Serializable

class ProfileSharingEmailFragmentDirections private constructor() {
    data class ActionShareNewEmailFragment(
        val cameraShares: CameraShares,
        val cameraId: String
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.actionShareNewEmailFragment

        override val arguments: Bundle
            @Suppress("UNCHECKED_CAST")
            get() {
                val result = Bundle()
                // CameraShares is stored as Parcelable if its class implements it, and otherwise
                // as Serializable. A class with neither throws, so building the arguments fails
                // before any navigation happens.
                if (Parcelable::class.java.isAssignableFrom(CameraShares::class.java)) {
                    result.putParcelable("cameraShares", this.cameraShares as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CameraShares::class.java)) {
                    result.putSerializable("cameraShares", this.cameraShares as Serializable)
                } else {
                    throw UnsupportedOperationException(CameraShares::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The id is a plain string under "cameraId" and needs no type check.
                result.putString("cameraId", this.cameraId)
                return result
            }
    }

    companion object {
        fun createAction(cameraShares: CameraShares, cameraId: String): NavDirections =
            ActionShareNewEmailFragment(cameraShares, cameraId)
    }
}
