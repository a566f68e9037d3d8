/*
 * Pairs a Fetch observer with a flag saying whether added downloads are included. Two instances
 * are equal, and hash alike, whenever they wrap the same observer, so sets and maps keyed by them
 * ignore the flag.
 */
package app.download

import com.tonyodev.fetch2core.FetchObserver

class ActiveDownloadInfo(
    val fetchObserver: FetchObserver<Boolean>,
    val includeAddedDownloads: Boolean
) {

    // equality and hash only consider the observer
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ActiveDownloadInfo
        return fetchObserver == other.fetchObserver
    }

    override fun hashCode(): Int {
        return fetchObserver.hashCode()
    }

    override fun toString(): String {
        return "ActiveDownloadInfo(fetchObserver=$fetchObserver, includeAddedDownloads=$includeAddedDownloads)"
    }
}
