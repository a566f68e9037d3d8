package app.network

/**
 * The one setting that holds the VMS server address. By default it is the code's own hosts:
 * the API at https://api.vms.example and, once a user is signed in, the brand host
 * https://BRAND.videocloud.example for the API, camera images and video. A run or test that
 * talks to another server (the stand-in server on 127.0.0.1) sets [baseUrl]; every address the
 * app builds then goes to that server.
 */
object ServerSettings {

    const val DEFAULT_BASE_URL = "https://api.vms.example"

    /** The address of the VMS server (scheme, host and port, no trailing slash). */
    @JvmStatic
    var baseUrl: String = DEFAULT_BASE_URL

    /**
     * The address of a brand's server: https://BRAND.videocloud.example by default, the set
     * [baseUrl] when it was changed. A null or empty brand gives [baseUrl].
     */
    @JvmStatic
    fun brandUrl(brandSubdomain: String?): String =
        if (baseUrl != DEFAULT_BASE_URL || brandSubdomain.isNullOrEmpty()) baseUrl
        else "https://$brandSubdomain.videocloud.example"
}
