package com.lornelix.core.model.camera.briderio

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.net.URLDecoder
import java.net.URLEncoder

/**
 * A dewarped layout of a fisheye camera: the panes drawn from one source image. As a saved
 * viewport it also has a name, notes and tags, which the server keeps URL-encoded (UTF-8); the
 * decoded and encoded properties read and write them as plain text.
 */
data class Composite(
    /** Null for a viewport not saved yet. */
    @SerializedName("id") var id: String?,
    /** Aspect ratio of the composite. */
    @SerializedName("aspect") val aspect: Float? = null,
    @SerializedName("panes") var panes: Array<Pane>? = emptyArray(),
    @SerializedName("name") var name: String? = null,
    @SerializedName("notes") var notes: String? = null,
    @SerializedName("tags") var tags: Array<String>? = null
) : Serializable {

    val decodedName: String get() = decode(name)
    val decodedNotes: String get() = decode(notes)
    val decodedTags: Array<String> get() = tags?.map { decode(it) }?.toTypedArray() ?: emptyArray()

    /** Reads as the plain name; setting stores the text encoded. */
    var encodedName: String
        get() = decodedName
        set(value) {
            name = encode(value)
        }

    var encodedNotes: String
        get() = decodedNotes
        set(value) {
            notes = encode(value)
        }

    var encodedTags: Array<String>
        get() = decodedTags
        set(value) {
            tags = value.map { encode(it) }.toTypedArray()
        }

    companion object {
        private fun decode(text: String?): String = if (text == null) "" else URLDecoder.decode(text, "UTF-8")

        private fun encode(text: String): String = URLEncoder.encode(text, "UTF-8")

        /** A copy whose panes and tags arrays are its own, so editing it leaves the original as it was. */
        @JvmStatic
        fun clone(composite: Composite): Composite =
            composite.copy(panes = composite.panes?.copyOf(), tags = composite.tags?.copyOf())
    }
}
