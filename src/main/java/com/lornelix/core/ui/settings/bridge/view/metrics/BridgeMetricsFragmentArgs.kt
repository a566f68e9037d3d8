/*
 * Packs and unpacks the three arguments of the bridge metrics screen. toBundle and fromBundle use
 * the same keys, so a change to one must be made in the other. fromBundle rejects a missing or
 * null value of any argument with IllegalArgumentException.
 */
package com.lornelix.core.ui.settings.bridge.view.metrics

import android.os.Bundle
import androidx.navigation.NavArgs
import com.lornelix.core.model.bridge.Bridge

/**
 * Arguments of the bridge metrics screen, as actionBridgeMetrics writes them: the title "name",
 * the metric "type" and the "bridge".
 */
data class BridgeMetricsFragmentArgs(
    val name: String,
    val type: BridgeMetricType,
    val bridge: Bridge,
) : NavArgs {

    /**
     * The enum type and the Bridge are stored as Serializable values, and the name as a plain
     * String.
     */
    fun toBundle(): Bundle = Bundle().apply {
        putString("name", name)
        putSerializable("type", type)
        putSerializable("bridge", bridge)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BridgeMetricsFragmentArgs {
            // Sets the class loader before the reads below, so that BridgeMetricType and Bridge
            // can be deserialized.
            bundle.classLoader = BridgeMetricsFragmentArgs::class.java.classLoader
            val name = bundle.getString("name")
                ?: throw IllegalArgumentException("Required argument \"name\" is missing or null")
            // The cast also accepts null, which the elvis operator then turns into the
            // missing-argument exception.
            @Suppress("DEPRECATION")
            val type = bundle.getSerializable("type") as BridgeMetricType?
                ?: throw IllegalArgumentException("Required argument \"type\" is missing or null")
            @Suppress("DEPRECATION")
            val bridge = bundle.getSerializable("bridge") as Bridge?
                ?: throw IllegalArgumentException("Required argument \"bridge\" is missing or null")
            return BridgeMetricsFragmentArgs(name, type, bridge)
        }
    }
}
