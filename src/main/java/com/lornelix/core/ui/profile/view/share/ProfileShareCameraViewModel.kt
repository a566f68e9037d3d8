/*
 * Loads the devices from ProfileRepository off the main thread, narrows them to shareable cameras,
 * and publishes the result through cameras as a Loading state followed by either Success with the
 * sorted list or Error. Subscriptions go into the inherited disposables, so they end with the view
 * model.
 */
package com.lornelix.core.ui.profile.view.share

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lornelix.core.model.device.Device
import app.base.CameraSettingsViewModel
import app.profile.api.ProfileRepository
import app.util2.CustomState
import app.util2.ServiceLocator
import com.lornelix.mobotix.android.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class ProfileShareCameraViewModel : CameraSettingsViewModel() {

    private val client = ProfileRepository(ServiceLocator.apiComponentProvider.apiClient())

    private val _cameras = MutableLiveData<CustomState<*, *>>()
    val cameras: LiveData<CustomState<*, *>> = _cameras

    private fun handleCameras(devices: List<Device>) {
        // Keeps only top-level, unshared cameras; absent ids are compared against the literal text
        // "null", not Kotlin null.
        val cams = devices
            .filter { it.id != "null" && it.isCamera && it.parentCameraId == "null" && it.isShared != 1 }
            .toMutableList()

        // Camera-like child devices replace their parent camera in the list
        devices
            .filter { it.id != "null" && it.isCameraLike() && it.parentCameraId != "null" && it.isShared != 1 }
            .forEach { device ->
                cams.removeAll { camera -> camera.id == device.parentCameraId }
                // If camera 7 has two camera-like children, the first removes camera 7 and both
                // children are added.
                cams.add(device)
            }

        cams.sortBy { it.name }

        _cameras.value = CustomState.Success(cams)
    }

    private fun handleFetchError(throwable: Throwable) {
        // The throwable is not inspected, so every failure maps to the same message.
        _cameras.value = CustomState.Error(R.string.InternalError)
    }

    fun fetchCameras() {
         _cameras.value = CustomState.Loading.instance

         client.getDevices()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { handleCameras(it) },
                { throwable ->
                    handleFetchError(throwable)
                }
            ).addTo(disposables)
    }
}
