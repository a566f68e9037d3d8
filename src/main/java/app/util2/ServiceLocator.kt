package app.util2

import app.network.ApiClient
import app.network.NetworkConfig
import app.network.OkHttpClientFactory
import app.network.ServerSettings
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * The one place the app gets its shared network parts from.
 */
object ServiceLocator {

    val apiComponentProvider = ApiComponentProvider()

    /** Counts that one screen publishes for others (the downloads list publishes its item count). */
    val determinant = Determinant()

    class Determinant {
        /** The number of download entries the downloads screen last loaded. */
        val count = Count()
    }

    class Count {
        /** The last value dispatched. */
        var value: Int = 0
            private set

        fun dispatch(value: Int) {
            this.value = value
        }
    }

    /** Provides the parts the API calls share. */
    class ApiComponentProvider {
        val cookieProvider = CookieProvider()

        private var apiClient: ApiClient? = null
        private var okHttpClient: OkHttpClient? = null

        /**
         * The client of the VMS API. Made on first use for the server of [ServerSettings]; it is
         * made again after the server setting changed.
         */
        @Synchronized
        fun apiClient(): ApiClient {
            val current = apiClient
            if (current != null && current.baseUrl == ServerSettings.brandUrl(brandSubdomain)) return current
            return ApiClient(ServerSettings.brandUrl(brandSubdomain)).also { apiClient = it }
        }

        /** Makes [apiClient] the client every later call gets. */
        @Synchronized
        fun configure(apiClient: ApiClient) {
            this.apiClient = apiClient
        }

        /** The brand of the signed-in user; the API host depends on it. */
        var brandSubdomain: String? = null
            private set

        /** The API host depends on the user's brand: later calls go to the brand's host. */
        @Synchronized
        fun updateBrandSubdomain(brandSubdomain: String?) {
            this.brandSubdomain = brandSubdomain
        }

        private val marginValues = MarginValues()

        /** The counts the layouts screen reports (layouts, tags, cameras, responder owners). */
        fun marginValues(): MarginValues = marginValues

        /** The Retrofit of [apiClient], built with the shared OkHttp client. */
        val retrofit: Retrofit
            get() = apiClient().getRetrofitOrCreate(okHttpClient())

        /** The OkHttp client the API calls share (error, auth and cookie interceptors). */
        @Synchronized
        fun okHttpClient(): OkHttpClient =
            okHttpClient ?: OkHttpClientFactory(NetworkConfig.DEFAULT_TIMEOUT_MS).getBuilder().build()
                .also { okHttpClient = it }
    }

    /**
     * Points the API at the host of the sign-in state [state]: "login" (after logout) is the
     * sign-in host the app starts with (no brand); any other value is the brand subdomain.
     */
    fun setLoginState(state: String) {
        apiComponentProvider.updateBrandSubdomain(if (state == "login") null else state)
    }

    /** Keeps the session cookies that image loads send with their requests. */
    class CookieProvider {
        /** The value of the Cookie header of the signed-in session, or null when signed out. */
        var cookies: String? = null
    }
}
