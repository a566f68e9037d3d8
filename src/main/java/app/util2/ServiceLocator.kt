package app.util2

/**
 * The one place the app gets its shared network parts from.
 */
object ServiceLocator {

    val apiComponentProvider = ApiComponentProvider()

    /** Provides the parts the API calls share. */
    class ApiComponentProvider {
        val cookieProvider = CookieProvider()
    }

    /** Keeps the session cookies that image loads send with their requests. */
    class CookieProvider {
        /** The value of the Cookie header of the signed-in session, or null when signed out. */
        var cookies: String? = null
    }
}
