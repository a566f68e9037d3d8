/*
 * Holds the state behind the camera layout and tag screens: devices, chips, layouts, zoom, edit
 * mode and search results, all published as LiveData. Network calls go through the layout and
 * camera repositories as RxJava streams that run on the io scheduler, and every subscription is
 * kept in one CompositeDisposable that onCleared clears. Devices arrive through getDevices and are
 * trimmed by filterParentDevices. One of the three set…FilteredDevices methods then derives
 * filteredDevices from them, and onSearchChanged narrows that into searchedDevices. Web socket
 * callbacks patch the devices inside filteredDevices in place and raise a flag, which the
 * one-second refresh timer turns into a shouldNotifyDataSetChanged event.
 */
package com.lornelix.core.ui.layouts_tags.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.api.AccountRepository
import com.lornelix.core.data_manager.SessionManager
import app.util2.ServiceLocator
import com.lornelix.core.model.camera.request.CameraSettingValue
import com.lornelix.core.model.device.Device
import com.lornelix.core.model.device.Viewport
import com.lornelix.core.model.layout.ChipText
import com.lornelix.core.model.layout.DevicePane
import com.lornelix.core.model.layout.FullLayout
import com.lornelix.core.model.layout.InitialTags
import com.lornelix.core.model.layout.Layout
import com.lornelix.core.model.layout.LayoutConfiguration
import com.lornelix.core.model.layout.LayoutPane
import com.lornelix.core.model.layout.LayoutPreference
import com.lornelix.core.model.layout.LayoutSettings
import app.camerasettings.api.CameraApiClient
import app.settings.data.CameraRepository
import app.network.api.LayoutRepository
import com.lornelix.core.util.FirebaseEventsUtil
import com.lornelix.core.websocket.AnnotationCounting
import com.lornelix.core.websocket.AnnotationLights
import com.lornelix.core.websocket.WebSocketDeviceResponse
import com.lornelix.core.websocket.WebSocketLayoutResponse
import com.lornelix.core.websocket.WebSocketViewportResponse
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.Collections
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Each repository defaults to one built on the API client from ServiceLocator, so the no-argument
 * constructor is enough; passing instances in replaces that wiring.
 */
class LayoutsViewModel(
    private val apiClient: LayoutRepository = LayoutRepository(ServiceLocator.apiComponentProvider.apiClient()),
    private val accountClient: AccountRepository = AccountRepository(ServiceLocator.apiComponentProvider.apiClient()),
    private val cameraDataCoordinator: CameraRepository = CameraRepository(CameraApiClient(ServiceLocator.apiComponentProvider.apiClient()))

) : ViewModel() {

    /**
     * LOADING is set only by turnOffAllCameras and turnOnAllCameras. READY is set when those
     * finish, and by the error handlers of the list, device and save requests.
     */
    enum class LoadingStatus {
        LOADING,
        READY
    }

    companion object {
        /**
         * Zoom runs from 1 to 3 through zoomIn and zoomOut, and zoomIn lowers the number.
         */
        const val DEFAULT_ZOOM = 2
        @JvmField
        val PORTRAIT_ZOOM_LEVELS = listOf(1, 2, 3)
        @JvmField
        val LANDSCAPE_ZOOM_LEVELS = listOf(2, 4, 6)
        /**
         * Pause between passes of applyLongPressRefreshTicking, which gives about ten ticks a
         * second.
         */
        const val LONG_PRESS_TICK_DELAY_MS = 100L

    }

    val loadingStatus = MutableLiveData<LoadingStatus>()

    /**
     * Holds every Rx subscription made here so onCleared can dispose of them together; clear()
     * disposes them but still lets the container accept new ones.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Only ever posted true, after a successful save in updateLayoutFromApi; nothing here sets it
     * back to false.
     */
    private val _layoutSuccessfullyUpdated = MutableLiveData(false)

    val layoutSuccessfullyUpdated: LiveData<Boolean> get() = _layoutSuccessfullyUpdated

    private val _singleTapEventPosition = MutableLiveData<Int?>(null)

    val singleTapEventPosition: LiveData<Int?> get() = _singleTapEventPosition

    private val _shouldNotifyDataSetChanged = MutableLiveData(false)

    /**
     * Set once web socket updates have changed devices, so the list can be refreshed.
     */
    val shouldNotifyDataSetChanged: LiveData<Boolean> get() = _shouldNotifyDataSetChanged

    /**
     * Which filter is active, as a key plus a kind of "layouts", "tags" or "responder"; each
     * filter method posts null first, then its own value.
     */
    private val _preference = MutableLiveData<LayoutPreference?>(null)

    val preference: LiveData<LayoutPreference?> get() = _preference

    private val _chipTexts = MutableLiveData<Array<ChipText>>()

    val chipTexts: LiveData<Array<ChipText>> get() = _chipTexts

    /**
     * Set by onChipClicked only when the new chip is not equal to the current one, so a repeated
     * click does not re-notify observers.
     */
    private val _selectedChip = MutableLiveData<ChipText>()

    val selectedChip: LiveData<ChipText> get() = _selectedChip

    private val _layouts = MutableLiveData<List<Layout>>()

    val layouts: LiveData<List<Layout>> get() = _layouts

    private val _devices = MutableLiveData<Array<Device>>()

    val devices: LiveData<Array<Device>> get() = _devices

    private val _zoom = MutableLiveData<Int>()

    val zoom: LiveData<Int> get() = _zoom

    private val _isLongPressRefreshTick = MutableLiveData<Boolean>(false)

    val isLongPressRefreshTick: LiveData<Boolean> get() = _isLongPressRefreshTick

    /**
     * The panes currently shown. The filter methods replace the whole list, while the web socket
     * handlers and setCoreHolderTags change the devices inside it in place.
     */
    val filteredDevices = MutableLiveData<List<DevicePane>>()

    /**
     * The subset of filteredDevices that matches the search text, posted by onSearchChanged.
     */
    val searchedDevices = MutableLiveData<List<DevicePane>>()

    val editLayoutVisible = MutableLiveData(false)

    /**
     * The layout whose panes fill filteredDevices; it is null when setLayoutsFilteredDevices(null)
     * shows the plain device list.
     */
    val selectedLayout = MutableLiveData<FullLayout?>()

    /**
     * Replaced as a whole by onWebSocketViewportsUpdated; reworkLayout matches panes to these by
     * composite id.
     */
    val viewports = MutableLiveData<List<Viewport>>()

    /**
     * Snapshot taken by startEditMode; cancelEditMode restores the panes and filtered devices from
     * it.
     */
    private val _temporaryPanes = MutableLiveData<Array<LayoutPane>>()

    private val _temporaryLayoutSettings = MutableLiveData<LayoutSettings>()

    private val _temporaryFilteredDevices = MutableLiveData<List<DevicePane>>()

    /**
     * Cache of full layouts keyed by layout id, filled by fetchLayout; the LinkedHashMap keeps
     * insertion order.
     */
    val fullLayouts: MutableMap<String, FullLayout> = LinkedHashMap()

    /**
     * These two flags are only ever switched on, by setCoreHolderTags; initTagsData appends the
     * responder and no-tags chips when they are set.
     */
    private var sharedCameras = false
    private var noTags = false
    /**
     * Set by onWebSocketUpdated and cleared by the refresh timer when it posts the notify event.
     */
    private var updatesFromWebSockets = false

    /**
     * Toggles the long press refresh tick repeatedly while the scope is active.
     */
    fun applyLongPressRefreshTicking() {
        // The loop lives in viewModelScope, so it ends only when the ViewModel is cleared; each
        // call starts a separate loop.
        viewModelScope.launch {
            while (isActive) {
                // viewModelScope runs on the main dispatcher, so setValue is allowed here;
                // observers receive false and then true on every pass.
                _isLongPressRefreshTick.value = false
                _isLongPressRefreshTick.value = true
                delay(LONG_PRESS_TICK_DELAY_MS)
            }
        }
    }

    fun setInitialZoom() {
        // postValue lets this run from any thread; the value lands on the next main-loop pass.
        _zoom.postValue(DEFAULT_ZOOM)
    }

    /**
     * The settings are copied field by field into a new LayoutSettings, but the panes array itself
     * is stored, not copied.
     */
    fun startEditMode() {
        val panes = selectedLayout.value?.configuration?.panes
        val settings = LayoutSettings(
            camera_row_limit = selectedLayout.value?.configuration?.settings?.camera_row_limit,
            custom_id = selectedLayout.value?.configuration?.settings?.custom_id,
            camera_border = selectedLayout.value?.configuration?.settings?.camera_border,
            camera_name = selectedLayout.value?.configuration?.settings?.camera_name,
            camera_aspect_ratio = selectedLayout.value?.configuration?.settings?.camera_aspect_ratio
        )
        // A layout without panes leaves the previous pane snapshot in place.
        if (panes != null) {
            _temporaryPanes.postValue(panes)
        }
        _temporaryLayoutSettings.postValue(settings)
        filteredDevices.value?.let { _temporaryFilteredDevices.postValue(it) }
        editLayoutVisible.postValue(true)
    }

    fun cancelEditMode() {
        // Restores the panes array saved by startEditMode into the selected layout, and the
        // filtered list saved with it.
        editLayoutVisible.postValue(false)
        selectedLayout.value?.configuration?.panes = _temporaryPanes.value
        filteredDevices.postValue(_temporaryFilteredDevices.value)
    }

    /**
     * Sends the ids of every pane in filteredDevices in one request. If filteredDevices has no
     * value, no request is made and loadingStatus stays LOADING.
     */
    fun turnOffAllCameras() {
        loadingStatus.value = LoadingStatus.LOADING
        filteredDevices.value?.map { devicePane -> devicePane.device.id }?.toList()
            ?.let { ids: List<String> ->
                compositeDisposable.add(
                    apiClient.turnOffCameras(ids)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                            { loadingStatus.value = LoadingStatus.READY },
                            { loadingStatus.value = LoadingStatus.READY })
                )
            }
    }

    /**
     * Same flow as turnOffAllCameras, but with the turn-on request.
     */
    fun turnOnAllCameras() {
        loadingStatus.value = LoadingStatus.LOADING
        filteredDevices.value?.map { devicePane -> devicePane.device.id }?.toList()
            ?.let { ids: List<String> ->
                compositeDisposable.add(
                    apiClient.turnOnCameras(ids)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                            { loadingStatus.value = LoadingStatus.READY },
                            { loadingStatus.value = LoadingStatus.READY })
                )
            }
    }

    /**
     * The returned Boolean is CompositeDisposable.add's result, not whether the request succeeded.
     * On error, layouts keep their previous value and only loading ends.
     */
    fun fetchLayouts(): Boolean {
        return compositeDisposable.add(apiClient.getLayouts()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { _layouts.postValue(it.toList()) },
                { loadingStatus.postValue(LoadingStatus.READY) }
            ))
    }

    /**
     * The layouts and devices requests run in parallel and finish independently; devices are
     * posted after filterParentDevices drops parent cameras.
     */
    fun initLayoutsData() {
        fetchLayouts()
        compositeDisposable.add(apiClient.getDevices()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { _devices.postValue(filterParentDevices(it)) },
                { loadingStatus.postValue(LoadingStatus.READY) }
            ))
    }

    /**
     * Debounces web socket changes: however many updates arrive within a second, each tick posts
     * at most one true. Only this method resets the event to false.
     */
    fun initRefreshTimer() {
        _shouldNotifyDataSetChanged.postValue(false)
        compositeDisposable.add(Observable.interval(1L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.computation())
            .subscribe {
                if (updatesFromWebSockets) {
                    updatesFromWebSockets = false
                    _shouldNotifyDataSetChanged.postValue(true)
                }
            })
    }

    /**
     * The map step posts the parent-filtered devices from the io thread, hence postValue. It then
     * passes the unfiltered array on, and the chips are built from that unfiltered array.
     */
    fun initResponderData(): Boolean {
        return compositeDisposable.add(apiClient.getDevices()
            .map { devices ->
                _devices.postValue(filterParentDevices(devices))
                devices
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ devices ->
                val uniqueOwnerAccounts: List<Device> =
                    devices.toList().filter {
                        it.isShared == 1 &&
                                it.responderCamera == 1 &&
                                it.ownerAccountName != null
                    }
                        .distinctBy { it.ownerAccountName }
                _chipTexts.value = uniqueOwnerAccounts.sortedBy { it.ownerAccountName }
                    .map { ChipText(it.ownerAccountName!!) }
                    .toMutableList()
                    .toTypedArray()
            }, {
                loadingStatus.postValue(LoadingStatus.READY)
            }))
    }

    /**
     * Serialises the whole viewport list with Gson. It returns null until viewports have been
     * posted, and "[]" for an empty list.
     */
    fun getViewportsAsString(): String? {
        if (viewports.value != null) {
            return Gson().toJson(viewports.value!!)
        }
        return null
    }

    /**
     * A null tag clears the preference and posts an empty list. Otherwise it applies the same
     * conditions as initResponderData plus a match on the owner, sorted by device name.
     */
    fun setResponderFilteredDevices(tag: ChipText?) {
        val filteredDevices = mutableListOf<DevicePane>()
        _preference.postValue(null)
        if (tag != null) {
            _preference.postValue(LayoutPreference(tag.text, "responder"))
            devices.value?.filter {
                it.isShared == 1 &&
                        it.responderCamera == 1 &&
                        it.ownerAccountName != null &&
                        it.ownerAccountName == tag.text
            }?.sortedBy { it.name }?.forEach {
                val value = DevicePane(it)
                filteredDevices.add(value)
            }
        }
        this.filteredDevices.postValue(filteredDevices)
    }

    fun onChipClicked(it: ChipText) {
        if (_selectedChip.value != it) {
            _selectedChip.value = it
        }
    }

    /**
     * Caches the layout, then refilters only when the selected chip is the layout chip for this
     * id, so a refresh of some other layout does not replace the shown panes.
     */
    fun fetchLayout(layoutId: String) {
        compositeDisposable.add(apiClient.getLayout(layoutId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                fullLayouts[layoutId] = it
                val currentSelectedChip = _selectedChip.value
                // Only chips built by updateChips carry a layoutId; tag and responder chips have
                // none and never trigger a refilter here.
                if (currentSelectedChip != null && currentSelectedChip.layoutId != null && layoutId == currentSelectedChip.layoutId) {
                    setLayoutsFilteredDevices(layoutId)
                }
            }, {
                // A failed fetch is printed and leaves both the cache and loadingStatus untouched.
                it.printStackTrace()
            }))

        // The audit request is only fired; its result and its errors are both discarded.
        compositeDisposable.add(apiClient.getAuditLayout(layoutId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { }))
    }

    /**
     * The order is "all cameras", then the distinct non-empty tags sorted by text, then the
     * no-tags and responder chips if their flags are on. Tags ["b", "a", ""] and ["a"] give All,
     * a, b.
     */
    fun initTagsData(initialTags: InitialTags): Boolean {
        return compositeDisposable.add(apiClient.getDevices()
            .map { devices ->
                _devices.postValue(filterParentDevices(devices))
                devices
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ devices ->
                val tags = devices.toList().flatMap { it.tags.orEmpty().toList() }

                val chips = tags.asSequence().map { tag -> ChipText(tag) }
                    .filterNot { chip -> chip.text.isNullOrEmpty() }
                    .distinctBy { chip -> chip.text }
                    .sortedWith(compareBy { chip -> chip.text })
                    .toMutableList()

                chips.add(0, ChipText(initialTags.allCamerasText))
                // The flags are read when the response arrives, so they reflect setCoreHolderTags
                // calls made before then.
                if (noTags) {
                    chips.add(chips.size, ChipText(initialTags.noTagsText))
                }
                if (sharedCameras) {
                    chips.add(chips.size, ChipText(initialTags.responderText))
                }
                _chipTexts.value = chips.toTypedArray()
            }, {
                loadingStatus.postValue(LoadingStatus.READY)
            }))
    }

    /**
     * Builds the chips from the ordered layouts, led by the "all cameras" chip.
     */
    fun updateChips(initialTags: InitialTags) {
        // Layout chips carry the layout id, which fetchLayout and setLayoutsFilteredDevices later
        // use to tell them apart from tag chips.
        _chipTexts.postValue(orderLayouts().map { layout -> ChipText(layout.name, layout.id) }.toMutableList().also { layoutChips ->
            layoutChips.add(0, ChipText(initialTags.allCamerasText))
        }.toTypedArray())

        // Passes the number of loaded layouts, or null if none are loaded yet, to setTopMargin.
        ServiceLocator.apiComponentProvider.marginValues().setTopMargin(layouts.value?.size)
    }

    /**
     * Each cell that is an ArrayList of exactly five items is compared by item 3 against the
     * device's counting id. Items 1 and 2 are cast to Double and truncated into the in and out
     * counts, so [x, 12.0, 7.0, "c1", y] against id "c1" gives in 12, out 7. A failed cast or
     * missing annotationLights skips that cell. The device is changed in place and no LiveData is
     * posted.
     */
    private fun setDeviceAnalytics(device: Device): Boolean {
        return compositeDisposable.add(
            apiClient.getDeviceCounts(device.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { counts ->
                        counts.forEach { row ->
                            row.forEach { cell ->
                                if (cell is ArrayList<*>) {
                                    try {
                                        if (cell.size == 5) {
                                            val id = cell[3]
                                            val counting = device.analytics?.counting
                                            if (counting != null && counting.id == id) {
                                                device.annotationLights!!.counting!!.ananame = counting.id!!
                                                device.annotationLights!!.counting!!.inValue = (cell[1] as Double).toInt()
                                                device.annotationLights!!.counting!!.outValue = (cell[2] as Double).toInt()
                                            }
                                        }
                                    } catch (t: Exception) {
                                        // malformed rows are skipped
                                    }
                                }
                            }
                        }
                    },
                    { }
                )
        )
    }

    /**
     * Only panes named in deviceIds are handled, and only if they have a line of type "counting"
     * and no counting annotation yet. The set-up and counts request therefore happen once per
     * device object.
     */
    private fun fetchAnalyticsCounting(deviceIds: List<String>) {

        filteredDevices.value
            ?.filter { pane -> deviceIds.any { id -> id == pane.device.id } }
            ?.filter { it.device.analytics?.linecross?.lines?.values?.any { line -> line.lineType != null && line.lineType == "counting" } == true }
            ?.filter { it.device.annotationLights?.counting == null }
            ?.forEach { devicePane ->

                if (devicePane.device.annotationLights == null) {
                    devicePane.device.annotationLights = AnnotationLights()
                }

                if (devicePane.device.annotationLights?.counting == null) {
                    devicePane.device.annotationLights!!.counting =
                        AnnotationCounting("", 0, 0, AnnotationCounting.Direction.UP)

                    val counting = devicePane.device.analytics?.counting
                    if (counting != null) {

                        devicePane.device.annotationLights!!.counting!!.ananame = counting.id!!

                        // Any vector other than "up", "down" or "left", including null, becomes
                        // RIGHT.
                        devicePane.device.annotationLights!!.counting!!.direction =
                            when (counting.vector) {
                                "up" -> AnnotationCounting.Direction.UP
                                "down" -> AnnotationCounting.Direction.DOWN
                                "left" -> AnnotationCounting.Direction.LEFT
                                else -> AnnotationCounting.Direction.RIGHT
                            }
                    }
                }

                setDeviceAnalytics(devicePane.device)
        }
    }

    /**
     * Applies device updates from the web socket to the filtered devices.
     *
     * @param devices
     */
    fun onWebSocketUpdated(devices: List<WebSocketDeviceResponse>) {

        // Indexes the shown panes by device id. Without panes the map is empty, so every update is
        // dropped.
        val lookupNeeded: Map<String, DevicePane> =
            filteredDevices.value?.associateBy { it.device.id } ?: LinkedHashMap()

        // Each field pass yields the id when it was applied and "" otherwise, then drops the
        // blanks. Updates for shown "a" and unshown "z" give ["a"]. An id may repeat across
        // passes; only emptiness matters below.
        val updatedIds = devices.filter { it.pre != null }.map {
            if (lookupNeeded.containsKey(it.id)) {
                lookupNeeded.getValue(it.id).device.pre = it.pre
                it.id
            } else {
                ""
            }
        }.filter { it.isNotEmpty() }.toMutableList()

        val statusIds = devices.filter { it.status != null }.map {
            if (lookupNeeded.containsKey(it.id)) {
                lookupNeeded.getValue(it.id).device.deviceStatus = it.status!!
                it.id
            } else {
                ""
            }
        }.filter { it.isNotEmpty() }

        val analyticsIds = devices.filter { it.analytics != null }.map {
            if (lookupNeeded.containsKey(it.id)) {
                lookupNeeded.getValue(it.id).device.analytics = it.analytics!!
                it.id
            } else {
                ""
            }
        }.filter { it.isNotEmpty() }

        val annotationIds = devices.filter { it.annotation != null }.map {
            if (lookupNeeded.containsKey(it.id)) {
                lookupNeeded.getValue(it.id).device.annotation = it.annotation!!
                it.id
            } else {
                ""
            }
        }.filter { it.isNotEmpty() }

        // A changed annotation is what sets up the counting lights and fetches their counts for
        // those devices.
        if (annotationIds.isNotEmpty()) {
            fetchAnalyticsCounting(annotationIds)
        }

        updatedIds.addAll(statusIds)
        updatedIds.addAll(analyticsIds)
        updatedIds.addAll(annotationIds)
        // Nothing is posted here; the refresh timer turns the flag into a single notify event.
        if (updatedIds.isNotEmpty()) {
            updatesFromWebSockets = true
        }
    }

    /**
     * Renames matching layout chips in place in the current array. No new array is posted, so the
     * callback is how the caller learns of each new name. Then every layout in the message is
     * refetched, which refilters the shown one if its chip is selected.
     */
    fun onWebSocketLayoutsUpdated(layouts: List<WebSocketLayoutResponse>, setChipsMapText: (String, String) -> Unit) {
        if (chipTexts.value != null) {
            chipTexts.value!!.forEach { chipText ->
                layouts.firstOrNull { it.id == chipText.layoutId }?.let { updatedLayout ->
                    updatedLayout.name?.let { newChipText ->
                        chipText.text = newChipText
                        setChipsMapText(updatedLayout.id, newChipText)
                    }
                }
            }
        }

        layouts.forEach { updatedLayout ->
            fetchLayout(updatedLayout.id)
        }
    }

    /**
     * Fire-and-forget: success and errors are ignored, and both schedulers are io, so no callback
     * touches the main thread.
     */
    fun turnOnDevice(device: Device) {
        compositeDisposable.add(cameraDataCoordinator.updateCameraSettings(device.id,
            CameraSettingValue.Enabled(0, 1))
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { }))
    }

    fun turnOffDevice(device: Device) {
        compositeDisposable.add(cameraDataCoordinator.updateCameraSettings(device.id,
            CameraSettingValue.Enabled(1, 0))
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { }))
    }

    /**
     * Disposes of every pending request and timer added to the container.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    /**
     * Refreshes the shared/no-tags flags, replaces devices in the filtered panes and reports counts.
     */
    fun setCoreHolderTags(devices: Array<Device>) {

        // An empty array leaves both flags as they were.
        if (devices.isNotEmpty()) {

            if (devices.any { it.isShared == 1 })
                sharedCameras = true

            // A device counts as untagged when its tags are non-null and join to "": [] and [""]
            // count, but null tags do not.
            if (devices.any { (it.isCameraLike() && it.isServiceStatusAttached() || it.isViewport()) && it.tags?.joinToString("")?.isEmpty() == true })
                noTags = true
        }

        // Swaps in the newer device object for each pane whose id is in the array; panes with
        // other ids keep their old device.
        filteredDevices.value?.forEach { pane ->
            devices.firstOrNull { device -> device.id == pane.device.id }?.let { device ->
                pane.device = device
            }
        }

        val tags = devices.toList().flatMap { it.tags.orEmpty().toList() }

        // This local list shadows the chipTexts property, and only its size is used, for
        // setRightMargin.
        val chipTexts = tags.asSequence().map { tag -> ChipText(tag) }
            .filterNot { chip -> chip.text.isNullOrEmpty() }
            .distinctBy { chip -> chip.text }
            .sortedWith(compareBy { chip -> chip.text })
            .toMutableList()


        ServiceLocator.apiComponentProvider.marginValues().setRightMargin(chipTexts.size)

        ServiceLocator.apiComponentProvider.marginValues()
            .setHorizontalGap(devices.filter { ((it.isCameraLike() && it.isServiceStatusAttached()) || it.isViewport()) }.size)
        ServiceLocator.apiComponentProvider.marginValues()
            .setBottomMargin(devices.filter { it.isShared == 1 && it.responderCamera == 1 && it.ownerAccountName != null}.distinctBy { it.ownerAccountName }.size)


    }

    /**
     * getDevice(i) returns the pane now shown at position i. Each layout pane whose index differs
     * from that device's paneId takes that paneId, then the array is sorted by numeric pane_id.
     * For panes 0 and 1 showing devices with paneIds "1" and "0", the two panes swap places.
     */
    fun updateLayout(getDevice: (index: Int) -> DevicePane) {

        val layout = selectedLayout.value ?: return

        val panes = layout.configuration!!.panes
        layout.configuration!!.panes?.forEachIndexed { i, _ ->
            if (i.toString() != getDevice(i).device.paneId) {
                panes?.get(i)?.pane_id = getDevice(i).device.paneId
            }
        }

        panes?.let {
            if (panes.size > 1) {
                // Sorts the selected layout's own array in place; a pane_id that is not a number
                // gives a null key and sorts first.
                panes.sortBy { it.pane_id?.toIntOrNull() }
            }
        }

        val configuration = layout.configuration!!
        // A layout without configuration or settings throws here before any request is sent.
        val settings = configuration.settings!!

        updateLayoutFromApi(FullLayout(
            id = layout.id,
            name = layout.name,
            configuration = LayoutConfiguration(
                panes = panes,
                settings = LayoutSettings(
                    camera_row_limit = settings.camera_row_limit,
                    camera_name = settings.camera_name,
                    camera_aspect_ratio = settings.camera_aspect_ratio,
                    camera_border = settings.camera_border)),
            types = layout.types))

    }

    /**
     * Turns the layout's panes into device panes; any failure leaves an empty list.
     */
    fun reworkLayout(layout: FullLayout) {
        // Panes without cameras are dropped. Each remaining pane uses its first camera id to find
        // a loaded device, or falls back to Device.fromId. The found device object itself gets the
        // pane id, and the pane is paired with the viewport sharing its composite_id.
        try {
            filteredDevices.postValue(layout.configuration?.panes?.filter { pane ->
                pane.cameras.isNullOrEmpty().not()
            }?.map { pane ->
                var device: Device? = devices.value?.firstOrNull { device ->
                    device.id == pane.cameras?.firstOrNull()
                }
                if (device == null) {
                    pane.cameras?.firstOrNull()?.let { device = Device.fromId(it) }
                }
                device?.let {
                    it.paneId = pane.pane_id
                    DevicePane(
                        it,
                        pane.composite_id,
                        viewports.value?.firstOrNull { viewport -> pane.composite_id == viewport.id }
                    )
                }
            }?.requireNoNulls())
        } catch (e: Exception) {
            filteredDevices.postValue(Collections.emptyList())
        }
    }

    fun onLayoutItemSingleTap(position: Int) {
        // Posting null first lets a repeated tap on the same position be observed again. Taps are
        // ignored while editLayoutVisible is true.
        _singleTapEventPosition.postValue(null)
        if (editLayoutVisible.value == false) {
            _singleTapEventPosition.postValue(position)
        }
    }

    /**
     * 1 and -1 pick the portrait levels and anything else the landscape ones. Span count is capped
     * at the list size: portrait with 5 spans gives level 3, and landscape with 2 spans gives 4. A
     * span count below 1 gives a negative index and throws.
     */
    fun getZoomFromOrientation(orientation: Any, spanCount: Int): Int {
        return when (orientation) {
            1, -1 -> PORTRAIT_ZOOM_LEVELS[(if (spanCount > PORTRAIT_ZOOM_LEVELS.size) PORTRAIT_ZOOM_LEVELS.size else spanCount) - 1]
            else -> LANDSCAPE_ZOOM_LEVELS[(if (spanCount > LANDSCAPE_ZOOM_LEVELS.size) LANDSCAPE_ZOOM_LEVELS.size else spanCount) - 1]
        }
    }

    fun zoomIn() {
        // At 1 or with no value nothing happens; only 3 and 2 step down.
        when (zoom.value) {
            3 -> _zoom.postValue(2)
            2 -> _zoom.postValue(1)
        }
    }

    fun zoomOnSelectedLayout()  {
        val layout = selectedLayout.value
        // A row limit of 1 or 2 is used as the zoom, and any other limit, such as 0 or 5, becomes
        // 3. With no layout or no limit the zoom is 2.
        if (layout != null && layout.configuration?.settings?.camera_row_limit != null) {
            val rowLimit = layout.configuration!!.settings!!.camera_row_limit!!.toInt()
            _zoom.postValue(if (rowLimit < 1 || rowLimit > 2) 3 else rowLimit)
            return
        }
        _zoom.postValue(2)
    }


    fun zoomOut()  {
        when (zoom.value) {
            1 -> _zoom.postValue(2)
            2 -> _zoom.postValue(3)
        }
    }

    /** Saves the layout as it is now (PUT /g/layout). */
    fun updateLayout(layout: FullLayout): Boolean = updateLayoutFromApi(layout)

    /**
     * A successful save posts true to layoutSuccessfullyUpdated; a failure only ends loading.
     */
    private fun updateLayoutFromApi(request: FullLayout): Boolean {
        return compositeDisposable.add(
            apiClient.updateLayout(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { _layoutSuccessfullyUpdated.postValue(true) },
                    { loadingStatus.postValue(LoadingStatus.READY) }
                )
        )

    }

    /**
     * Orders layouts by the user's saved order, followed by the remaining ones;
     * without a saved order they are sorted.
     */
    private fun orderLayouts(): List<Layout> {
        val list = layouts.value ?: return emptyList()
        val layoutsById = list.associateBy { it.id }.toMutableMap()
        // Without a signed-in user or a saved order, the plain name sort below is used.
        val order = SessionManager.user?.layoutsFromJson ?: emptyList()

        if (order.isNotEmpty()) {
            val ordered = mutableListOf<Layout>()
            order.forEach { id ->
                if (layoutsById.containsKey(id)) {
                    ordered.add(layoutsById[id]!!)
                    // Removing each placed layout stops a repeated id in the order from adding it
                    // twice, and keeps it out of the trailing pass.
                    layoutsById.remove(id)
                }
            }
            // Layouts missing from the saved order follow in server order. Order [c, a, x] over
            // layouts a, b, c gives c, a, b, and the unknown x is ignored.
            list.forEach { layout ->
                if (layoutsById.containsKey(layout.id)) {
                    ordered.add(layoutsById[layout.id]!!)
                }
            }
            return ordered
        } else {
            return list.sortedBy { it.name }
        }
    }

    /**
     * Blank text shows every filtered pane. Otherwise name, tags, bridge and location are matched
     * without regard to case. Id and group are checked as they are against the lowercased query,
     * so their uppercase letters never match.
     */
    fun onSearchChanged(text: String?) {
        if (text.isNullOrBlank()) {
            searchedDevices.postValue(filteredDevices.value)
        } else {
            filteredDevices.value?.let { devices ->
                val queryLowerCase = text.lowercase(Locale.getDefault())

                searchedDevices.postValue(devices.filter { pane ->
                    val group =
                        pane.device.superTags.bridgeId?.getOrNull(0)?.getOrNull(0) ?: ""

                    pane.device.name.lowercase(Locale.getDefault()).contains(queryLowerCase) ||
                            pane.device.id.contains(queryLowerCase) ||
                            pane.device.tags
                                ?.any {
                                    it.lowercase(Locale.getDefault())
                                        .contains(queryLowerCase)
                                } == true ||
                            (pane.device.superTags.bridge != null &&
                                    pane.device.superTags.bridge!!
                                        .lowercase(Locale.getDefault())
                                        .contains(queryLowerCase)) ||
                            (pane.device.superTags.location != null &&
                                    pane.device.superTags.location!!
                                        .lowercase(Locale.getDefault())
                                        .contains(queryLowerCase)) ||
                            (!group.isBlank() && group.contains(queryLowerCase))
                })

                // The search event is logged on each non-blank change, but only when
                // filteredDevices has a value.
                FirebaseEventsUtil.logEvent(FirebaseEventsUtil.EventType.LAYOUT_CREATE_SEARCH)
            }
        }
    }

    /**
     * Returns the JSON for the viewports of one camera, or null when none match, never "[]".
     */
    fun getViewportAsString(cameraId: String): String? {
        val value = viewports.value
        if (value != null) {
            val matching = value.filter { it.cameraId == cameraId }
            if (matching.isNotEmpty()) {
                return Gson().toJson(matching)
            }
        }
        return null
    }

    fun onWebSocketViewportsUpdated(viewportsFromWebSocket: List<WebSocketViewportResponse>) {
        // A response without an id or a name throws at the !!, and the list is then not replaced.
        val collection = viewportsFromWebSocket.map { response ->
            Viewport(
                id = response.id!!,
                name = response.name!!,
                cameraId = response.cameraId,
                cameraName = response.cameraName,
                panes = response.panes,
                composite = response.composite,
                mount = response.mount
            )
        }
        viewports.postValue(collection)
    }

    /**
     * Drops devices that are referenced as the parent camera of another device.
     */
    private fun filterParentDevices(devices: Array<Device>): Array<Device> {
        // A parentCameraId of "null" marks a device without a parent, and quotes are stripped from
        // the others. If A has parent "\"B\"", then B is removed and A kept.
        val parentIds = devices.filter { it.parentCameraId != "null" }
            .distinct()
            .map { it.parentCameraId.replace("\"", "") }
        return devices.filter { !parentIds.contains(it.id) }.toTypedArray()
    }

    fun setLayoutsFilteredDevices(layoutId: String?) {

        _preference.postValue(null)

        // A cached layout is selected and its panes built at once. An uncached one shows an empty
        // list while fetchLayout loads it, and fetchLayout calls back here if its chip is still
        // selected.
        if (layoutId != null) {
            if (fullLayouts.containsKey(layoutId)) {
                val layout = fullLayouts[layoutId]!!
                _preference.postValue(LayoutPreference(layoutId, "layouts"))
                selectedLayout.postValue(layout)
                reworkLayout(layout)

            } else {
                filteredDevices.postValue(Collections.emptyList())
                fetchLayout(layoutId)
            }
        } else {
            _preference.postValue(LayoutPreference("", "layouts"))
            // Unlike the posted values around it, this uses setValue, so it must run on the main
            // thread and takes effect at once.
            selectedLayout.value = null

            // Lists every attached camera-like device, sorted by name, and clears each device's
            // size. With no devices loaded, it posts null.
            filteredDevices.postValue(devices.value?.filter {
                it.isCameraLike() &&
                        it.isServiceStatusAttached()
            }?.sortedBy { it.name }?.map { device ->
                device.size = null
                DevicePane(device)
            })
        }
    }



    fun setTagsFilteredDevices(initialTags: InitialTags, tag: ChipText?) {

        val filteredDevices = mutableListOf<DevicePane>()
        _preference.postValue(null)

        if (tag != null) {
            _preference.postValue(LayoutPreference(tag.text, "tags"))
            // The special chip texts are tested first, so a real tag whose text equals one of them
            // gets that special branch.
            when (tag.text) {
                initialTags.allCamerasText -> devices.value?.filter { (it.isCameraLike() && it.isServiceStatusAttached()) || it.isViewport() }?.sortedBy { it.name }?.forEach { device ->
                    val value = DevicePane(device)
                    filteredDevices.add(value)
                }
                // Joined without a separator, as when the chip was raised, so [] and ["", ""]
                // both match here.
                initialTags.noTagsText -> devices.value?.filter { ((it.isCameraLike() && it.isServiceStatusAttached()) || it.isViewport()) && it.tags?.joinToString("")?.isEmpty() == true }?.sortedBy { it.name }?.forEach { device ->
                    val value = DevicePane(device)
                    filteredDevices.add(value)
                }
                // This branch keeps any attached camera-like device that is shared. Unlike
                // setResponderFilteredDevices, it checks neither the responder flag nor the owner.
                initialTags.responderText -> devices.value?.filter { it.isCameraLike() && it.isShared == 1 && it.isServiceStatusAttached() }?.sortedBy { it.name }?.forEach { device ->
                    val value = DevicePane(device)
                    filteredDevices.add(value)
                }
                else -> devices.value?.filter { device ->  device.tags?.any { it == tag.text } == true }?.sortedBy { it.name }?.forEach { device ->
                    val value = DevicePane(device)
                    filteredDevices.add(value)
                }
            }
        }
        this.filteredDevices.postValue(filteredDevices)
    }
}
