/*
 * Declares metrics lookups for a camera by id and for a bridge by id from a start date, each as
 * one Rx Single.
 */
package h.d.a.d0.j0.metrics;

import com.lornelix.core.model.metric.BridgeMetricsResponse;
import com.lornelix.core.model.metric.CameraMetricsResponse;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface MetricsApi {

    @NotNull
    Single<CameraMetricsResponse> getCameraMetrics(@NotNull String cameraId);

    @NotNull
    Single<BridgeMetricsResponse> getBridgeMetrics(@NotNull String bridgeId, @NotNull String startDate);
}
