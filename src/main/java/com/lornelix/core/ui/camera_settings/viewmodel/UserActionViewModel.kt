package com.lornelix.core.ui.camera_settings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.camerasettings.dispatcher.UserActionEvent
import com.lornelix.core.model.camera.Camera
import com.lornelix.core.model.camera.Snapshot
import com.lornelix.core.model.metric.ChartMetrics
import com.lornelix.core.ui.camera_settings.base_settings_ui.CameraSettingsItem

/**
 * Shared by CameraSettingsRootActivity and its fragments: the loaded camera and what the fragments
 * report back to the activity (an item selected on the settings list, a value chosen on an
 * options or text screen, a viewport to edit, an item opened from the viewport editor).
 */
class UserActionViewModel : ViewModel() {

    val event = MutableLiveData<UserActionEvent>()

    /** An item tapped on the settings list. */
    val selectedItem = MutableLiveData<CameraSettingsItem>()

    /** An item whose value was chosen on its options or text screen. */
    val toggledItem = MutableLiveData<CameraSettingsItem>()

    /** A viewport picked on the viewports list. */
    val changedItem = MutableLiveData<CameraSettingsItem>()

    /** An item opened from the viewport editor. */
    val resetItem = MutableLiveData<CameraSettingsItem>()

    val camera = MutableLiveData<Camera?>()
    val snapshot = MutableLiveData<Snapshot?>()
    val title = MutableLiveData<String>()
    val subtitle = MutableLiveData<String>()

    /** Id and name of the selected camera; the access flags are read for this camera. */
    val cameraId = MutableLiveData<String?>()
    val cameraName = MutableLiveData<String?>()

    /** The serial number of the camera's bridge, which tells the bridge type (Bridge.isCMVR). */
    val bridgeType = MutableLiveData<String?>()

    val loading = MutableLiveData<Boolean>()

    private val metrics = MutableLiveData<ChartMetrics>()

    fun getMetrics(): LiveData<ChartMetrics> = metrics

    fun onSettingSelected(item: CameraSettingsItem) {
        selectedItem.value = item
    }

    fun toggleItem(item: CameraSettingsItem) {
        toggledItem.value = item
    }

    fun resetItem(item: CameraSettingsItem) {
        resetItem.value = item
    }

    /** Null clears the camera, so the screens show no data of a previous load. */
    fun selectCamera(camera: Camera?) {
        cameraId.value = camera?.id
        cameraName.value = camera?.name
        this.camera.value = camera
    }

    fun selectSerialNumber(serialNumber: String) {
        bridgeType.value = serialNumber
    }

    fun setLoading(isLoading: Boolean) {
        loading.value = isLoading
    }

    fun postChartMetrics(chartMetrics: ChartMetrics) {
        metrics.value = chartMetrics
    }

    fun postSnapshot(snapshot: Snapshot) {
        this.snapshot.value = snapshot
    }

    fun clearSnapshot() {
        snapshot.value = null
    }
}
