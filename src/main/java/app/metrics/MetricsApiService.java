/*
 * Declares two Retrofit GET endpoints for bandwidth metrics: one for a camera by id, and one for a
 * bridge by id and start timestamp. Each returns a Single that sends its request on subscription.
 */
package app.metrics;

import com.lornelix.core.model.metric.BridgeMetricsResponse;
import com.lornelix.core.model.metric.CameraMetricsResponse;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MetricsApiService {

	@GET("/g/metric/camerabandwidth")
	@NotNull
	Single<CameraMetricsResponse> getCameraBandwidth(@Query("id") @NotNull String cameraId);

	/**
	 * startDate is sent as the start_timestamp query value exactly as passed; no format is applied
	 * here.
	 */
	@GET("/g/metric/bridgebandwidth")
	@NotNull
	Single<BridgeMetricsResponse> getBridgeBandwidth(@Query("id") @NotNull String bridgeId, @Query("start_timestamp") @NotNull String startDate);
}
