/*
 * Declares Retrofit endpoints for registering and removing a push token and for fetching a preview
 * image, plus static helpers that fill in default arguments. registerFcmToken sends a form-encoded
 * PUT, and unregisterFcmToken sends the token and platform as query parameters on a DELETE to the
 * same path. getPrev returns a Call for a JPEG that runs only when executed. The helpers in
 * DefaultImpls read a bit mask in which each set bit swaps one argument for its default.
 */
package app.notifications;

import okhttp3.ResponseBody;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * API for push token registration and notification preview images.
 */
public interface NotificationsApi {
    /**
     * Token, language, version and platform travel as form fields in the request body rather than
     * in the URL.
     */
    @retrofit2.http.FormUrlEncoded
    @PUT("/g/push_token")
    @org.jetbrains.annotations.NotNull
    io.reactivex.Completable registerFcmToken(@retrofit2.http.Field("token") @org.jetbrains.annotations.NotNull String token, @retrofit2.http.Field("language") @org.jetbrains.annotations.NotNull String language,
            @retrofit2.http.Field("version") @org.jetbrains.annotations.NotNull String version, @retrofit2.http.Field("platform") @org.jetbrains.annotations.NotNull String platform);

    @DELETE("/g/push_token")
    @org.jetbrains.annotations.NotNull
    io.reactivex.Completable unregisterFcmToken(@Query("token") @org.jetbrains.annotations.NotNull String token, @Query("platform") @org.jetbrains.annotations.NotNull String platform);

    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's path, while
     * the absolute /g/push_token paths replace that path.
     */
    @GET("asset/prev/image.jpeg")
    @org.jetbrains.annotations.NotNull
    retrofit2.Call<ResponseBody> getPrev(@Query("id") @org.jetbrains.annotations.NotNull String cameraID, @Query("timestamp") @org.jetbrains.annotations.NotNull String timestamp, @Query("asset_class") @org.jetbrains.annotations.NotNull String assetClass, @Query("quality") @org.jetbrains.annotations.NotNull String quality, @Query("mbx") @org.jetbrains.annotations.NotNull String mbx);

    // Default-argument variants: each mask bit selects the default for that parameter.
    final class DefaultImpls {
        public static io.reactivex.Completable registerFcmToken$default(NotificationsApi api, String token, String language, String version, String platform, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: registerFCMToken");
            }
            // Bit 8 marks the fourth parameter, so only platform can take a default, which is
            // android.
            return api.registerFcmToken(token, language, version, (mask & 8) != 0 ? "android" : platform);
        }

        public static retrofit2.Call getPrev$default(NotificationsApi api, String cameraID, String timestamp, String assetClass, String quality, String mbx, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPrev");
            }
            // Bit 4 picks asset class pre, bit 8 picks quality high and bit 0x10 picks an empty
            // mbx; mask 28 (4+8+16) takes all three defaults.
            return api.getPrev(cameraID, timestamp, (mask & 4) != 0 ? "pre" : assetClass, (mask & 8) != 0 ? "high" : quality, (mask & 0x10) != 0 ? "" : mbx);
        }

        public static io.reactivex.Completable unregisterFcmToken$default(NotificationsApi api, String token, String platform, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: unregisterFCMToken");
            }
            // Bit 2 marks the second parameter, replacing platform with android.
            return api.unregisterFcmToken(token, (mask & 2) != 0 ? "android" : platform);
        }
    }
}
