/*
 * Wraps HistoryBrowserApi and fills in fixed query values, so callers pass only camera or device
 * ids and times. Image, video list and PTZ calls go through the DefaultImpls helpers with masks
 * that select defaults. Analytics calls pass the namespace and names directly, and
 * getVideosInRange converts Joda DateTime values to strings first.
 */
package app.history.api;

import com.lornelix.core.model.camera.ptz.PtzState;
import com.lornelix.core.model.history_browser.AnalyticsResponse;
import com.lornelix.core.model.history_browser.CameraDisplayable;
import com.lornelix.core.model.history_browser.Video;

import app.network.ApiClient;
import app.network.OkHttpClientFactory;
import h.d.a.c0.e.download.body.DownloadVideoBody;
import history.browser.util.DateTimeUtil;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import okhttp3.ResponseBody;

import org.joda.time.DateTime;

import retrofit2.Response;
import retrofit2.Retrofit;

public final class HistoryBrowserRepository {

    public final Retrofit retrofit;
    public final HistoryBrowserApi api;

    public HistoryBrowserRepository(ApiClient networkManager) {
        // Uses the same client set-up as DownloadRepository; create needs the Retrofit built on
        // this line.
        retrofit = networkManager.getRetrofitOrCreate(new OkHttpClientFactory(60000L).getBuilder().build());
        api = retrofit.create(HistoryBrowserApi.class);
    }

    public final Single<CameraDisplayable> getCamera(String cameraId) {
        return api.getCamera(cameraId);
    }

    /**
     * Kotlin default-argument helper: bit 4 of {@code mask} makes {@code useAssetImage} false.
     */
    public static Single getCameraImage$default(HistoryBrowserRepository repository, String cameraId, String timestamp,
            boolean useAssetImage, int mask, Object marker) {
        // Unlike the interface helpers, this one ignores marker and never throws for a super call.
        // With mask 4, getCameraImage(id, t) fetches the prev image.
        return repository.getCameraImage(cameraId, timestamp, (mask & 4) != 0 ? false : useAssetImage);
    }

    /**
     * Chooses the asset path when useAssetImage is true and the prev path otherwise. Both pass
     * mask 28, so screen, asset class and quality take their defaults and the nulls passed for
     * them are never sent.
     */
    public final Single<Response<ResponseBody>> getCameraImage(String cameraId, String timestamp, boolean useAssetImage) {
        return useAssetImage
                ? HistoryBrowserApi.DefaultImpls.getAssetImage$default(api, cameraId, timestamp, null, null, null, 28, null)
                : HistoryBrowserApi.DefaultImpls.getPrevImage$default(api, cameraId, timestamp, null, null, null, 28, null);
    }

    public final Completable downloadVideo(DownloadVideoBody downloadVideoBody) {
        return api.downloadVideo(downloadVideoBody);
    }

    public final Single<Object[][]> getAnalytics(String deviceId, String timestampStart, String timestampEnd) {
        // The namespace, in name and out name are fixed at "101", "in" and "out", the same values
        // getAnalyticsHistory passes.
        return api.getAnalytics(deviceId, timestampStart, timestampEnd, "101", "in", "out");
    }

    public final Single<List<Video>> getVideos(String cameraId, String startTimestamp, String endTimestamp) {
        return HistoryBrowserApi.DefaultImpls.getVideos$default(api, cameraId, startTimestamp, endTimestamp, null, 8, null);
    }

    public final Single<AnalyticsResponse> getAnalyticsHistory(String deviceId, String timestampStart, String timestampEnd) {
        return api.getAnalyticsHistory(deviceId, timestampStart, timestampEnd, "101", "in", "out");
    }

    public final Single<PtzState> getCameraCommandState(String cameraId) {
        return HistoryBrowserApi.DefaultImpls.getCameraCommandState$default(api, cameraId, null, null, 6, null);
    }

    public final Completable moveCamera(String cameraId, String coordinates) {
        return HistoryBrowserApi.DefaultImpls.getCameraCommandMove$default(api, cameraId, coordinates, null, 4, null);
    }

    public final Single<List<Video>> getVideosInRange(String cameraId, DateTime start, DateTime end) {
        // Converts both ends with DateTimeUtil.toTimestamp before making the same mask-8 call as
        // getVideos, so options is "coalesce" here too.
        return HistoryBrowserApi.DefaultImpls.getVideos$default(api, cameraId, DateTimeUtil.INSTANCE.toTimestamp(start),
                DateTimeUtil.INSTANCE.toTimestamp(end), null, 8, null);
    }
}
