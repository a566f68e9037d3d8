/*
 * Glide module and static helper that builds cookie-authenticated camera preview requests and
 * loads them into ImageViews, into TextureViews through a dewarping renderer, or as blocking
 * bitmaps. Each load gets its URL from getUrl, which first refreshes the cached cookie headers and
 * brand subdomain through getCookieBuilder. The URL then goes to Glide with those headers, or, in
 * the Picasso variants, to a Picasso client whose interceptor adds the same cookie. The static
 * fields cookies, lazyHeaders, brandSubdomain and picasso are shared caches written by the
 * synchronized Companion methods, and loadings lets the holder-aware targets drop late results.
 */
package com.lornelix.core.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.TextureView;
import android.widget.ImageView;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.module.AppGlideModule;
import com.lornelix.core.data_manager.SessionManager;
import com.lornelix.core.model.camera.briderio.Composite;
import com.lornelix.core.model.user.User;
import app.briderio.renderer.BriderioRenderer;
import com.lornelix.mobotix.android.R;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import app.util2.GlideUtils;
import app.util2.ServiceLocator;
import app.network.ServerSettings;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.LruResourceCache;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@GlideModule
public final class GlideTool extends AppGlideModule {
    @NotNull
    public static final String TIMESTAMP_FORMAT = "yyyyMMddHHmmss.000";
    public static final long CALL_TIMEOUT = 3;

    public static final boolean MOCK_IMAGES = false;
    /**
     * 1024 * 1024 * 10 = 10,485,760 bytes, used as the size of both the memory cache and the
     * bitmap pool.
     */
    public static final long MEMORY_CACHE = 1024 * 1024 * 10;
    /**
     * The cookie the cached headers were built from; it is compared with the provider's current
     * cookie to decide on a rebuild, and CookieInterceptor reads it on each Picasso request.
     */
    @Nullable
    public static String cookies;
    @Nullable
    public static LazyHeaders lazyHeaders;
    @Nullable
    public static Picasso picasso;
    public static int count = 0;
    public static int transaction;
    /**
     * Maps each holder id to the device most recently requested for it by a holder-aware load; a
     * new put for the same holder replaces the older device.
     */
    @NotNull
    public static final Map<Integer, String> loadings = new LinkedHashMap<>();

    /**
     * Used by getUrl in every URL; it is set to the current user's subdomain, or to "login" when
     * there is no user or no subdomain.
     */
    @Nullable
    public static String brandSubdomain;

    /**
     * Gives each holder-aware load its requestId, which is only passed on to log.
     */
    public static int mockCount = 0;

    /**
     * The single instance; its synchronized methods all lock on this one object, so header and
     * client rebuilds do not interleave.
     */
    @NotNull
    public static final Companion Companion = new Companion();

    @Override
    public void applyOptions(@NotNull Context context, @NotNull GlideBuilder builder) {
        builder.setLogLevel(6);
        builder.setMemoryCache(new LruResourceCache(MEMORY_CACHE));
        builder.setBitmapPool(new LruBitmapPool(MEMORY_CACHE));
    }

    /**
     * Loads the image at url with the session cookies and waits for it; for callers off the
     * main thread (the push service's notification preview). Throws when the load fails.
     */
    @NotNull
    public static Bitmap loadBitmapByUrl(@NotNull Context context, @NotNull String url) throws ExecutionException, InterruptedException {
        // Blocks until Glide has decoded the bitmap; a failed load surfaces as ExecutionException
        // from get().
        return GlideUtils.getRetriever(context).asBitmap()
                .load(new GlideUrl(url, Companion.getCookieBuilder()))
                .submit().get();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns the cached cookie headers, rebuilt together with the brand subdomain
         * whenever the session cookie has changed.
         */
        @NotNull
        public final synchronized LazyHeaders getCookieBuilder() {
            // The cached headers are reused only while they exist and the provider's cookie still
            // equals the one they were built with; in that case brandSubdomain keeps its last
            // value.
            if (lazyHeaders != null && Objects.equals(cookies, ServiceLocator.INSTANCE.getApiComponentProvider().getCookieProvider().getCookies())) {
                return lazyHeaders;
            } else {
                cookies = ServiceLocator.INSTANCE.getApiComponentProvider().getCookieProvider().getCookies();

                User user = SessionManager.Companion.getCurrentUser();
                String subdomain = user == null ? null : user.getBrandSubdomain();
                brandSubdomain = subdomain == null ? "login" : subdomain;

                lazyHeaders = (new LazyHeaders.Builder())
                        .addHeader("Cookie", cookies).build();

                return lazyHeaders;
            }
        }

        @NotNull
        public final synchronized Picasso getPicasso(@NotNull Context context) {
            if (picasso != null && Objects.equals(cookies, ServiceLocator.INSTANCE.getApiComponentProvider().getCookieProvider().getCookies())) {
                return picasso;
            } else {
                // Clearing the headers makes the next getCookieBuilder rebuild them and
                // brandSubdomain; without this it would see cookies already equal to the
                // provider's value and return headers built from the old cookie.
                lazyHeaders = null;
                cookies = ServiceLocator.INSTANCE.getApiComponentProvider().getCookieProvider().getCookies();
                OkHttpClient client = new OkHttpClient()
                        .newBuilder().callTimeout(CALL_TIMEOUT, TimeUnit.SECONDS)
                        .addInterceptor(new CookieInterceptor()).build();

                picasso = (new Picasso.Builder(context)).downloader(new OkHttp3Downloader(client)).build();

                return picasso;
            }
        }

        /**
         * Low quality image at the given timestamp, or the current high quality preview when none is given.
         */
        private synchronized String getUrl(@NotNull String deviceId, @Nullable String timestamp) {
            // Called for its side effect, which sets brandSubdomain before the URL below uses it.
            getCookieBuilder();
            if (timestamp == null) {
                // Example: device "7" with no timestamp gives ServerSettings.brandUrl's result
                // followed by
                // "/asset/prev/image.jpeg?asset_class=pre&id=7&timestamp=now&quality=high".
                return new StringBuilder(ServerSettings.brandUrl(brandSubdomain))
                        .append("/asset/prev/image.jpeg?asset_class=pre&id=").append(deviceId).append("&timestamp=")
                        .append("now")
                        .append("&quality=high").toString();
            } else {
                return new StringBuilder(ServerSettings.brandUrl(brandSubdomain))
                        .append("/asset/asset/image.jpeg?a=preview;time_limit=2000;mbx=;c=").append(deviceId).append(";q=low;t=")
                        .append(timestamp)
                        .toString();
            }
        }

        public final void loadByCameraIDBeforeGivenTimestamp(@NotNull Context context, @NotNull String deviceId, @NotNull ImageView imageView) {
            // Always passes a null timestamp, so this loads the current high-quality preview.
            String strUrl = getUrl(deviceId, null);
            GlideUrl url = new GlideUrl(strUrl, getCookieBuilder());
            GlideUtils.getRetriever(context).asBitmap()
                    .load(url)
                    .dontAnimate().into(new BitmapViewTarget(imageView));
        }

        /**
         * load low Quality by Timestamp
         */
        public final void loadByCameraId(@NotNull Context context, @NotNull String deviceId, @NotNull ImageView imageView, @Nullable String timestamp) {
            String strUrl = getUrl(deviceId, timestamp);
            GlideUrl url = new GlideUrl(strUrl, getCookieBuilder());
            // Glide's own ImageView target ties the request to the view, so a new load into the
            // same view replaces the earlier one, and clearImageView can cancel it.
            GlideUtils.getRetriever(context).load(url).into(imageView);
        }

        public final void loadBitmapByCameraId(@NotNull Context context, @NotNull String deviceId, @NotNull ImageView imageView, @Nullable String timestamp) {
            String strUrl = getUrl(deviceId, timestamp);
            GlideUrl url = new GlideUrl(strUrl, getCookieBuilder());
            GlideUtils.getRetriever(context).asBitmap()
                    .load(url)
                    .dontAnimate().into(new BitmapImageViewTarget(imageView));
        }

        public final void loadByCameraIdWithoutBlink(@Nullable Context context, @NotNull String deviceId, @NotNull ImageView imageView, @Nullable String timestamp) {
            // A null context ends the call before any URL is built or cookie is read.
            if (context == null) {
                return;
            }
            String strUrl = getUrl(deviceId, timestamp);
            GlideUrl url = new GlideUrl(strUrl, getCookieBuilder());

            GlideUtils.getRetriever(context).asBitmap()
                    .load(url)
                    .dontAnimate().into(new BitmapViewTarget2(imageView));
        }

        public final void loadBitmapByCameraIdBriderio(@NotNull Context context, @NotNull BriderioRenderer dewarper, @NotNull Composite composite, @NotNull String deviceId, int holderId, @NotNull TextureView textureView, @Nullable String timestamp) {
            String strUrl = getUrl(deviceId, timestamp);
            GlideUrl url = new GlideUrl(strUrl, getCookieBuilder());
            GlideUtils.getRetriever(context).asBitmap()
                    .load(url)
                    .dontAnimate().into(new BriderioBitmapTarget(dewarper, composite, textureView));
        }

        /**
         * Initial load, showing a grey placeholder while loading
         */
        public final void loadInitByCameraId(@NotNull Context context, @NotNull String deviceId, int holderId, @NotNull ImageView imageView, @Nullable String timestamp) {
            String strUrl = getUrl(deviceId, timestamp);

            GlideUrl url = new GlideUrl(strUrl, getCookieBuilder());

            // The id is read before the increment, so the first call gets 0 and the next one gets
            // 1.
            int requestId = mockCount;
            mockCount++;

            // Recorded before into() so the target's checks compare against this device; a later
            // call for the same holder overwrites it and makes this request's result stale.
            loadings.put(Integer.valueOf(holderId), deviceId);
            log("CALL INIT", deviceId, holderId, requestId);
            // The grey colour is handed to DrawableLoadTarget.onLoadStarted as the placeholder.
            GlideUtils.getRetriever(context).load(url).placeholder(R.color.cool_grey)
                    .into(new DrawableLoadTarget(holderId, deviceId, requestId, imageView));
        }

        /**
         * Bitmap load whose result is dropped when the holder has meanwhile been given another device
         */
        public final void loadBitmapByCameraId(@NotNull Context context, @NotNull String deviceId, int holderId, @NotNull ImageView imageView, @Nullable String timestamp) {
            String strUrl = getUrl(deviceId, timestamp);
            GlideUrl url = new GlideUrl(strUrl, getCookieBuilder());

            int requestId = mockCount;
            mockCount++;

            // Same holder bookkeeping as loadInitByCameraId, checked here by BitmapLoadTarget.
            loadings.put(Integer.valueOf(holderId), deviceId);
            log("CALL BITMAP", deviceId, holderId, requestId);
            GlideUtils.getRetriever(context).asBitmap()
                    .load(url)
                    .dontAnimate().into(new BitmapLoadTarget(holderId, deviceId, requestId, imageView));
        }

        public final void loadByUrl(@NotNull Context context, @NotNull String url, @NotNull ImageView imageView) {
            GlideUrl glideUrl = new GlideUrl(url, getCookieBuilder());
            GlideUtils.getRetriever(context).load(glideUrl).into(imageView);
        }

        public final void loadWithPicasso(@NotNull Context context, @NotNull String deviceId, int holderId, @NotNull ImageView imageView, @Nullable String timestamp) {
            String strUrl = getUrl(deviceId, timestamp);
            // Picasso gets the plain URL; the cookie comes from CookieInterceptor, which reads the
            // value getUrl has just refreshed.
            getPicasso(context).load(strUrl).into(new PicassoImageTarget(imageView));
        }

        public final void loadWithPicassoBriderio(@NotNull Context context, @NotNull BriderioRenderer dewarper, @NotNull Composite composite, @NotNull String deviceId, int holderId, @NotNull TextureView textureView, @Nullable String timestamp) {
            String strUrl = getUrl(deviceId, timestamp);
            getPicasso(context).load(strUrl).into(new PicassoBriderioTarget(dewarper, composite, textureView));
        }

        public final void clearImageView(@NotNull Context context, @NotNull ImageView imageView) {
            // Reaches only a request Glide has tied to this view, such as one from loadByCameraId
            // or loadByUrl; loads into custom targets are not cancelled.
            GlideUtils.getRetriever(context).clear(imageView);
        }

        // Does nothing.
        void log(String message, String deviceId, int holderId, int requestId) {
        }

        @NotNull
        public final Bitmap loadBitmapByUrl(@NotNull Context context, @NotNull String url) throws InterruptedException, ExecutionException {
            GlideUrl glideUrl = new GlideUrl(url, getCookieBuilder());
            // The same blocking request as the outer static loadBitmapByUrl.
            Object result = GlideUtils.getRetriever(context).asBitmap().load(glideUrl).submit().get();
            return (Bitmap) result;
        }
    }

}
