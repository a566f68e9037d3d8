package com.lornelix.core.ui.maps.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.lornelix.core.model.device.Device
import com.lornelix.core.model.device.Viewport
import app.dashboard.addcamera.api.VmsRepository
import com.lornelix.core.util.DeviceStatusBitmaskUtil
import app.util2.ServiceLocator
import app.util2.State
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import kotlin.math.PI
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/**
 * ViewModel for the maps screen.
 */
class MapsViewModel(application: Application) : AndroidViewModel(application) {
    private val apiClient = VmsRepository(ServiceLocator.apiComponentProvider.apiClient())
    
    /** List of floors available for the user to select */
    var availableFloors: MutableList<Int> = mutableListOf()
    
    /** Devices handed over through [readyToDraw] */
    private val camerasData: MutableLiveData<List<Device>?> = MutableLiveData(null)
    
    /** Device and location information we got from the API, with its current state to indicate loading etc */
    private val _camerasDataState: MutableLiveData<State<List<Device>>> =
        MutableLiveData(State.loading())
    val camerasDataState: LiveData<State<List<Device>>> = _camerasDataState
    
    /** Latest WebSockets message we got from the API */
    var webSocketsData: String? = null
    
    val mapReady = MutableLiveData(false)
    val deviceDataReady = MutableLiveData(false)
    val viewportsDataReady = MutableLiveData(false)
    
    /** Metadata, but as viewports */
    val viewports = MutableLiveData<List<Viewport>>()
    
    /**
     * The cameras to draw. Only emitted once the device list has been set and the map is ready,
     * whichever of the two happens first.
     */
    val camerasToDraw: LiveData<List<Device>> = MediatorLiveData<List<Device>>().apply {
        fun update() {
            val cameras = camerasData.value ?: return
            // A null mapReady passes this check, so only an explicit false holds the cameras back.
            // Both sources call update(), so whichever of the two arrives last triggers the
            // emission.
            if (mapReady.value == false) {
                return
            }
            value = cameras
        }
        addSource(camerasData) { update() }
        addSource(mapReady) { update() }
        update()
    }
    
    private val compositeDisposable = CompositeDisposable()
    
    /** Resets the ready flags of the device and viewport data */
    fun clearPreviewData() {
        deviceDataReady.value = false
        viewportsDataReady.value = false
    }
    
    /** Hands over the devices to draw once the map is ready */
    fun readyToDraw(data: List<Device>) {
        camerasData.value = data
    }
    
    init {
        fetchCameras()
    }
    
    private fun fetchCameras() {
        _camerasDataState.postValue(State.loading())
        
        // 1. Ask for all of the current cameras
        apiClient.getDevices()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ devices ->
                // 2. Only keep the cameras that have an actual location
                val data = devices.filter {
                    it.location != null && it.location.lat != null && it.location.lng != null && it.isCamera
                }
                
                // 3. Let the UI know
                _camerasDataState.postValue(State.success(data))
            }, { throwable ->
                _camerasDataState.postValue(
                    State.error(throwable.message ?: "Can't fetch cameras"))
            })
            .addTo(compositeDisposable)
    }
    
    override fun onCleared() {
        super.onCleared()
        // Disposes the device request if it is still running.
        compositeDisposable.clear()
    }
    
    /**
     * Looks at the current list of cameras and determines which ones we should draw (based on the selected floor)
     * @param cameras Devices to filter
     */
    fun filterByFloor(cameras: List<Device>): List<Device> {
        // When a floor is selected, devices without a floor are excluded.
        return if (selectedFloor != null) {
            cameras.filter { it.location?.floor == selectedFloor }
        } else {
            cameras
        }
    }
    
    // When set, only the cameras that are not online are drawn
    var filterPerStatus = false
    
    fun toggleStatusFilter() {
        filterPerStatus = !filterPerStatus
    }
    
    /**
     * Looks at the current list of cameras and determines which ones we should draw (based on their status)
     * @param cameras Devices to filter
     */
    fun filterByStatus(cameras: List<Device>): List<Device> {
        return if (filterPerStatus) {
            cameras.filter {
                // Every status other than ONLINE is kept.
                DeviceStatusBitmaskUtil.getCameraStatus(it.deviceStatus) != DeviceStatusBitmaskUtil.CameraStatus.ONLINE
            }
        } else {
            cameras
        }
    }
    
    /**
     * Reduces the latest websockets data to the entry of a single camera.
     */
    fun filterWebSocketData(deviceId: String): String? {
        return try {
            val gson = Gson()
            val json = gson.fromJson(webSocketsData, JsonObject::class.java)
            val jsonData = json.getAsJsonObject("data")
            // The keys are copied with toList() before removing, so the key set is not changed
            // while it is being iterated. For example, data {a, b, c} with deviceId "b" leaves
            // data {b}. A null webSocketsData or a missing "data" object ends in the catch block
            // and returns null.
            jsonData.keySet()
                .toList()
                .filter { id -> id != deviceId }
                .forEach { exclude -> jsonData.remove(exclude) }
            json.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    
    /**
     * Returns the device details for the given ID
     * @param id The ID of the device
     */
    fun findDeviceForId(id: String?): Device? {
        if (id == null) {
            return null
        }
        // This searches only the list handed to readyToDraw(), not the fetched state, so it
        // returns null until readyToDraw() has been called.
        return camerasData.value?.firstOrNull { it.id == id }
    }
    
    /** Sets the "pre" value of the device with the given ID */
    fun updatePreForDeviceId(id: String, pre: String) {
        // Changes the Device object in place, so nothing is emitted to observers.
        findDeviceForId(id)?.apply { this.pre = pre }
    }
    
    fun findOffsetForCameraById(id: String): Int {
        // 0 when the camera is unknown or no list has been handed over yet.
        return camerasData.value?.firstOrNull { it.id == id }?.timezoneOffset ?: 0
    }
    
    fun findStatusForCameraById(id: String): DeviceStatusBitmaskUtil.CameraStatus? {
        return camerasData.value?.firstOrNull { it.id == id }?.deviceStatus
            ?.let { DeviceStatusBitmaskUtil.getCameraStatus(it) }
    }
    
    var selectedFloor: Int? = null
    fun createAvailableFloors(data: List<Device>) {
        // Null floors are dropped and first-seen order is kept. For example, floors [2, null, 2,
        // 1] give [2, 1].
        availableFloors =
            data.asSequence().distinctBy { it.location?.floor }.map { it.location?.floor }.filterNotNull()
                .toMutableList()
    }
    
    var mapStyleNormal = true
    fun toggleMapStyle() {
        mapStyleNormal = !mapStyleNormal
    }
    
    /** Returns the viewports of the given camera as JSON, or null if it has none */
    fun getViewportAsString(cameraId: String) =
        viewports.value?.filter { it.cameraId == cameraId }?.takeIf { it.isNotEmpty() }
            ?.let { Gson().toJson(it) }
    
    /** Returns all the viewports as JSON */
    fun getViewportsAsString() =
        viewports.value?.let { Gson().toJson(it) }
    
    companion object {
        const val DEFAULT_ZOOM = 10.0
        const val DEFAULT_BEARING = 0.0
        
        const val FEET_PER_METER = 3.2808
        const val EARTH_RADIUS = 6371000
        
        fun toRadians(degrees: Double): Double = degrees * PI / 180
        fun toDegrees(radians: Double): Double = radians * 180 / PI
        /**
         * Adding 540 keeps the dividend positive for inputs down to -540, because Kotlin's % keeps
         * the sign of the dividend. For example, 190 becomes (730 % 360) - 180 = -170, and -190
         * becomes 170.
         */
        fun normalizeLongitude(longitude: Double): Double =
            ((longitude + 540) % 360) - 180
        
        // The latitude of the point reached from the start point at the given bearing and distance.
        fun destinationLatitude(
            startLatitude: Double,
            bearing: Double?,
            distance: Double?,
        ): Double {
            // Default distance = 10 feet
            val d = when {
                // distance is in feet and is converted to metres to match EARTH_RADIUS. Null or 0
                // falls back to 10 ft, which is about 3.048 m.
                distance == null || distance == 0.0 -> (10 / FEET_PER_METER)
                else -> distance / FEET_PER_METER
            }
            val latRad = toRadians(startLatitude)
            
            // Great-circle destination on a sphere, with the bearing in degrees and null taken as
            // 0. For example, 10 ft due north from the equator is 3.048 / 6371000 ≈ 4.78e-7 rad,
            // or about 2.74e-5 degrees of latitude.
            return toDegrees(
                asin(
                    sin(latRad) * cos(d / EARTH_RADIUS) +
                        cos(latRad) * sin(d / EARTH_RADIUS) * cos(toRadians(bearing ?: 0.0))
                )
            )
        }
        
        /**
         * destinationLatitude should be the result of destinationLatitude() for the same start
         * point, bearing and distance.
         */
        fun destinationLongitude(
            startLatitude: Double,
            startLongitude: Double,
            destinationLatitude: Double,
            bearing: Double?,
            distance: Double?,
        ): Double {
            // Default distance = 10 feet
            val d = when {
                distance == null || distance == 0.0 -> (10 / FEET_PER_METER)
                else -> distance / FEET_PER_METER
            }
            val lon1 = toRadians(startLongitude)
            
            return normalizeLongitude(
                toDegrees(
                    lon1 + atan2(
                        sin(toRadians(bearing ?: 0.0)) * sin(d / EARTH_RADIUS) * cos(
                            toRadians(
                                startLatitude
                            )
                        ),
                        cos(d / EARTH_RADIUS) - sin(toRadians(startLatitude)) * sin(
                            toRadians(
                                destinationLatitude
                            )
                        )
                    )
                )
            )
        }
    }
}
