package app.download.api;

import com.lornelix.core.model.account.AccountResponse;
import com.lornelix.core.model.download.Download;
import com.lornelix.core.model.download.DownloadRequest;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit endpoints for download notifications, starting video downloads and account lookup.
 */
public interface DownloadApi {

    @GET("/g/uinotification")
    Single<List<Download>> getUiNotifications();

    /**
     * Completable: any response body is ignored and only success or failure is reported.
     */
    @POST("/g/video_download")
    Completable downloadVideo(@Body DownloadRequest downloadRequest);

    @GET("/g/account")
    Single<AccountResponse> getAccount(@Query("id") String accountId);
}
