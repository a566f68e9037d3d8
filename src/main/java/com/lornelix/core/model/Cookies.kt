package com.lornelix.core.model

import com.lornelix.core.data_manager.SessionManager
import app.util2.ServiceLocator

/**
 * The session cookies the server set when the user was authorized. They are kept in
 * SessionManager and sent with every later request (SetCookiesInterceptor) and image load.
 */
class Cookies(private val cookiesMap: Map<String, Cookie>) {

    fun getCookiesMap(): Map<String, Cookie>? = cookiesMap

    /** The value of the "auth_key" cookie, or an empty string when there is none. */
    val authKey: String
        get() = cookiesMap[AUTH_KEY]?.value ?: ""

    /** All cookies as one Cookie header value ("a=1; b=2"). */
    fun headerValue(): String = cookiesMap.values.joinToString("; ")

    companion object {
        const val AUTH_KEY = "auth_key"

        /** The Cookie header value of the session, or an empty string when signed out. */
        @JvmStatic
        val simplifiedCookiesString: String
            get() = SessionManager.getCookies()?.headerValue() ?: ""

        /**
         * Reads the Set-Cookie headers of a response and makes them the session cookies.
         * A response without cookies leaves the session cookies as they are.
         */
        @JvmStatic
        fun saveCookiesFromNetworkResponse(response: retrofit2.Response<*>) {
            val map = LinkedHashMap<String, Cookie>()
            SessionManager.getCookies()?.getCookiesMap()?.let { map.putAll(it) }
            var found = false
            for (header in response.headers().values("Set-Cookie")) {
                val pair = header.substringBefore(';')
                val name = pair.substringBefore('=').trim()
                if (name.isEmpty() || !pair.contains('=')) continue
                map[name] = Cookie(name, pair.substringAfter('=').trim())
                found = true
            }
            if (found) {
                val cookies = Cookies(map)
                SessionManager.setCookies(cookies)
                ServiceLocator.apiComponentProvider.cookieProvider.cookies = cookies.headerValue()
            }
        }
    }
}
