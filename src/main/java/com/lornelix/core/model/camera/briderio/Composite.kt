package com.lornelix.core.model.camera.briderio

import android.os.Parcelable
import android.util.Base64
import kotlinx.android.parcel.Parcelize
import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * A dewarped layout of a fisheye camera: the panes drawn from one source image. As a saved
 * viewport it also has a name, notes and tags, which the server keeps Base64-encoded (UTF-8), as
 * ViewportPresets writes them; the decoded and encoded properties read and write them as text.
 */
@Parcelize
data class Composite @JvmOverloads constructor(
    /** Null for a viewport not saved yet. */
    @SerializedName("id") var id: String?,
    @SerializedName("name") var name: String? = null,
    /** Aspect ratio of the composite. */
    @SerializedName("aspect") val aspect: Float? = null,
    @SerializedName("panes") var panes: Array<Pane>? = emptyArray(),
    @SerializedName("notes") var notes: String? = null,
    @SerializedName("tags") var tags: Array<String>? = null
) : Parcelable, Serializable {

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
        private fun decode(text: String?): String = if (text == null) "" else String(Base64.decode(text, Base64.DEFAULT), Charsets.UTF_8)

        private fun encode(text: String): String = Base64.encodeToString(text.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

        /** A copy whose panes and tags arrays are its own, so editing it leaves the original as it was. */
        @JvmStatic
        fun clone(composite: Composite): Composite =
            composite.copy(panes = composite.panes?.copyOf(), tags = composite.tags?.copyOf())
    }
}
