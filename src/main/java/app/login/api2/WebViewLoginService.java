/*
 * Gets a Retrofit instance from the given ApiClient, passing an OkHttp client built fresh by
 * OkHttpClientFactory, and creates the WebViewLoginApi proxy from it once in the constructor;
 * getUser only delegates to that proxy.
 */
package app.login.api2;

import com.lornelix.core.model.user.User;

import app.network.ApiClient;
import app.network.OkHttpClientFactory;

import io.reactivex.Single;

import retrofit2.Retrofit;

public final class WebViewLoginService {

    public final Retrofit retrofit;
    public final WebViewLoginApi api;

    public WebViewLoginService(ApiClient networkManager) {
        retrofit = networkManager.getRetrofitOrCreate(new OkHttpClientFactory(60000L).getBuilder().build());
        api = (WebViewLoginApi) retrofit.create(WebViewLoginApi.class);
    }

    public final Single<User> getUser() {
        return api.getUser();
    }
}
