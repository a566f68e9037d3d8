package app.notifications;

import app.network.ApiClient;
import app.network.OkHttpClientFactory;

import l.m2.w.f0;

public final class NotificationsClient {
    @q.g.a.d
    public final r.s retrofit;
    @q.g.a.d
    public final NotificationsApi api;

    public NotificationsClient(@q.g.a.d ApiClient networkManager) {
        f0.e(networkManager, "networkManager");
        this.retrofit = networkManager.getRetrofitOrCreate((new OkHttpClientFactory(60000L)).getBuilder().a());
        Object service = this.retrofit.a(NotificationsApi.class);
        f0.d(service, "retrofit.create(NotificationsAPI::class.java)");
        this.api = (NotificationsApi)service;
    }

    @q.g.a.d
    public final j.c.a registerFcmToken(@q.g.a.d String token, @q.g.a.d String language, @q.g.a.d String version) {
        f0.e(token, "token");
        f0.e(language, "language");
        f0.e(version, "version");
        // Mask 8 discards the null platform passed here and sends "android" instead.
        return NotificationsApi.DefaultImpls.registerFcmToken$default(this.api, token, language, version, (String)null, 8, (Object)null);
    }

    @q.g.a.d
    public final j.c.a unregisterFcmToken(@q.g.a.d String token) {
        f0.e(token, "token");
        // Mask 2 replaces the null platform with "android".
        return NotificationsApi.DefaultImpls.unregisterFcmToken$default(this.api, token, (String)null, 2, (Object)null);
    }

    @q.g.a.d
    public final String getPrevUrl(@q.g.a.d String cameraID, @q.g.a.d String timestamp) {
        f0.e(cameraID, "cameraID");
        f0.e(timestamp, "timestamp");
        // Mask 28 is 4 | 8 | 16, so assetClass, quality and mbx take their defaults. Only cameraID
        // and timestamp vary, and the result is returned as a string without being executed here.
        return NotificationsApi.DefaultImpls.getPrev$default(this.api, cameraID, timestamp, (String)null, (String)null, (String)null, 28, (Object)null).S().n().toString();
    }
}
