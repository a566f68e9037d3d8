/*
 * Carries the tags dialog's one required argument through a Bundle under the key "tags" and
 * compares instances by the array's contents.
 */
package com.lornelix.core.ui.dashboard.view.add_camera

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Argument of the tags dialog, as actionAddCameraTagsDialogFragment writes it: the current "tags".
 */
data class AddCameraTagsDialogFragmentArgs(
    val tags: Array<String>,
) : NavArgs {

    /**
     * The key must match the one fromBundle reads, or the dialog fails to open with its tags.
     */
    fun toBundle(): Bundle = Bundle().apply { putStringArray("tags", tags) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddCameraTagsDialogFragmentArgs {
            bundle.classLoader = AddCameraTagsDialogFragmentArgs::class.java.classLoader
            // A missing or null array throws rather than becoming an empty list.
            val tags = bundle.getStringArray("tags")
                ?: throw IllegalArgumentException("Required argument \"tags\" is missing or null")
            return AddCameraTagsDialogFragmentArgs(tags)
        }
    }

    /**
     * A data class would compare the Array by reference, so two args with the same tags would
     * differ; contentEquals and contentHashCode compare and hash the elements instead.
     */
    override fun equals(other: Any?): Boolean = other is AddCameraTagsDialogFragmentArgs && tags.contentEquals(other.tags)

    override fun hashCode(): Int = tags.contentHashCode()
}
