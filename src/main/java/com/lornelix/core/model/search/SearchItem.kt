/*
 * Matches a search query against items by case-insensitive substring; each subtype checks its own
 * data, so callers can filter mixed Text and Camera items through one contains method.
 */
package com.lornelix.core.model.search

import com.lornelix.core.model.device.Device
import java.io.Serializable
import java.util.Locale

abstract class SearchItem {
    data class Text(
            val id: String? = null,
            val data: String,
    ) : SearchItem(), Serializable {
        /**
         * Both sides are lowercased with the default locale, so "Door" matches the query "oOR".
         */
        override fun contains(value: String): Boolean =
                data.lowercase(Locale.getDefault()).contains(value.lowercase(Locale.getDefault()))
    }
    data class Camera(
            val data: Device,
    ) : SearchItem(), Serializable {
        override fun contains(value: String): Boolean {
            val lowerCaseInput = value.lowercase(Locale.getDefault())
            // Only the first entry of the first bridge-id group is checked; a missing one becomes
            // empty and is skipped below.
            val bridgeId = data.superTags.bridgeId?.getOrNull(0)?.getOrNull(0) ?: ""

            // One matching field is enough; id and bridge id are compared as stored, without
            // lowercasing.
            return data.name.lowercase(Locale.getDefault()).contains(lowerCaseInput) ||
                    data.id.contains(lowerCaseInput) ||
                    data.tags?.any { it.lowercase(Locale.getDefault()).contains(lowerCaseInput) } == true ||
                    data.superTags.bridge?.lowercase(Locale.getDefault())?.contains(lowerCaseInput) == true ||
                    data.superTags.location?.lowercase(Locale.getDefault())?.contains(lowerCaseInput) == true ||
                    (bridgeId.isNotBlank() && bridgeId.contains(lowerCaseInput))
        }
    }

    abstract fun contains(value: String): Boolean
}
