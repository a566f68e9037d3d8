/*
 * Builds the dashboard list from the devices and managed switches that the API returns. fetchData
 * posts Loading and fetches the data. It turns viewport-type devices into Viewport objects, adds a
 * synthetic bridge for direct-to-cloud cameras and appends managed switches. It stores the result
 * in rawItems and then calls createAdapterList. Every section builder filters the shared rawItems
 * by search text, permissions and status, and the rebuilt list is posted to items. Changing the
 * filter or the search only re-runs createAdapterList over the rawItems already held, without
 * fetching again.
 */
package com.lornelix.core.ui.dashboard.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lornelix.core.data_manager.SessionManager
import com.lornelix.core.model.device.AdapterItem
import com.lornelix.core.model.device.Device
import com.lornelix.core.model.device.Viewport
import com.lornelix.core.model.managedswitch.ManagedSwitch
import app.base.CameraSettingsViewModel
import app.dashboard.addcamera.api.VmsRepository
import app.dashboard.adapter.DashboardItem
import com.lornelix.core.ui.dashboard.view.ItemType
import app.util2.DataState
import app.util2.AccessFlags
import app.util2.ServiceLocator
import com.lornelix.mobotix.android.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DashboardViewModel : CameraSettingsViewModel() {

    private val apiClient = VmsRepository(ServiceLocator.apiComponentProvider.apiClient())

    private val _items = MutableLiveData<DataState<List<DashboardItem>>>()
    /**
     * Read once when the view model is created; every rebuild and every item created afterwards
     * uses this same value.
     */
    private val permissions: AccessFlags = SessionManager.getPermissions()

    val items: LiveData<DataState<List<DashboardItem>>> get() = _items

    /**
     * The single source for all section builders and public lookups. It is replaced on each
     * successful fetch, so a rebuild before the first fetch sees an empty list and yields at most
     * the bridge tutorial.
     */
    var rawItems: List<AdapterItem> = emptyList()

    private val _rawItemsLiveData = MutableLiveData<List<AdapterItem>>()
    val rawItemsLiveData: LiveData<List<AdapterItem>> get() = _rawItemsLiveData

    /**
     * The last query, which createAdapterList uses by default. Null disables filtering, and an
     * empty string also matches everything, because any name contains "".
     */
    var search: String? = null

    enum class FilterOption {
        DEVICES_GROUPED, BY_BRIDGE
    }

    /**
     * Starts as BY_BRIDGE; fetchData forces DEVICES_GROUPED when the data holds cameras but no
     * bridge.
     */
    private val _filter = MutableLiveData(FilterOption.BY_BRIDGE)
    val filter: LiveData<FilterOption> get() = _filter

    /**
     * Becomes false in fetchData when the filter is forced to DEVICES_GROUPED; nothing shown here
     * sets it back to true.
     */
    private val _filterVisibility = MutableLiveData(true)
    val filterVisibility: LiveData<Boolean> get() = _filterVisibility


    fun changeFilter() {
        // The value is set synchronously, so the rebuild on the next line already reads the new
        // option.
        _filter.value = if (_filter.value == FilterOption.BY_BRIDGE) FilterOption.DEVICES_GROUPED else FilterOption.BY_BRIDGE
        createAdapterList()
    }

    fun searchByName(type: String) {
        // An empty query matches every item, so clearing the text this way restores the full list.
        search = type
        createAdapterList()
    }

    /**
     * Rebuilds the dashboard list. Called when api data has arrived,
     * when the bridge-camera filter is changed and when the search changes.
     */
    fun createAdapterList(search: String? = this.search) {
        // The order of the calls below is the order of the sections on screen.
        val items = mutableListOf<DashboardItem>()
        if(filter.value == FilterOption.DEVICES_GROUPED){
            filterByDevicesGrouped(items, search)
        }else{
            filterByBridge(items, search)
        }
        addSharedWithMeCameras(items, search)
        addAvailableCameras(items, search)
        addManagedSwitches(items, search)
        addUnsupportedCameras(items, search)
        // Unfiltered bridges are used, so a search with no matching bridge does not bring up the
        // bridge tutorial.
        val filteredBridges = getBridges()
        if(filteredBridges.isEmpty()) {
            addBridgeWizardTutorial(items)
        } else {
            addCommonItems(items)
        }
        // postValue lets this run off the main thread; observers receive the list on the main
        // thread.
        _items.postValue(DataState.Success(items))
    }

    private fun addSharedWithMeCameras(
        items: MutableList<DashboardItem>,
        search: String? = null
    ) {
        // Without camera-view permission the whole shared section, header included, is left out.
        if (permissions.canViewCameras().not()) return

        val sharedCameras = getSharedCameras(search)
        if (sharedCameras.isNotEmpty()) items.add(DashboardItem.HeaderItem(R.string.CamerasSharedWithMe))
        sharedCameras.forEach {
            items.add(DashboardItem.CameraItem2(it, permissions))
        }
    }

    private fun addUnsupportedCameras(
        items: MutableList<DashboardItem>,
        search: String? = null
    ) {
        if (permissions.canViewCameras().not()) return
        val cameras = getUnsupportedCameras(search)

        if (cameras.isNotEmpty()) items.add(DashboardItem.HeaderItem(R.string.UnsupportedCameras))
        cameras.forEach { camera ->
            val bridgeNames = findBridgesNames(camera)
            items.add(DashboardItem.DeviceItem(camera, bridgeNames))
        }
    }

    /**
     * Only Device instances that are cameras or camera-like count. Entries with a null guid are
     * dropped, and when two devices share a guid the later one wins in the map.
     */
    fun getCamerasMap(): java.util.HashMap<String, String> {
        return rawItems.filter { item ->
            item.isCamera || item.isCameraLike()
        }.filterIsInstance<Device>()
            .mapNotNull { device -> device.guid?.let { it to device.name } }
            .toMap(hashMapOf())
    }

    private fun addAvailableCameras(items: MutableList<DashboardItem>, search: String? = null) {
        if (permissions.canViewAvailableCameras().not()) return
        val cameras = getAvailableDevices(search)
        if (cameras.isNotEmpty()) items.add(DashboardItem.HeaderItem(R.string.AvailableCameras))
        // Only without a search: if bridges and attached cameras exist but none are available, a
        // header and a "none available" note are shown. Because cameras is empty here, the header
        // cannot appear twice.
        if(search==null){
            if (getBridges().isNotEmpty() && getCameras().isNotEmpty() && cameras.isEmpty()){
                items.add(DashboardItem.HeaderItem(R.string.AvailableCameras))
                items.add(DashboardItem.InfoItem(R.string.NoAvailableCameras))
            }
        }

        cameras.forEach { camera ->
            val bridgeNames = findBridgesNames(camera)
            items.add(DashboardItem.DeviceItem(camera, bridgeNames))
        }
    }

    private fun findBridgesNames(device: AdapterItem): String {
        var bridgeNamesString = ""
        // A name is looked up for each even position. An ID that matches no bridge yields "" and
        // is still joined, so ["b1","x","b9"] with only b1 named "Hall" gives "Hall, ".
        if (device.getCameraIDs() != null) {
            val bridgeNames: ArrayList<String> = arrayListOf()

            // only the entries at even positions are looked up as bridges
            device.getCameraIDs()?.forEachIndexed { index, it ->
                val bridgeName = if (index % 2 == 0) {
                    getBridgeName(it)
                } else {
                    null
                }
                bridgeName?.let { bridgeNames.add(it) }
            }
            bridgeNamesString = bridgeNames.joinToString(", ")
        }
        return bridgeNamesString
    }

    /**
     * A device is available when it matches the search, is camera-like, available and not
     * attached, is not on an ignored analog input, and passes the parent and age check. Results
     * sort case-insensitively by name.
     */
    private fun getAvailableDevices(search: String? = null) =
        rawItems.filter {
            searchCriteria(search, it)
                    && it.isCameraLike()
                    && it.isAvailable()
                    && it.isServiceStatusAttached().not()
                    && checkIfShouldIgnoreAnalogCamera(it).not()
                    && checkWhenDeviceLastUpdatedStatus(it)
        }.sortedBy { it.name.lowercase() }

    private fun checkWhenDeviceLastUpdatedStatus(device: AdapterItem): Boolean {
        // a device with a parent camera is never shown; one that is not connected only while created less than 300 seconds ago
        val createdAt = device.createdAt
        // Connected devices skip the age check entirely, however old they are.
        val notConnected = device.connectedStatus == "NONE"
        val noParentCamera = device.parentCameraId == "null"
        if (!noParentCamera) return false
        if (createdAt != "" && notConnected) {
            val createdDate = SimpleDateFormat(
                "yyyyMMddHHmmss.SSS",
                Locale.getDefault()
            ).parse(createdAt) ?: return false
            // Integer division truncates: a device not connected and created 299.9 s ago counts as
            // 299 s and is still shown, while one at 400 s is hidden.
            val secondsSinceCreated = (Date(System.currentTimeMillis()).time - createdDate.time) / 1000
            if (secondsSinceCreated >= 300L) return false
        }
        return true
    }

    /**
     * Sorted case-sensitively by name, unlike the camera lists. Each call re-filters all of
     * rawItems.
     */
    fun getBridges(search: String? = null) =
        rawItems.filter {
            searchCriteria(search, it)
                    && it.isBridge()
        }.sortedBy { it.name }


    private fun checkIfShouldIgnoreAnalogCamera(device: AdapterItem): Boolean {
        // The first entry of getCameraIDs is taken as the id of the owning bridge.
        val bridgeId = device.getCameraIDs()?.get(0)
        val bridge = getBridges().firstOrNull { bridge -> bridge.id == bridgeId }

        // The input number comes from stripping "video_input_". For example, "video_input_3"
        // becomes "3" and is ignored when the bridge lists "3".
        val ignoredCount = bridge?.ignoredAnalogInputs?.count { ignoredIndex ->
            ignoredIndex == device.analogVideoInput.replace("video_input_", "")
        }
        // A bridge that is not listed, or that ignores no inputs, ignores none of its cameras.
        return (ignoredCount ?: 0) != 0
    }

    /**
     * Unsupported cameras are those flagged unsupported (value 1) whose service status is ignored,
     * so they never overlap the attached cameras from getCameras.
     */
    private fun getUnsupportedCameras(search: String? = null) =
        rawItems.filter {
            searchCriteria(search, it)
                    && it.isCameraLike()
                    && it.isUnsupported() == 1
                    && it.isServiceStatusIgnored()
        }.sortedBy { it.name.lowercase() }


    /**
     * Any exception while filtering is printed and gives an empty list, so the shared section is
     * simply omitted.
     */
    private fun getSharedCameras(search: String? = null): List<AdapterItem> =
        try {
            rawItems.filter {
                searchCriteria(search, it)
                        && it.isCameraLike()
                        && it.isShared == 1
            }.sortedBy { it.name.lowercase() }
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }


    /**
     * Kept in rawItems order; no sorting is applied.
     */
    private fun getManagedSwitches(search: String? = null): List<AdapterItem> =
        rawItems.filter {
            searchCriteria(search, it)
                    && it.isManagedSwitch()
        }

    private fun addCommonItems(items: MutableList<DashboardItem>) {

        // Uses the unfiltered lists, so the camera tutorial depends on the real device set and not
        // on the search text.
        val shouldAddCameraTutorialSection = getCameras().isEmpty() && getAvailableDevices().isEmpty()

        if (permissions.canAddDevices()) {
            if (shouldAddCameraTutorialSection) addCameraWizardTutorial(items)

            items.add(DashboardItem.HeaderItem((R.string.AddNewDevices)))
            items.add(
                DashboardItem.AddDeviceItem(
                    R.string.AddBridge,
                    R.string.DevicesThatConnectCameras,
                    ItemType.ADD_BRIDGE
                )
            )
            // The direct add-camera entry is skipped when the tutorial shows, because the tutorial
            // already carries the same entry. If canAddCamera is false, neither entry appears.
            if (permissions.canAddCameraDirectly()) {
                if (shouldAddCameraTutorialSection.not()) {
                    items.add(
                        DashboardItem.AddDeviceItem(
                            R.string.AddCamera,
                            R.string.AddCameraDirectly,
                            ItemType.ADD_CAMERA
                        )
                    )
                }
            }
        }
    }

    /**
     * Reached only when there are no bridges at all; it then replaces the add-device section.
     */
    private fun addBridgeWizardTutorial(items: MutableList<DashboardItem>) {
        if (permissions.canAddBridge().not()) return

        items.add(DashboardItem.HeaderItem((R.string.AddBridge)))
        items.add(DashboardItem.WizardItem(R.string.BridgeIsNeeded, R.drawable.guidedtour_bridge))
        items.add(
            DashboardItem.AddDeviceItem(
                R.string.AddBridge,
                R.string.DevicesThatConnectCameras,
                ItemType.ADD_BRIDGE
            )
        )
    }

    private fun addCameraWizardTutorial(items: MutableList<DashboardItem>) {
        if (permissions.canAddCamera().not()) return

        items.add(DashboardItem.HeaderItem((R.string.AddCamera)))
        items.add(DashboardItem.WizardItem(R.string.CameraIsNeeded, R.drawable.guidedtour_diagram))
        items.add(
            DashboardItem.AddDeviceItem(
                R.string.AddCamera,
                R.string.AddCameraDirectly,
                ItemType.ADD_CAMERA
            )
        )
    }

    private fun addManagedSwitches(items: MutableList<DashboardItem>, search: String? = null) {
        val managedSwitches: List<AdapterItem> = getManagedSwitches(search)
        if (managedSwitches.isNotEmpty())
            items.add(DashboardItem.HeaderItem(R.string.ManagedSwitches))
        managedSwitches.forEach { managedSwitch ->
            val associatedBridges = managedSwitch.bridges?.joinToString(", ") {id-> getBridgeName(id) }?:""
            // Items passing isManagedSwitch are cast to ManagedSwitch; any other type here would
            // throw ClassCastException.
            items.add(DashboardItem.ManagedSwitchesItem((managedSwitch as ManagedSwitch), permissions, associatedBridges ))
        }
    }

    private fun getBridgeName(id: String) = getBridges().firstOrNull { it.id == id }?.name?:""

    /**
     * A null search matches everything. Otherwise the item matches if its name, its id or any
     * Device tag contains the query, ignoring case, or if its IP address contains the raw search
     * text. For example, "CAM" matches the name "Front cam", but "AB" would not match an IP
     * containing "ab".
     */
    private fun searchCriteria(search: String? = null, item: AdapterItem): Boolean {
        val query: String = search?.lowercase() ?: ""
        val tags: Array<String>? = (item as? Device)?.tags
        if (search != null) {
            if (item.name.lowercase().contains(query)) return true
            if (item.id != null && item.id.lowercase().contains(query)) return true
            if (item.ipAddress.contains(search)) return true
            if (tags != null) {
                for (i in tags.indices) if (tags[i].lowercase().contains(query)) return true
            }
            return false
        }
        return true;
    }

    private fun filterByBridge(items: MutableList<DashboardItem>, search: String? = null) {
        // Get the list of bridges, but keep the directly connected cameras as the LAST item if it exists
        val bridges = getBridges().toMutableList()
        // The synthetic bridge built in fetchData has this id.
        val cloudCamerasIndex = bridges.indexOfFirst { it.id == "DirectToCloudCameras" }
        if (cloudCamerasIndex != -1) {
            val cloudCamerasBridge = bridges.removeAt(cloudCamerasIndex)
            bridges.add(cloudCamerasBridge)
        }

        // Add the bridges and their associated cameras
        for (bridge in bridges) {
            // If the bridge matches, all its cameras and viewports are listed unfiltered.
            // Otherwise only its matching cameras are listed, under a header that appears only if
            // at least one camera matches.
            val tempConstraints = searchCriteria(search, bridge)
            if (tempConstraints) {
                // the bridge itself matches: add its header and show all its cameras
                items.add(DashboardItem.HeaderItem(bridge.name))
                items.add(DashboardItem.BridgeItem(bridge, permissions))
                addCamerasForBridge(bridge, items)
            } else {
                addCamerasForBridge(bridge, items, true, search)
            }
        }
    }

    private fun filterByDevicesGrouped(items: MutableList<DashboardItem>, search: String? = null) {

        // Grouped mode lists all attached cameras, each followed by its viewports, and then the
        // bridges, each section filtered by the search.
        val cameras = getCameras(search)
        if (cameras.isNotEmpty()) items.add(DashboardItem.HeaderItem(R.string.Cameras))
        cameras.forEach { camera ->
            if (camera.isMultiViewCamera())
                items.add(DashboardItem.MultiViewCameraItem(camera, permissions))
            else
                items.add(DashboardItem.CameraItem2(camera, permissions))

            // No search is passed, so every viewport of a listed camera is shown.
            addViewportsFor(camera.id, camera.name, items)
        }

        val bridges = getBridges(search)
        if (bridges.isNotEmpty()) items.add(DashboardItem.HeaderItem(R.string.Bridges))
        bridges.forEach {
            items.add(DashboardItem.BridgeItem(it, permissions))
        }


    }

    private fun addCamerasForBridge(
        bridge: AdapterItem,
        items: MutableList<DashboardItem>,
        addBridgeHeader: Boolean = false,
        search: String? = null
    ) {
        // A camera is listed under every bridge whose id appears anywhere in its getCameraIDs, so
        // it can show up under more than one bridge.
        val cameras = getCameras(search, bridge.id)

        // Set only for bridges that do not match, where filterByBridge has not already added the
        // header and bridge item.
        if (cameras.isNotEmpty() && addBridgeHeader) items.add(DashboardItem.HeaderItem(bridge.name))

        cameras.forEach { camera ->
            items.add(DashboardItem.CameraItem2(camera, permissions))
            // The search given here is null when the bridge itself matched, which lets every
            // viewport of its cameras through.
            addViewportsFor(camera.id, camera.name, items, search)
        }
    }

    private fun addViewportsFor(cameraId: String, cameraName: String, list: MutableList<DashboardItem>, search: String? = null) {
        // Re-filters all of rawItems for each camera and keeps viewports whose cameraId equals
        // this camera's id.
        val viewportsForCamera = rawItems.filter { searchCriteria(search, it) && it.isViewport()}.sortedBy { it.name }
        for (viewport in viewportsForCamera) if (viewport is Viewport && viewport.cameraId == cameraId){
            // Writes the camera name onto the Viewport object held in rawItems itself.
            viewport.cameraName = cameraName
            list.add(DashboardItem.ViewportItem(viewport, permissions))
        }
    }

    /**
     * Attached, non-ignored, non-shared camera-like items, optionally limited to one bridge and
     * sorted case-insensitively by name.
     */
    private fun getCameras(search: String? = null, bridgeId: String? = null) =
        rawItems.filter {
            val tempConstraints = searchCriteria(search, it)
            return@filter tempConstraints
                    && it.isCameraLike()
                    && it.isServiceStatusIgnored().not()
                    && it.isServiceStatusAttached()
                    && it.isShared == 0
                    && (bridgeId == null || it.getCameraIDs()?.contains(bridgeId) == true)
        }.sortedBy { it.name.lowercase() }


    fun fetchData(context: Context) {
        // Loading is posted first, so observers see it before the success or error state.
        @Suppress("UNCHECKED_CAST")
        _items.postValue(DataState.Loading.instance as DataState<List<DashboardItem>>)

        // The result is a pair: first holds the devices and second holds the items that are
        // checked for managed switches.
        val disposable = apiClient.getDevicesAndSwitches()
            .map { deviceList ->
                val result = mutableListOf<AdapterItem>()
                // A viewport comes in the device list as a device of type viewport naming its
                // camera as its parent; the list shows it as the Viewport it is.
                result.addAll(deviceList.first.map { device ->
                    if (!device.isViewport()) device
                    else Viewport(id = device.id, name = device.name, cameraId = device.parentCameraId.replace("\"", ""))
                        .apply { deviceStatus = device.deviceStatus }
                })
                // Directly connected cameras
                if (deviceList.first.any { it.isCloudCamera() }) {
                    // Added only when at least one cloud camera exists; the synthetic bridge is
                    // built from the full device list.
                    result.add(Device.cloudCamerasBridge(context, deviceList.first))
                }

                // Managed switches
                val managedSwitches = deviceList.second.filter { it.isManagedSwitch() }
                // Only the items from the second list that pass isManagedSwitch are kept.
                result.addAll(managedSwitches)
                result
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data ->
                _rawItemsLiveData.postValue(data)
                // Must be set before createAdapterList runs, since every section builder reads
                // rawItems.
                rawItems = data

                // With no bridge but at least one camera, bridge grouping has nothing to group by.
                // The toggle is therefore hidden and grouped mode is forced; the value is set
                // synchronously, so the rebuild below uses it.
                if(data.isEmpty() || data.none { it.isBridge() }) {
                    val cameras = data.filter { it.isCamera || it.isCloudCamera() }
                    if (cameras.isNotEmpty()){
                        _filterVisibility.postValue(false)
                        _filter.value = FilterOption.DEVICES_GROUPED
                    }
                }

                createAdapterList()
            }, { throwable ->
                @Suppress("UNCHECKED_CAST")
                _items.postValue(DataState.Error(throwable) as DataState<List<DashboardItem>>)
            })
        // Adds the subscription to the disposables collection inherited from the base class.
        disposable.addTo(disposables)
    }

    fun getCameraNames(): ArrayList<String> {
        // Covers plain and cloud cameras; unlike getCamerasMap, it does not include every
        // camera-like item.
        return ArrayList(rawItems.filter { it.isCamera || it.isCloudCamera() }.map{it.name})

    }

    fun findBridgeSerial(bridgeID: String?) : String{
        val filtered = rawItems.filter { it.isBridge() && it.id == bridgeID }
        // Quotes are stripped from the serial. With no matching bridge, or a null serial, the
        // literal string "null" is returned.
        return filtered.getOrNull(0)?.deviceSN?.replace("\"","")?:"null"
    }

}
