/*
 * Carries the one bridge argument of the transmit bandwidth destination to and from a Bundle under
 * the key "bridge". toBundle uses the same Parcelable-then-Serializable choice as the matching
 * navigation action. fromBundle reverses that choice and rejects a missing or null value.
 */
package app.bridge.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lornelix.core.model.bridge.Bridge
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class BridgeTransmitBandwidthArgs(
    val bridge: Bridge
) : NavArgs {

    @Suppress("CheckResult")
    fun toBundle(): Bundle = Bundle().apply {
        when {
            Parcelable::class.java.isAssignableFrom(Bridge::class.java) ->
                putParcelable("bridge", bridge as Parcelable)

            Serializable::class.java.isAssignableFrom(Bridge::class.java) ->
                putSerializable("bridge", bridge as Serializable)

            else ->
                throw UnsupportedOperationException(
                    Bridge::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
        }

    }

    /**
     * The label names a fragment rather than this class and replaces the generated data-class
     * toString.
     */
    override fun toString(): String = "BridgeTransmitBandwidthFragmentArgs(bridge=$bridge)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BridgeTransmitBandwidthArgs {
            // The class loader is set before any read so that the stored Bridge can be
            // unmarshalled with this app's classes.
            bundle.setClassLoader(BridgeTransmitBandwidthArgs::class.java.classLoader)
            if (!bundle.containsKey("bridge")) {
                throw IllegalArgumentException("Required argument \"bridge\" is missing and does not have an android:defaultValue")
            }

            // bundle.get returns an untyped value that is cast to Bridge?. A value of another type
            // throws ClassCastException, and a stored null reaches the elvis and throws
            // IllegalArgumentException.
            val bridge: Bridge = when {
                Parcelable::class.java.isAssignableFrom(Bridge::class.java) || Serializable::class.java.isAssignableFrom(
                    Bridge::class.java
                ) -> bundle.get("bridge") as Bridge?

                else -> throw UnsupportedOperationException(
                    Bridge::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
                ?: throw IllegalArgumentException("Argument \"bridge\" is marked as non-null but was passed a null value.")

            return BridgeTransmitBandwidthArgs(bridge)
        }
    }
}
