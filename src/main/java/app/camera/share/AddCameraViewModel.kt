/*
 * Collects the form state for adding cameras and sends it to the VMS repository, reporting
 * progress through a single result stream. Each submit method posts Loading, subscribes to the
 * repository call with callbacks observed on the main thread, then posts Success or Error. Each
 * subscription is added to the inherited disposables container. addAvailableCameras reads port,
 * bridge, cmvrChannel and cameraGuids from the LiveData fields, so the caller must set these
 * first.
 */
package app.camera.share

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.CameraSettingsViewModel
import app.dashboard.addcamera.api.VmsRepository
import app.util2.EmptyState
import app.util2.ServiceLocator
import com.lornelix.core.model.bridge.Bridge
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

class AddCameraViewModel(
    private val apiClient: VmsRepository = VmsRepository(ServiceLocator.apiComponentProvider.apiClient())
) : CameraSettingsViewModel() {

    var selectedBridgeId: String? = null
    var cameraName: String? = null
    var guid: String? = null

    val bridge: MutableLiveData<Bridge> = MutableLiveData()
    val port = MutableLiveData<Int>()
    val videoUrl = MutableLiveData<String>()
    val cmvrChannel = MutableLiveData<Int>()
    val cameraGuids = MutableLiveData<List<String>?>()
    val tags = MutableLiveData<Array<String>>()

    /**
     * Only this view model posts states; observers get the read-only view through getResult.
     */
    private val result = MutableLiveData<EmptyState<Any>>()
    val getResult: LiveData<EmptyState<Any>> get() = result

    fun addRtspCamera(
        name: String,
        bridgeId: String,
        username: String,
        password: String,
        ipAddress: String,
        port: String,
        videoResourceUrl: String,
        previewResourceUrl: String
    ) {
        result.postValue(EmptyState.Loading.INSTANCE)
        // The tags value is passed as it is and is null if no tags were ever set.
        val disposable = apiClient.addCamera(name, bridgeId, username, password, ipAddress, port, videoResourceUrl, previewResourceUrl, tags.value)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result.postValue(EmptyState.Success.INSTANCE) },
                { result.postValue(EmptyState.Error<Any>(it)) }
            )
        disposable.addTo(disposables)
    }

    fun addAvailableCameras(
        name: String,
        bridgeId: String,
        username: String,
        password: String,
        url: String?
    ) {
        result.postValue(EmptyState.Loading.INSTANCE)

        val disposable = apiClient.addAvailableCameras(
            cameraName = name,
            bridgeId = bridgeId,
            url = url ?: "",
            username = username,
            password = password,
            port = port.value!!,
            // The channel is only sent for CMVR bridges
            channel = if (bridge.value!!.isCMVR()) cmvrChannel.value!! else null,
            videoUrl = videoUrl.value,
            cameraGuids = cameraGuids.value!!.toTypedArray(),
            tags = tags.value
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result.postValue(EmptyState.Success.INSTANCE) },
                { result.postValue(EmptyState.Error<Any>(it)) }
            )

        disposable.addTo(disposables)
    }
}
