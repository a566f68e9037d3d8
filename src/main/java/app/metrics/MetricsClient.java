/*
 * Builds a Retrofit service for the metrics endpoints once, in the constructor. Each fetch method
 * then forwards its arguments unchanged to that service and returns the resulting Single, which
 * sends no request until someone subscribes.
 */
package app.metrics;

import com.lornelix.core.model.metric.BridgeMetricsResponse;
import com.lornelix.core.model.metric.CameraMetricsResponse;

import app.network.ApiClient;
import app.network.OkHttpClientFactory;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import retrofit2.Retrofit;

public final class MetricsClient {
    public final MetricsApiService service;
    public final Retrofit retrofit;

    /**
     * @param networkManager the {@link ApiClient} used to make all requests.
     */
    public MetricsClient(@NotNull ApiClient networkManager) {
        // The Retrofit instance comes from ApiClient, which is given a new OkHttp client built
        // from a factory created with 60 * 1000L, which equals 60000.
        this.retrofit = networkManager.getRetrofitOrCreate(new OkHttpClientFactory(60 * 1000L).getBuilder().build());
        // retrofit must be assigned first, because create builds the service implementation from
        // it.
        this.service = this.retrofit.create(MetricsApiService.class);
    }

    @NotNull
    public final Single<CameraMetricsResponse> fetchCameraMetrics(@NotNull String cameraId) {
        return this.service.getCameraBandwidth(cameraId);
    }

    @NotNull
    public final Single<BridgeMetricsResponse> fetchBridgeMetrics(@NotNull String bridgeId, @NotNull String startDate) {
        return this.service.getBridgeBandwidth(bridgeId, startDate);
    }
}
