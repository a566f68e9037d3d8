/*
 * Wraps a Retrofit DeviceApi for device, managed switch, bridge, camera and feedback calls. The
 * API is created once in init from the client's Retrofit. Each method builds a request model and
 * returns the Rx Single or Completable from DeviceApi, so no request goes out until the caller
 * subscribes. getDevicesAndSwitches is the one method that combines calls, and it turns a failure
 * of either list into an empty array.
 */
package app.dashboard.addcamera.api

import app.network.ApiClient
import app.network.OkHttpClientFactory
import com.lornelix.core.model.bridge.request.AddBridgeRequest
import com.lornelix.core.model.bridge.request.AddCameraRequest
import com.lornelix.core.model.bridge.request.AddCameraSettingsRequest
import com.lornelix.core.model.device.Device
import com.lornelix.core.model.feedback.FeedbackRequest
import com.lornelix.core.model.managedswitch.ManagedSwitch
import com.lornelix.core.model.managedswitch.ManagedSwitchPortRequest
import com.lornelix.core.model.managedswitch.ManagedSwitchRequest
import io.reactivex.Completable
import io.reactivex.rxkotlin.Singles
import io.reactivex.Single
import retrofit2.Retrofit

class VmsRepository(networkManager: ApiClient) {
    private val vmsRetrofitClient: Retrofit
    private val deviceApi: DeviceApi

    fun deleteDevice(deviceId: String): Completable = deviceApi.deleteDevice(deviceId)

    companion object {
        // Fallback for getDevicesAndSwitches: the error is dropped and an empty device list stands
        // in, so a failed device request does not fail the pair.
        private fun emptyDevicesOnError(it: Throwable): Array<Device> {
            return emptyArray()
        }

        // Same fallback for the switch list.
        private fun emptySwitchesOnError(it: Throwable): Array<ManagedSwitch> {
            return emptyArray()
        }
    }

    fun getDevices(): Single<Array<Device>> = deviceApi.listDevices()

    fun getManagedSwitches(): Single<Array<ManagedSwitch>> = deviceApi.listManagedSwitches()

    fun getDevicesAndSwitches(): Single<Pair<Array<Device>, Array<ManagedSwitch>>> {
        val devicesObservable = getDevices().onErrorReturn(::emptyDevicesOnError)
        val switchesObservable = getManagedSwitches().onErrorReturn(::emptySwitchesOnError)
        // zip emits one Pair once both sources finish; if only the switch request fails, the
        // result is Pair(devices, emptyArray()).
        return Singles.zip(devicesObservable, switchesObservable)
    }

    fun getManagedSwitch(guid: String): Single<ManagedSwitch> = deviceApi.getManagedSwitch(guid)

    fun setPortEnabled(managedSwitch: ManagedSwitch, portIndex: String, enabled: Boolean): Completable {
        val commandType = if (enabled) {
            ManagedSwitchPortRequest.CommandType.ENABLE
        } else {
            ManagedSwitchPortRequest.CommandType.DISABLE
        }
        // A single port index is sent as a one-element array, with ENABLE when enabled is true and
        // DISABLE otherwise.
        return deviceApi.controlManagedSwitchPort(ManagedSwitchPortRequest(managedSwitch.guid, arrayOf(portIndex), commandType))
    }

    fun sendFeedback(title: String, message: String): Completable = deviceApi.sendFeedback(FeedbackRequest(title, message))

    fun rebootPorts(managedSwitch: ManagedSwitch, enabled: Boolean): Completable {
        val ports: Array<String> = if (enabled) {
            // Every port of the switch is listed. This runs when rebootPorts is called, before any
            // subscription, so a port with a null index throws at that point.
            managedSwitch.ports.map { it.index!! }.toTypedArray()
        } else {
            // With enabled false, a REBOOT command goes out with an empty port list.
            emptyArray()
        }
        val commandType = ManagedSwitchPortRequest.CommandType.REBOOT
        return deviceApi.controlManagedSwitchPort(ManagedSwitchPortRequest(managedSwitch.guid, ports, commandType))
    }

    /**
     * Renaming sends the switch's existing guid with the new name through createManagedSwitch.
     */
    fun renameSwitch(managedSwitch: ManagedSwitch, name: String): Completable = deviceApi.createManagedSwitch(ManagedSwitchRequest(managedSwitch.guid, name))

    fun addBridge(name: String, connectId: String): Completable = deviceApi.addBridge(AddBridgeRequest(name, connectId))

    fun addCamera(name: String, bridgeId: String, username: String?, password: String?, rtspIpAddress: String, rtspPort: String, rtspStream: String?, substateSupported: String?, tags: Array<String>? = null): Completable = deviceApi.addCamera(
        AddCameraRequest(
            name,
            AddCameraSettingsRequest(bridgeId, username, password, rtspIpAddress, rtspPort, rtspStream, substateSupported),
            tags,
        ),
    )

    /**
     * Unlike addCamera, this fills guid, devPortId and videoResId by name and leaves the RTSP
     * fields at the request's defaults; substateWarning is stored as the raw substream setting.
     */
    fun addCameraWithSettings(name: String, bridgeId: String, username: String?, password: String?, guid: String, devPortId: Int, videoResId: Int?, substateWarning: String?, tags: Array<String>): Completable {
        return deviceApi.addCamera(
            AddCameraRequest(
                name,
                AddCameraSettingsRequest(
                    bridgeId,
                    username,
                    password,
                    guid = guid, devPortId = devPortId, videoResId = videoResId, substreamSupportedSettingRaw = substateWarning),
                tags,
            ),
        )
    }

    /**
     * Adds cameras the bridge found (one request per camera guid, all on the same port and with
     * the same credentials); [url] is the RTSP address, [videoUrl] the stream, and [channel] the
     * recorder channel of a CMVR bridge (null otherwise).
     */
    fun addAvailableCameras(cameraName: String, bridgeId: String, url: String, username: String?, password: String?, port: Int, channel: Int?, videoUrl: String?, cameraGuids: Array<String>, tags: Array<String>? = null): Completable =
        Completable.merge(cameraGuids.map { guid ->
            deviceApi.addCamera(
                AddCameraRequest(
                    cameraName,
                    AddCameraSettingsRequest(
                        bridgeId, username, password,
                        rtspIpAddress = url, rtspPort = port.toString(), rtspStream = videoUrl,
                        guid = guid, devPortId = channel,
                    ),
                    tags,
                ),
            )
        })

    /**
     * Runs at construction and assigns both vals above. The Retrofit comes from
     * getRetrofitOrCreate with a client built by OkHttpClientFactory(60000L), and deviceApi is the
     * proxy that every request method here goes through.
     */
    init {
        val retrofit = networkManager.getRetrofitOrCreate(
            OkHttpClientFactory(60000L).getBuilder().build(),
        )
        vmsRetrofitClient = retrofit
        deviceApi = retrofit.create(DeviceApi::class.java)
    }
}
