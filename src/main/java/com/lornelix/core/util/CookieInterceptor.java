/*
 * OkHttp interceptor that adds GlideTool.cookies as a Cookie header to each request made by the
 * Picasso client built in getPicasso.
 */
package com.lornelix.core.util;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public final class CookieInterceptor implements Interceptor {
    @Override
    @NotNull
    public Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();

        // Read on every request, so a refreshed cookie applies without rebuilding the client; a
        // null value adds no header.
        String cookie = GlideTool.cookies;
        if (cookie != null) {
            builder.addHeader("Cookie", cookie);
        }
        return chain.proceed(builder.build());
    }
}
