/*
 * Builds the NavDirections used to leave a bridge settings screen for the options, information,
 * notes, metrics, transmit bandwidth and layouts-on-display destinations. Each factory in the
 * companion wraps its parameters in a data class. That class pairs an action resource id with an
 * arguments getter that builds a new Bundle on every read. Object arguments are written with
 * putParcelable when their type is Parcelable, else with putSerializable, else reading arguments
 * throws UnsupportedOperationException. The bundle keys must match the keys the destination reads
 * back, as BridgeTransmitBandwidthArgs reads "bridge".
 */
package app.bridge.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lornelix.core.model.bridge.Bridge
import com.lornelix.core.ui.settings.OptionsArgs
import com.lornelix.core.ui.settings.bridge.view.metrics.BridgeMetricType
import com.lornelix.core.ui.settings.information.InformationArgs
import com.lornelix.mobotix.android.R
import java.io.Serializable

/**
 * The private constructor keeps the outer class from being instantiated, so it only groups the
 * factories and the action classes.
 */
class BridgeSettingsDirections private constructor() {

    companion object {

        /**
         * Each factory returns the NavDirections interface, so callers pass the result to
         * navigation without naming the concrete action class.
         */
        fun actionOptionsFragment(data: OptionsArgs): NavDirections =
            ActionOptions(data)

        fun actionBridgeInformation(data: InformationArgs): NavDirections =
            ActionBridgeInformation(data)

        fun actionBridgeNotesFragment(notes: String?): NavDirections =
            ActionBridgeNotes(notes)

        fun actionBridgeMetrics(name: String, type: BridgeMetricType, bridge: Bridge): NavDirections =
            ActionBridgeMetrics(name, type, bridge)

        fun actionBridgeTransmitBandwidth(bridge: Bridge): NavDirections =
            ActionBridgeTransmitBandwidth(bridge)

        fun actionBridgeLayoutsOnDisplay(bridge: Bridge, camerasIds: Array<String>): NavDirections =
            ActionBridgeLayoutsOnDisplay(bridge, camerasIds)
    }

    /**
     * Sends one OptionsArgs value under the key "data" through the actionOptionsFragment action.
     */
    data class ActionOptions(
        val data: OptionsArgs
    ) : NavDirections {
        override val actionId = R.id.actionOptionsFragment

        @Suppress("CheckResult")
        override val arguments: Bundle
            get() = Bundle().apply {
                // The checks test the class, not the instance, so every instance takes the same
                // branch. Parcelable is tested first, so a type that implements both interfaces is
                // written with putParcelable. The else branch fails only when arguments is read,
                // not when the action is created.
                when {
                    Parcelable::class.java.isAssignableFrom(OptionsArgs::class.java) ->
                        putParcelable("data", data as Parcelable)

                    Serializable::class.java.isAssignableFrom(OptionsArgs::class.java) ->
                        putSerializable("data", data as Serializable)

                    else ->
                        throw UnsupportedOperationException(
                            OptionsArgs::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                        )
                }
            }

        /**
         * Replaces the generated data-class toString with a label that differs from the class
         * name. ActionBridgeInformation, ActionBridgeMetrics and the later actions keep the
         * generated toString.
         */
        override fun toString(): String = "ActionOptionsFragment(data=$data)"
    }

    /**
     * Sends one InformationArgs value under the key "data", chosen by the same
     * Parcelable-then-Serializable rule as ActionOptions.
     */
    data class ActionBridgeInformation(
        val data: InformationArgs
    ) : NavDirections {
        override val actionId = R.id.actionBridgeInformation

        @Suppress("CheckResult")
        override val arguments: Bundle
            get() = Bundle().apply {
                when {
                    Parcelable::class.java.isAssignableFrom(InformationArgs::class.java) ->
                        putParcelable("data", data as Parcelable)

                    Serializable::class.java.isAssignableFrom(InformationArgs::class.java) ->
                        putSerializable("data", data as Serializable)

                    else ->
                        throw UnsupportedOperationException(
                            InformationArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                }
            }
    }


    data class ActionBridgeNotes(
        val notes: String?
    ) : NavDirections {
        override val actionId = R.id.actionBridgeNotesFragment

        @Suppress("CheckResult")
        override val arguments: Bundle
            get() = Bundle().apply {
                // A null notes value is still written, so the key "notes" is present and holds
                // null.
                putString("notes", notes)
            }

        override fun toString(): String = "ActionBridgeNotesFragment(notes=$notes)"
    }

    /**
     * Carries three arguments. The name is written first, then type, then bridge, each under a key
     * equal to its property name.
     */
    data class ActionBridgeMetrics(
        val name: String,
        val type: BridgeMetricType,
        val bridge: Bridge
    ) : NavDirections {
        override val actionId = R.id.actionBridgeMetrics

        @Suppress("CheckResult")
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("name", name)
                // If BridgeMetricType is neither Parcelable nor Serializable, the exception leaves
                // the getter, and the Bundle that already holds name is discarded.
                when {
                    Parcelable::class.java.isAssignableFrom(BridgeMetricType::class.java) ->
                        putParcelable("type", type as Parcelable)

                    Serializable::class.java.isAssignableFrom(BridgeMetricType::class.java) ->
                        putSerializable("type", type as Serializable)

                    else ->
                        throw UnsupportedOperationException(
                            BridgeMetricType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                }
                when {
                    // Bridge goes through the same check here as in the transmit bandwidth and
                    // layouts actions, so all three store it under "bridge" in the same way.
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
    }

    /**
     * Its key "bridge" is the key BridgeTransmitBandwidthArgs.fromBundle requires, and a missing
     * key makes that reader throw.
     */
    data class ActionBridgeTransmitBandwidth(
        val bridge: Bridge,
    ) : NavDirections {
        override val actionId = R.id.actionBridgeTransmitBandwidth

        @Suppress("CheckResult")
        override val arguments: Bundle
            get() = Bundle().apply {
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
    }

    data class ActionBridgeLayoutsOnDisplay(
        val bridge: Bridge,
        val camerasIds: Array<String>,
    ) : NavDirections {
        override val actionId = R.id.actionBridgeLayoutsOnDisplay

        @Suppress("CheckResult")
        override val arguments: Bundle
            get() = Bundle().apply {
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
                // This runs after the bridge check, so it is reached only when Bridge passes that
                // check.
                putStringArray("camerasIds", camerasIds)
            }
    }
}
