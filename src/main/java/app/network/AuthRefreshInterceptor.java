/*
 * Watches responses to requests outside the image and authentication paths for HTTP 401 and, at
 * most once per five-second cooldown, sends a root Unauthorized navigation event flagged with
 * whether ten seconds have passed since the last refresh. Timing state lives in static fields
 * shared by every instance; lastRefreshMillis changes only through its setter, never in intercept.
 */
package app.network;

import app.navigation2.NavigatorKt;
import app.navigation.event.RootNavigationEvent;

import kotlin.text.StringsKt;

import okhttp3.Response;

public final class AuthRefreshInterceptor implements okhttp3.Interceptor {
    public static final int REFRESH_INTERVAL_MS = 10000;
    public static final int ERROR_COOLDOWN_MS = 5000;
    public static long lastUnauthorizedMillis;
    public static long lastRefreshMillis;
    @org.jetbrains.annotations.NotNull()
    public static final AuthRefreshInterceptor INSTANCE = new AuthRefreshInterceptor();
    
    private final boolean isUnauthorized(okhttp3.Response response) {
        return response.code() == 401;
    }
    
    private final boolean isRefreshDue() {
        // Strict comparison: with lastRefreshMillis at 1000, this is false at 11000 ms and true
        // from 11001 ms.
        return lastRefreshMillis + REFRESH_INTERVAL_MS < System.currentTimeMillis();
    }
    
    public final long getLastUnauthorizedMillis() {
        return lastUnauthorizedMillis;
    }
    
    public final long getLastRefreshMillis() {
        return lastRefreshMillis;
    }
    
    public final void setLastUnauthorizedMillis(long millis) {
        lastUnauthorizedMillis = millis;
    }
    
    public final void setLastRefreshMillis(long millis) {
        lastRefreshMillis = millis;
    }
    
    // Image and authentication requests are not watched for 401 responses
    private final boolean shouldIntercept(okhttp3.Interceptor.Chain chain) {
        // Case-sensitive substring match on the encoded path, so any path containing one of these
        // segments anywhere is skipped.
        return !StringsKt.contains(chain.request().url().encodedPath(), "/image.jpeg", false)
                && !StringsKt.contains(chain.request().url().encodedPath(), "/authenticate", false)
                && !StringsKt.contains(chain.request().url().encodedPath(), "/two_factor_authenticate", false)
                && !StringsKt.contains(chain.request().url().encodedPath(), "/authorize", false);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public okhttp3.Response intercept(@org.jetbrains.annotations.NotNull()
    okhttp3.Interceptor.Chain chain) throws java.io.IOException {
        if (!shouldIntercept(chain)) {
            return chain.proceed(chain.request());
        }
        Response response = chain.proceed(chain.request());
        response.code();
        boolean navigate = false;
        if (isUnauthorized(response)) {
            synchronized (AuthRefreshInterceptor.class) {
                // Check and update happen under the class lock so concurrent 401s inside one
                // cooldown trigger a single event; since the field starts at 0, the first 401
                // always qualifies.
                if (lastUnauthorizedMillis + ERROR_COOLDOWN_MS < System.currentTimeMillis()) {
                    lastUnauthorizedMillis = System.currentTimeMillis();
                    navigate = true;
                }
            }
        }
        if (navigate) {
            // Navigation runs outside the lock; the response is returned unchanged whether or not
            // an event fires.
            NavigatorKt.navigateFrom$default(new RootNavigationEvent.Unauthorized(isRefreshDue()), null, 1, null);
        }
        return response;
    }
}
