/*
 * Creates the download Retrofit service from the given ApiClient and forwards each call to it
 * unchanged, so callers receive exactly the Single or Completable the interface returns.
 */
package app.download.api;

import com.lornelix.core.model.account.AccountResponse;
import com.lornelix.core.model.download.Download;
import com.lornelix.core.model.download.DownloadRequest;

import app.network.ApiClient;
import app.network.OkHttpClientFactory;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;

public final class DownloadRepository {

    public final Retrofit retrofit;
    public final DownloadApi api;

    public DownloadRepository(ApiClient networkManager) {
        // Builds an OkHttp client from OkHttpClientFactory with 60000L and hands it to
        // getRetrofitOrCreate, as HistoryBrowserRepository also does. The Retrofit must exist
        // before create runs on the next line.
        retrofit = networkManager.getRetrofitOrCreate(new OkHttpClientFactory(60000L).getBuilder().build());
        api = retrofit.create(DownloadApi.class);
    }

    public final Single<List<Download>> getDownloads() {
        return api.getUiNotifications();
    }

    public final Completable downloadVideo(DownloadRequest downloadRequest) {
        return api.downloadVideo(downloadRequest);
    }

    public final Single<ResponseBody> getDownloadFile(String downloadKey) {
        return api.getDownloadFile(downloadKey);
    }

    public final Single<AccountResponse> getAccount(String accountId) {
        return api.getAccount(accountId);
    }
}
