/*
 * Wraps NotificationsApi with calls that supply the default platform and preview settings. The
 * constructor asks the ApiClient for a Retrofit instance, passing an OkHttp client built from
 * OkHttpClientFactory(60000L). It then creates the API service from that instance. Every method
 * goes through that one service.
 */
package app.notifications;

import app.network.ApiClient;
import app.network.OkHttpClientFactory;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationsClient {
    @org.jetbrains.annotations.NotNull
    public final retrofit2.Retrofit retrofit;
    @org.jetbrains.annotations.NotNull
    public final NotificationsApi api;

    public NotificationsClient(@org.jetbrains.annotations.NotNull ApiClient networkManager) {
        Intrinsics.checkNotNullParameter(networkManager, "networkManager");
        this.retrofit = networkManager.getRetrofitOrCreate((new OkHttpClientFactory(60000L)).getBuilder().build());
        Object service = this.retrofit.create(NotificationsApi.class);
        Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(NotificationsAPI::class.java)");
        this.api = (NotificationsApi)service;
    }

    @org.jetbrains.annotations.NotNull
    public final io.reactivex.Completable registerFcmToken(@org.jetbrains.annotations.NotNull String token, @org.jetbrains.annotations.NotNull String language, @org.jetbrains.annotations.NotNull String version) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(version, "version");
        // Mask 8 sets only the platform default, so the request carries platform android along
        // with the caller's token, language and version.
        return NotificationsApi.DefaultImpls.registerFcmToken$default(this.api, token, language, version, (String)null, 8, (Object)null);
    }

    @org.jetbrains.annotations.NotNull
    public final io.reactivex.Completable unregisterFcmToken(@org.jetbrains.annotations.NotNull String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        // Mask 2 makes platform default to android.
        return NotificationsApi.DefaultImpls.unregisterFcmToken$default(this.api, token, (String)null, 2, (Object)null);
    }

    @org.jetbrains.annotations.NotNull
    public final String getPrevUrl(@org.jetbrains.annotations.NotNull String cameraID, @org.jetbrains.annotations.NotNull String timestamp) {
        Intrinsics.checkNotNullParameter(cameraID, "cameraID");
        Intrinsics.checkNotNullParameter(timestamp, "timestamp");
        // Mask 28 gives asset class pre, quality high and an empty mbx; the Call is never
        // executed, only its request is built so the full URL with all five query parameters can
        // be read.
        return NotificationsApi.DefaultImpls.getPrev$default(this.api, cameraID, timestamp, (String)null, (String)null, (String)null, 28, (Object)null).request().url().toString();
    }
}
