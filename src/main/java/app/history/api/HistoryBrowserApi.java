/*
 * Retrofit declarations for camera details, analytics, recorded video lists, still images, PTZ
 * commands and video download requests. DefaultImpls holds Kotlin default-argument helpers. Each
 * reads a bit mask where bit 1 << i stands for the i-th argument after the receiver, and swaps in
 * a fixed default when that bit is set. HistoryBrowserRepository calls these helpers with masks
 * such as 28, 8, 6 and 4 instead of passing every query value itself.
 */
package app.history.api;

import com.lornelix.core.model.camera.ptz.PtzState;
import com.lornelix.core.model.history_browser.AnalyticsNamespace;
import com.lornelix.core.model.history_browser.AnalyticsResponse;
import com.lornelix.core.model.history_browser.CameraDisplayable;
import com.lornelix.core.model.history_browser.Video;

import h.d.a.c0.e.download.body.DownloadVideoBody;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HistoryBrowserApi {
    @GET("/g/device")
    Single<CameraDisplayable> getCamera(@Query("id") String cameraId);

    /**
     * Returns the analytics rows as a raw two-dimensional Object array, so callers must check each
     * cell's type themselves.
     */
    @GET("/g/analytics/snapshot")
    Single<Object[][]> getAnalytics(@Query("device_id") String deviceId,
                                    @Query("start_timestamp") String timestampStart,
                                    @Query("end_timestamp") String timestampEnd,
                                    @Query("namespace") String namespace,
                                    @Query("in_name") String inName,
                                    @Query("out_name") String outName);

    @GET("/asset/list/video")
    Single<List<Video>> getVideos(@Query("id") String cameraId,
                                  @Query("start_timestamp") String startTimestamp,
                                  @Query("end_timestamp") String endTimestamp,
                                  @Query("options") String options);

    /**
     * Wrapped in Response, so a non-2xx reply is emitted as a value with isSuccessful false rather
     * than as an error, and the headers stay readable.
     */
    @GET("asset/asset/image.jpeg")
    Single<Response<ResponseBody>> getAssetImage(@Query("id") String cameraId,
                                                 @Query("timestamp") String timestamp,
                                                 @Query("screen") String screen,
                                                 @Query("asset_class") String assetClass,
                                                 @Query("quality") String quality);

    @GET("asset/prev/image.jpeg")
    Single<Response<ResponseBody>> getPrevImage(@Query("id") String cameraId,
                                                @Query("timestamp") String timestamp,
                                                @Query("screen") String screen,
                                                @Query("asset_class") String assetClass,
                                                @Query("quality") String quality);

    @GET("/g/analytics/history")
    Single<AnalyticsResponse> getAnalyticsHistory(@Query("device_id") String deviceId,
                                                  @Query("start_timestamp") String timestampStart,
                                                  @Query("end_timestamp") String timestampEnd,
                                                  @Query("namespace") String namespace,
                                                  @Query("in_name") String inName,
                                                  @Query("out_name") String outName);

    /**
     * The same endpoint serves both PTZ reads and moves; only the meaning of the "a" argument and
     * the return type differ between the two methods.
     */
    @GET("/camera/command")
    Single<PtzState> getCameraCommandState(@Query("c") String cameraId,
                                           @Query("a") String action,
                                           @Query("t") String type);

    @GET("/camera/command")
    Completable getCameraCommandMove(@Query("c") String cameraId,
                                     @Query("a") String coordinates,
                                     @Query("t") String type);

    /**
     * Without a leading slash, Retrofit resolves this path against the base URL's path rather than
     * the host root.
     */
    @POST("g/video_download")
    Completable downloadVideo(@Body DownloadVideoBody downloadVideoBody);

    /**
     * Kotlin default-argument helpers; each bit set in {@code mask} replaces the matching argument with its default.
     */
    final class DefaultImpls {
        /**
         * Bit 8 is the fourth argument, options; when it is set the query uses "coalesce". A
         * non-null marker means a super call, which this helper rejects with
         * UnsupportedOperationException.
         */
        public static Single<List<Video>> getVideos$default(HistoryBrowserApi api, String cameraId, String startTimestamp,
                String endTimestamp, String options, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getVideos");
            }
            return api.getVideos(cameraId, startTimestamp, endTimestamp, (mask & 8) != 0 ? "coalesce" : options);
        }

        public static Single<Response<ResponseBody>> getPrevImage$default(HistoryBrowserApi api, String cameraId,
                String timestamp, String screen, String assetClass, String quality, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPrevImage");
            }
            // Bits 4, 8 and 0x10 cover screen, assetClass and quality. With mask 28 (4+8+16), as
            // the repository passes, the call uses the TRACKING namespace value, "thumb" and
            // "low", and only cameraId and timestamp come from the caller.
            return api.getPrevImage(cameraId, timestamp, (mask & 4) != 0 ? AnalyticsNamespace.TRACKING.getValue() : screen,
                    (mask & 8) != 0 ? "thumb" : assetClass, (mask & 0x10) != 0 ? "low" : quality);
        }

        public static Single<Response<ResponseBody>> getAssetImage$default(HistoryBrowserApi api, String cameraId,
                String timestamp, String screen, String assetClass, String quality, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAssetImage");
            }
            // Uses the same masks as getPrevImage, so mask 28 likewise yields the TRACKING value,
            // "thumb" and "low" for this path.
            return api.getAssetImage(cameraId, timestamp, (mask & 4) != 0 ? AnalyticsNamespace.TRACKING.getValue() : screen,
                    (mask & 8) != 0 ? "thumb" : assetClass, (mask & 0x10) != 0 ? "low" : quality);
        }

        public static Single<PtzState> getCameraCommandState$default(HistoryBrowserApi api, String cameraId,
                String action, String type, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCameraCommandState");
            }
            // Bit 2 replaces action with the fixed string and bit 4 replaces type with "ptz". Mask
            // 6 sets both, leaving cameraId as the only caller value.
            return api.getCameraCommandState(cameraId, (mask & 2) != 0 ? "WydzdGF0dXMnXQ==" : action,
                    (mask & 4) != 0 ? "ptz" : type);
        }

        public static Completable getCameraCommandMove$default(HistoryBrowserApi api, String cameraId,
                String coordinates, String type, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCameraCommandMove");
            }
            // Only type has a default here: bit 4 gives "ptz". Coordinates always come from the
            // caller, so mask 4 from moveCamera changes just the type.
            return api.getCameraCommandMove(cameraId, coordinates, (mask & 4) != 0 ? "ptz" : type);
        }
    }
}
