/*
 * Packs and unpacks the two arguments of the layouts-on-display screen. toBundle writes them under
 * fixed keys, and fromBundle reads them back under the same keys, so both sides must keep the keys
 * in step. fromBundle throws IllegalArgumentException when either argument is absent.
 */
package com.lornelix.core.ui.settings.bridge.view.layouts_on_display

import android.os.Bundle
import androidx.navigation.NavArgs
import com.lornelix.core.model.bridge.Bridge

/**
 * Arguments of the layouts-on-display screen, as actionBridgeLayoutsOnDisplay writes them:
 * "bridge" (Serializable) and "camerasIds".
 */
data class BridgeLayoutsOnDisplayFragmentArgs(
    val bridge: Bridge,
    val camerasIds: Array<String>,
) : NavArgs {

    /**
     * Bridge goes in as a Serializable and camerasIds as a String array.
     */
    fun toBundle(): Bundle = Bundle().apply {
        putSerializable("bridge", bridge)
        putStringArray("camerasIds", camerasIds)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BridgeLayoutsOnDisplayFragmentArgs {
            // Gives the bundle the app's class loader, so that the Serializable Bridge can be
            // resolved when it is read back.
            bundle.classLoader = BridgeLayoutsOnDisplayFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val bridge = bundle.getSerializable("bridge") as Bridge?
                ?: throw IllegalArgumentException("Required argument \"bridge\" is missing or null")
            // An empty array passes this check; only a missing or null array throws.
            val camerasIds = bundle.getStringArray("camerasIds")
                ?: throw IllegalArgumentException("Required argument \"camerasIds\" is missing or null")
            return BridgeLayoutsOnDisplayFragmentArgs(bridge, camerasIds)
        }
    }

    // Arrays compare by content.
    override fun equals(other: Any?): Boolean =
        other is BridgeLayoutsOnDisplayFragmentArgs && bridge == other.bridge && camerasIds.contentEquals(other.camerasIds)

    /**
     * Hashes the array by content, to match equals: two args with equal ids in separate arrays get
     * the same hash.
     */
    override fun hashCode(): Int = 31 * bridge.hashCode() + camerasIds.contentHashCode()
}
