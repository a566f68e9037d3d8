package app.bridge.api;

import com.lornelix.core.model.bridge.Bridge;
import com.lornelix.core.model.bridge.request.BridgeCamerasRequest;
import com.lornelix.core.model.bridge.request.BridgeRequest;
import com.lornelix.core.model.metric.BridgeMetricsResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * L'interface des apis concernent les bridges ( une gateway / hub / bridge )
 */
public interface BridgeApi {

    /**
     * Mettre à jour les paramètres du bridge
     * @param bridge paramètres du bridge
     * @return Completable
     */
    @POST("/g/device")
    @NotNull
    Completable updateBridge(@Body @NotNull BridgeRequest bridge);

    /**
     * Récupérer les informations du bridge
     * @param id, on a besoin d'un identifiant
     * @return Single
     */
    @GET("/g/device")
    @NotNull
    Single<Bridge> getBridge(@Query("id") @NotNull String id);

    /**
     * Récupérer les métrics du bridge
     * @param id, on a besoin d'un identifiant
     * @param fromTimestamp la date de base à partir de laquelle, on récupère les données
     * @return Single
     */
    @GET("/g/metric/bridgebandwidth")
    @NotNull
    Single<BridgeMetricsResponse> getBridgeMetrics(@Query("id") @NotNull String id, @Query("start_timestamp") @NotNull String fromTimestamp);

    /**
     * Activer turn all de tous les cams connecter à la gateway
     * @param bridge paramètres passé de la requête
     * @return Completable
     */
    @POST("/g/action/allon")
    @NotNull
    Completable turnAllOn(@Body @NotNull BridgeCamerasRequest bridge);

    /**
     * Désactiver turn all de tous les cams connecter à la gateway
     * @param bridge paramètres passé de la requête
     * @return Completable
     */
    @POST("/g/action/alloff")
    @NotNull
    Completable turnAllOff(@Body @NotNull BridgeCamerasRequest bridge);

    /**
     * Supprimer le bridge de l'account
     * @param id, on a besoin d'un identifiant
     * @return Completable
     */
    @DELETE("/g/device")
    @NotNull
    Completable deleteBridge(@Query("id") @NotNull String id);
}
