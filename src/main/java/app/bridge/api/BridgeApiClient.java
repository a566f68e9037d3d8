package app.bridge.api;

import app.network.ApiClient;
import app.network.OkHttpClientFactory;

import com.google.gson.Gson;
import com.lornelix.core.model.bridge.Bridge;
import com.lornelix.core.model.bridge.BridgeSettingValue;
import com.lornelix.core.model.bridge.request.BridgeCamerasRequest;
import com.lornelix.core.model.bridge.request.BridgeRequest;
import com.lornelix.core.model.metric.BridgeMetricsResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import retrofit2.Retrofit;

/**
 * The bridge calls of the VMS (BridgeApi) over the app's shared Retrofit client. The returned
 * Singles and Completables run on the client's io scheduler; callers choose where to observe.
 */
public final class BridgeApiClient {

    @NotNull
    public final BridgeApi api;

    public BridgeApiClient(@NotNull ApiClient networkManager) {
        // Same client setup as the other repositories: the shared Retrofit, built on first use.
        Retrofit retrofit = networkManager.getRetrofitOrCreate(new OkHttpClientFactory(60000L).getBuilder().build());
        this.api = retrofit.create(BridgeApi.class);
    }

    @NotNull
    public final Single<Bridge> getBridge(@NotNull String id) {
        return api.getBridge(id);
    }

    @NotNull
    public final Completable updateBridge(@NotNull BridgeRequest request) {
        return api.updateBridge(request);
    }

    @NotNull
    public final Completable deleteBridge(@NotNull String id) {
        return api.deleteBridge(id);
    }

    @NotNull
    public final Completable turnOnAllCameras(@NotNull BridgeCamerasRequest request) {
        return api.turnAllOn(request);
    }

    @NotNull
    public final Completable turnOffAllCameras(@NotNull BridgeCamerasRequest request) {
        return api.turnAllOff(request);
    }

    /**
     * Metrics from fromTimestamp (yyyyMMddHHmmss.SSS, UTC) until now.
     */
    @NotNull
    public final Single<BridgeMetricsResponse> getBridgeMetrics(@NotNull String id, @NotNull String fromTimestamp) {
        return api.getBridgeMetrics(id, fromTimestamp);
    }

    /** Reads the bridge again (GET /g/device), so its camera list is current. */
    @NotNull
    public final Completable getBridgeCameras(@NotNull BridgeCamerasRequest request) {
        return api.getBridge(request.getBridgeId()).ignoreElement();
    }

    @NotNull
    public final Completable refreshBridgeCameras(@NotNull BridgeCamerasRequest request) {
        return getBridgeCameras(request);
    }

    /** A bridge update that adds the given setting to the bridge's parameters. */
    @NotNull
    public final BridgeRequest createSettingsRequest(@NotNull BridgeSettingValue settingValue, @NotNull String bridgeId) {
        return new BridgeRequest(bridgeId, null, null, null, new Gson().toJson(settingValue), null, null);
    }

    @NotNull
    public final Completable updateSettings(@NotNull BridgeRequest request) {
        return api.updateBridge(request);
    }
}
