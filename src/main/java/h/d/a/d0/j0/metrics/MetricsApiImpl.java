/*
 * Implements the metrics lookups by null-checking each argument and handing it straight to the
 * wrapped client, whose Single is returned unchanged.
 */
package h.d.a.d0.j0.metrics;

import app.metrics.MetricsClient;

import com.lornelix.core.model.metric.BridgeMetricsResponse;
import com.lornelix.core.model.metric.CameraMetricsResponse;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class MetricsApiImpl implements MetricsApi {

    @NotNull
    public final MetricsClient metricsApiClient;

    public MetricsApiImpl(@NotNull MetricsClient metricsApiClient) {
        // A null client fails here at construction, not on a later fetch.
        Intrinsics.checkNotNullParameter(metricsApiClient, "metricsAPIClient");
        this.metricsApiClient = metricsApiClient;
    }

    @Override
    @NotNull
    public Single<CameraMetricsResponse> getCameraMetrics(@NotNull String cameraId) {
        Intrinsics.checkNotNullParameter(cameraId, "cameraId");
        // No caching, retry or scheduling is added; subscribers get the client's Single as it is.
        return metricsApiClient.fetchCameraMetrics(cameraId);
    }

    @Override
    @NotNull
    public Single<BridgeMetricsResponse> getBridgeMetrics(@NotNull String bridgeId, @NotNull String startDate) {
        // Both arguments are checked before the client is called, so a null throws at once rather
        // than inside the stream.
        Intrinsics.checkNotNullParameter(bridgeId, "bridgeId");
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        return metricsApiClient.fetchBridgeMetrics(bridgeId, startDate);
    }
}
