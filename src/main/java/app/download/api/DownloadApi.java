/*
 * Retrofit declarations for the download list, for requesting and fetching a prepared video, and
 * for account details. Each call returns an RxJava Single or Completable that runs only when
 * subscribed.
 */
package app.download.api;

import com.lornelix.core.model.account.AccountResponse;
import com.lornelix.core.model.download.Download;
import com.lornelix.core.model.download.DownloadRequest;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

public interface DownloadApi {

    @GET("/g/uinotification")
    Single<List<Download>> getUiNotifications();

    /**
     * A POST to this path asks for a download, while the GET below fetches the prepared file by
     * key.
     */
    @POST("/g/video_download")
    Completable downloadVideo(@Body DownloadRequest downloadRequest);

    /**
     * The prepared file of a download, streamed so that a large video is not held in memory.
     */
    @Streaming
    @GET("/g/video_download")
    Single<ResponseBody> getDownloadFile(@Query("id") String downloadKey);

    @GET("/g/account")
    Single<AccountResponse> getAccount(@Query("id") String accountId);
}
