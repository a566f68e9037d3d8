/*
 * Holds a bridge's active settings, user settings and active filter names, read from JSON by Gson
 * under snake_case keys and storable through Java serialization. Because the filters are an array,
 * equals, hashCode and toString are overridden to use its elements rather than its identity, so
 * two instances with the same filter names compare, hash and print alike.
 */
package com.lornelix.core.model.bridge

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BridgeParameters(
    @SerializedName("active_settings")
    var bridgeActiveSettings: BridgeActiveSettings?,
    @SerializedName("user_settings")
    var bridgeUserSettings: BridgeUserSettings?,
    @SerializedName("active_filters")
    var activeFilters: Array<String>?,
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BridgeParameters

        if (bridgeActiveSettings != other.bridgeActiveSettings) return false
        if (bridgeUserSettings != other.bridgeUserSettings) return false
        // Filters are compared by content, and null matches only null
        if (!activeFilters.contentEquals(other.activeFilters)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bridgeActiveSettings?.hashCode() ?: 0
        result = 31 * result + (bridgeUserSettings?.hashCode() ?: 0)
        // Each field is folded in as 31 * result plus its hash, with 0 for null, so an instance
        // with all three fields null hashes to 0.
        result = 31 * result + (activeFilters?.contentHashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // contentToString lists the filter elements, or prints null when the array is null.
        return "BridgeParameters(bridgeActiveSettings=$bridgeActiveSettings, bridgeUserSettings=$bridgeUserSettings, activeFilters=${activeFilters.contentToString()})"
    }
}
