package com.lornelix.core.model.search

import androidx.annotation.StringRes
import com.lornelix.mobotix.android.R
import java.io.Serializable

/**
 * One page of the search dialog: its tab [title] and the items searched on it.
 */
sealed class SearchContainer<T : SearchItem>(@StringRes val title: Int) : Serializable {

    abstract val items: List<T>

    /** A camera grid given by the caller. */
    class Cameras(override val items: List<SearchItem.Camera>) :
        SearchContainer<SearchItem.Camera>(R.string.Cameras)

    /** Cameras that the page loads from the server itself (too many to hand over). */
    class DownloadableCameras : SearchContainer<SearchItem.Camera>(R.string.Cameras) {
        override val items: List<SearchItem.Camera>
            get() = emptyList()
    }

    /** Names, such as tags or layouts, under the given title. */
    class Texts(@StringRes title: Int, override val items: List<SearchItem.Text>) :
        SearchContainer<SearchItem.Text>(title)

    /** The cameras on the map. */
    class MapCameras(override val items: List<SearchItem.Camera>) :
        SearchContainer<SearchItem.Camera>(R.string.Cameras)
}
