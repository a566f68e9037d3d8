package app.login.api2;

import com.lornelix.core.model.user.User;

import app.network.ApiClient;
import app.network.OkHttpClientFactory;

import j.c.i0;

import r.s;

public final class WebViewLoginService {

    public final s retrofit;
    public final WebViewLoginApi api;

    public WebViewLoginService(ApiClient networkManager) {
        // The API proxy is made once here from this instance, so every getUser call reuses it.
        retrofit = networkManager.getRetrofitOrCreate(new OkHttpClientFactory(60000L).builder().build());
        api = (WebViewLoginApi) retrofit.a(WebViewLoginApi.class);
    }

    public final i0<User> getUser() {
        return api.getUser();
    }
}
