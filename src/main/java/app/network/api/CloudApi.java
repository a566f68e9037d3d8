package app.network.api;

import com.lornelix.core.model.camera.request.AllCamerasRequest;
import com.lornelix.core.model.device.Device;
import com.lornelix.core.model.layout.AuditLayoutRequest;
import com.lornelix.core.model.layout.FullLayout;
import com.lornelix.core.model.layout.Layout;

import io.reactivex.Completable;
import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 *
 * Retrofit endpoints for devices, layouts, analytics snapshots and camera actions.
 */
public interface CloudApi {

    /**
     *
     * Lists the devices with their tags included.
     * @return  a [Single] object containing an array of [Device] objects
     */
    @GET("/g/list/devices?is_tags_included=true")
    @NotNull
    Single<Device[]> getDevices();

    /**
     *
     * Lists the layouts.
     * @return    a [Single] object containing an array of [Layout] objects
     */
    @NotNull
    @GET("/g/layout/list")
    Single<Layout[]> getLayouts();

    /**
     * Fetches the layout with the given id.
     * @param layoutId the ID of the layout
     */
    @NotNull
    @GET("/g/layout")
    Single<FullLayout> getLayout(@NotNull @Query("id") String layoutId);

    /**
     * Updates a layout.
     * @param layout the layout that needs to be updated
     */
    @NotNull
    @PUT("/g/layout")
    Single<FullLayout> updateLayout(@NotNull @Body FullLayout layout);

    /**
     *
     * Deletes a layout.
     * @param layoutId the ID of the layout that needs to be deleted
     * @return a [Completable] object
     */
    @NotNull
    @DELETE("/g/layout")
    Completable deleteLayout(@NotNull @Query("id") String layoutId);

    /**
     *
     * Creates a layout.
     * @param layout the layout to send
     * @return a [Completable] object
     */
    @NotNull
    @POST("/g/layout")
    Completable createLayout(@NotNull @Body FullLayout layout);

    /**
     *
     * Fetches an analytics snapshot for a device between two timestamps.
     * @param deviceId the ID of the device
     * @param startTimestamp the start of the time range
     * @param endTimestamp the end of the time range
     * @param namespace the analytics namespace
     * @param inName the "in" counter name
     * @param outName the "out" counter name
     * @return     a [Single] object
     */
    @NotNull
    @GET("/g/analytics/snapshot")
    Single<Object[][]> getAnalyticsSnapshot(@NotNull @Query("device_id") String deviceId,
                                            @NotNull @Query("start_timestamp") String startTimestamp,
                                            @NotNull @Query("end_timestamp") String endTimestamp,
                                            @NotNull @Query("namespace") String namespace,
                                            @NotNull @Query("in_name") String inName,
                                            @NotNull @Query("out_name") String outName);

    /**
     *
     * Sends a client audit record for a layout.
     * @param request the audit request
     * @return a [Completable] object
     */
    @NotNull
    @PUT("/g/api/v2/ClientAudit")
    Completable logClientAudit(@NotNull @Body AuditLayoutRequest request);

    /**
     *
     * Turns the cameras of the request on.
     * @param request the request object
     * @return     a [Completable] object
     */
    @NotNull
    @POST("/g/action/allon")
    Completable turnAllOn(@NotNull @Body AllCamerasRequest request);

    /**
     *
     * Turns the cameras of the request off.
     * @param request the request object
     * @return    a [Completable] object
     */
    @NotNull
    @POST("/g/action/alloff")
    Completable turnAllOff(@NotNull @Body AllCamerasRequest request);
}
