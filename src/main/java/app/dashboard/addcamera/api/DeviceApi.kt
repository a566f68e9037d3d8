package app.dashboard.addcamera.api

import com.lornelix.core.model.bridge.request.AddBridgeRequest
import com.lornelix.core.model.bridge.request.AddCameraRequest
import com.lornelix.core.model.device.Device
import com.lornelix.core.model.feedback.FeedbackRequest
import com.lornelix.core.model.managedswitch.ManagedSwitch
import com.lornelix.core.model.managedswitch.ManagedSwitchPortRequest
import com.lornelix.core.model.managedswitch.ManagedSwitchRequest
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * The VMS calls of the dashboard: devices, managed switches, adding bridges and cameras, and
 * support requests.
 */
interface DeviceApi {

    @DELETE("/g/device")
    fun deleteDevice(@Query("id") deviceId: String): Completable

    @GET("/g/list/devices?is_tags_included=true")
    fun listDevices(): Single<Array<Device>>

    @GET("/g/managed_switch/list?is_detailed=true")
    fun listManagedSwitches(): Single<Array<ManagedSwitch>>

    @GET("/g/managed_switch")
    fun getManagedSwitch(@Query("guid") guid: String): Single<ManagedSwitch>

    /** Turns ports on or off, or cycles their power. */
    @POST("/g/managed_switch/control")
    fun controlManagedSwitchPort(@Body request: ManagedSwitchPortRequest): Completable

    /** Stores the switch's name. */
    @POST("/g/managed_switch")
    fun createManagedSwitch(@Body request: ManagedSwitchRequest): Completable

    @POST("/g/feedback")
    fun sendFeedback(@Body request: FeedbackRequest): Completable

    /** Attaches a bridge to the account by its connect id. */
    @PUT("/g/device")
    fun addBridge(@Body request: AddBridgeRequest): Completable

    /** Adds a camera to a bridge. */
    @PUT("/g/device")
    fun addCamera(@Body request: AddCameraRequest): Completable
}
