package app.metrics;

import com.lornelix.core.model.metric.BridgeMetricsResponse;
import com.lornelix.core.model.metric.CameraMetricsResponse;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import r.z.f_2;
import r.z.t;

/**
 * Both requests send the device id under the name id.
 */
public interface MetricsApiService {

	@f_2("/g/metric/camerabandwidth")
	@NotNull
	Single<CameraMetricsResponse> getCameraBandwidth(@t("id") @NotNull String cameraId);

	/**
	 * startDate is sent unchanged as start_timestamp.
	 */
	@f_2("/g/metric/bridgebandwidth")
	@NotNull
	Single<BridgeMetricsResponse> getBridgeBandwidth(@t("id") @NotNull String bridgeId, @t("start_timestamp") @NotNull String startDate);
}
