package com.lornelix.core.model.layout

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A layout with its panes and settings, as GET /g/layout returns it and PUT/POST /g/layout take it.
 */
data class FullLayout(
    /** Null for a layout not created on the server yet. */
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("configuration") var configuration: LayoutConfiguration? = null,
    @SerializedName("types") val types: Array<String>? = null,
    /** The signed-in user's permission letters on this layout. */
    @SerializedName("permissions") val permissions: String? = null
) : Serializable {

    /**
     * Access changes for users, sent with POST /g/layout: ["M", userId, "R"] grants the user read
     * access, ["D", userId] takes it away.
     */
    @SerializedName("user_access")
    var userAccess: Array<Array<String>>? = null

    /** A layout change that only grants or revokes users' access to the layout [layoutId]. */
    constructor(layoutId: String?, userAccess: Array<Array<String>>?) : this(id = layoutId) {
        this.userAccess = userAccess
    }

    companion object {
        /**
         * The aspect ratio a layout's camera_aspect_ratio setting (height / width, "0.5625" or
         * "0.75") stands for: "4:3" for 0.75, else "16:9".
         */
        @JvmStatic
        fun getAspectRatio(cameraAspectRatio: String?): String =
            if (cameraAspectRatio?.toFloatOrNull() == 0.75f) "4:3" else "16:9"
    }
}
