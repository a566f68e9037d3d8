/*
 * Shows the dashboard list of devices, viewports and managed switches, fed by a DashboardViewModel
 * shared with the host activity and kept current through a web socket. onViewCreated wires the
 * toolbar and pull-to-refresh, registers the LiveData observers, builds the adapter and, when an
 * active account exists, the WebSocketManager, then requests the first fetch. Whenever
 * rawItemsLiveData emits, the listed ids are subscribed on the socket. Socket callbacks then
 * change viewModel.rawItems in place, either appending new viewports and rebuilding the adapter
 * list or changing one item's status. Adapter clicks lead to navigation directions or to settings
 * screens opened for a result.
 */
package com.lornelix.core.ui.dashboard.view

import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.lornelix.core.component.EenAlertDialog
import com.lornelix.core.component.EenToolbar
import com.lornelix.core.data_manager.SessionManager
import app.ui.binding.DashboardFragmentBinding
import com.lornelix.core.model.device.AdapterItem
import com.lornelix.core.model.device.Device
import com.lornelix.core.model.device.Viewport
import com.lornelix.core.network.WebSocketManager
import com.lornelix.core.ui.BindingFragment
import com.lornelix.core.ui.dashboard.DashboardActivity
import com.lornelix.core.ui.dashboard.viewmodel.DashboardViewModel
import app.util2.DataState
import com.lornelix.core.util.DeviceStatusBitmaskUtil
import app.navigation.event.BridgeSettingsNavigationEvent
import app.navigation.event.CameraSettingsNavigationEvent
import app.navigation2.NavigatorKt.navigateForResult
import app.dashboard.adapter.DashboardItem
import app.dashboard.adapter.DashboardNavDirections
import app.dashboard.adapter.HeaderDividerDecoration
import com.lornelix.core.websocket.WebSocketDeviceResponse
import com.lornelix.core.websocket.WebSocketViewportResponse
import com.lornelix.mobotix.android.R

@Suppress("Unused")
class DashboardFragment : BindingFragment<DashboardFragmentBinding>(DashboardFragmentBinding::inflate),
    DeviceListAdapter.OnItemClickListener, WebSocketManager.OnWebSocketUpdate {

    /**
     * activityViewModels scopes this view model to the host activity, so its data outlives this
     * fragment's view and is shared with other fragments of that activity.
     */
    private val viewModel by activityViewModels<DashboardViewModel>()

    /**
     * Left uninitialized when the session has no active account, so each use in this class checks
     * isInitialized first.
     */
    private lateinit var webSocketManager: WebSocketManager

    /**
     * The observers from initViewModel fire only once the view lifecycle is started, which is
     * after onViewCreated has created this adapter.
     */
    private lateinit var devicesAdapter: DeviceListAdapter

    /**
     * The filter button and the search text are passed on to the view model; the back button opens
     * the drawer only when the host is a DashboardActivity and does nothing otherwise.
     */
    private val toolbarListener = object : EenToolbar.Listener {
        override fun onFilterClick() {
            viewModel.changeFilter()
        }

        override fun onBackClick() {
            (activity as? DashboardActivity)?.openDrawer()
        }

        override fun onSearchQueryChanged(value: String) {
            viewModel.searchByName(value)
        }
    }

    private fun initView() {
        binding.toolbar.setListener(toolbarListener)
        binding.toolbar.setShowSearchButton(true)

        // Pull-to-refresh repeats the same fetch that onViewCreated makes for the first load.
        binding.swipeRefreshLayout.apply {
            setOnRefreshListener {
                refreshDashboard()
            }
        }
    }

    private fun refreshDashboard() {
        viewModel.fetchData(requireActivity())
    }

    /**
     * Binding to viewLifecycleOwner removes these observers when the view is destroyed, so
     * recreating the view does not stack duplicate callbacks.
     */
    private fun initViewModel() = viewModel.apply {
        items.observe(viewLifecycleOwner) {
            handleResult(it)
        }

        filterVisibility.observe(viewLifecycleOwner) {
            onShowCustomChanged(it)
        }

        rawItemsLiveData.observe(viewLifecycleOwner) {
            sendStatusSubscription(it)
        }

        filter.observe(viewLifecycleOwner) {
            updateFilterIcon(it)
        }
    }

    private fun sendStatusSubscription(items: List<AdapterItem>) {
        // Subscribes every currently listed item id to the "status" field. The socket exists only
        // when the session has an active account.
        if (!::webSocketManager.isInitialized) return
        webSocketManager.subscribe(items.map { it.id }, listOf("status"), listOf("CZTS"))
    }

    /**
     * hideLoader runs first for every state, so Loading switches the spinner off and straight back
     * on, while Success and Error leave it off.
     */
    private fun handleResult(result: DataState<List<DashboardItem>>) {
        hideLoader()

        when (result) {
            is DataState.Success -> showDevices(result.data)
            is DataState.Error -> showError()
            is DataState.Loading -> showLoader()
        }
    }

    private fun showError() {
        Toast.makeText(requireActivity(), R.string.InternalError, Toast.LENGTH_SHORT).show()
    }

    private fun showDevices(devices: List<DashboardItem>) {
        devicesAdapter.submitItems(devices)
    }

    /**
     * Only BY_BRIDGE gets the grouped icon; every other filter option shows the plain items icon.
     */
    private fun updateFilterIcon(filter: DashboardViewModel.FilterOption) {
        val iconRes = if (filter == DashboardViewModel.FilterOption.BY_BRIDGE) {
            R.drawable.ic_dashboard_grouped
        } else {
            R.drawable.ic_dashboard_items
        }

        binding.toolbar.setCustomSrc(iconRes)
    }

    private fun showLoader() {
        binding.swipeRefreshLayout.isRefreshing = true
    }

    private fun hideLoader() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    private fun onShowCustomChanged(showCustom: Boolean) {
        binding.toolbar.setShowCustom(showCustom)
    }

    /**
     * Only Device instances among the bridges are passed on, and the last argument is null,
     * whereas onAvailableCameraClicked passes the tapped camera's guid there.
     */
    override fun onAddCameraClicked() {
        if (viewModel.getBridges().isNotEmpty()) {
            val navController = findNavController()
            val bridges = viewModel.getBridges().filterIsInstance<Device>().toTypedArray()
            val directions = DashboardNavDirections.factory.addCameraAction(
                bridges,
                viewModel.getCameraNames().toTypedArray(),
                null
            )
            navController.navigate(directions)
        } else {
            Toast.makeText(
                requireActivity(),
                getString(R.string.NoBridgesDetectedWouldYouLikeToAddABridge),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun onAddBridgeClicked() {
        findNavController().navigate(DashboardNavDirections.factory.addBridgeAction())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        initViewModel()
        initDashboardRecyclerView()
        // Runs on every view creation, including a return from the back stack, so the list is
        // refetched each time.
        viewModel.fetchData(requireActivity())
    }

    private fun initDashboardRecyclerView() {
        devicesAdapter = DeviceListAdapter(this@DashboardFragment)
        binding.recyclerView.adapter = devicesAdapter

        val decorationActivity = requireActivity()
        // If the drawable cannot be loaded, this return also skips the socket setup below, so no
        // subscriptions or live status updates happen.
        val divider = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_dashboard_decoration_line) ?: return
        binding.recyclerView.addItemDecoration(
            HeaderDividerDecoration(
                decorationActivity,
                1,
                divider
            )
        )

        // The web socket is only available when the session has an active account
        val socketActivity = requireActivity()
        // With no current user or no activeAccountId, no manager is created and the
        // socket-dependent calls in this class become no-ops.
        SessionManager.currentUser?.activeAccountId?.let { accountId ->
            webSocketManager = WebSocketManager(socketActivity, this, accountId)
        }
    }

    override fun onUnsupportedCameraClicked(item: DashboardItem.DeviceItem) {
        EenAlertDialog.Builder(requireActivity())
            .body(
                getString(R.string.UnsupportedCamera) + ". " + getString(R.string.WouldYouLikeToContactSupport)
            )
            .negativeButton(R.string.Yes) { ->
                val navController = findNavController()
                val directions = DashboardNavDirections.factory.requestSupportAction(
                    item.device.name,
                    item.device.ipAddress.replace("\"", ""),
                    item.device.getCameraIDs()?.get(0) ?: "",
                    viewModel.findBridgeSerial(item.device.getCameraIDs()?.get(0))
                )
                navController.navigate(directions)
            }
            .positiveButton(R.string.No)
            .show()
    }

    override fun onAvailableCameraClicked(item: DashboardItem.DeviceItem) {
        // The guid is handed to the add-camera screen together with all Device bridges and the
        // existing camera names.
        val guid = (item.device as Device).guid
        val navController = findNavController()
        navController.navigate(
            DashboardNavDirections.factory.addCameraAction(
                viewModel.getBridges()
                    .filterIsInstance<Device>()
                    .toTypedArray(),

                    viewModel.getCameraNames().toTypedArray(),
                    guid
            )
        )
    }

    /**
     * A timezone offset is passed only when the item's device is a Device; other device types send
     * null.
     */
    override fun onMultiCameraClicked(item: DashboardItem.MultiViewCameraItem) {
        navigateForResult(
            CameraSettingsNavigationEvent.Enter(
                item.device.id,
                item.device.name,
                (item.device as? Device)?.timezoneOffset,
            ),
            requireActivity(),
            RESULT_DELETE_CAMERA
        )
    }

    override fun onViewportClicked(item: DashboardItem.ViewportItem) {
        val viewport = item.device

        // Taps on items that are not a Viewport, or whose camera id or name is null, are ignored.
        if (viewport !is Viewport) {
            return
        }

        val id = viewport.cameraId ?: return
        val name = viewport.cameraName ?: return

        navigateForResult(
            CameraSettingsNavigationEvent.Enter(id, name, null),
            requireActivity(),
            RESULT_DELETE_CAMERA
        )
    }

    override fun onCameraClicked(item: DashboardItem.CameraItem2) {
        navigateForResult(
            CameraSettingsNavigationEvent.Enter(
                item.device.id,
                item.device.name,
                (item.device as? Device)?.timezoneOffset,
            ),
            requireActivity(),
            RESULT_DELETE_CAMERA
        )
    }

    override fun onBridgeClicked(item: DashboardItem.BridgeItem) {
        navigateForResult(
            BridgeSettingsNavigationEvent.Enter(item.device.id, item.device.name, item.device.getCameraIDs()),
            requireActivity(),
            RESULT_DELETE_BRIDGE
        )
    }

    override fun onManagedSwitchClicked(item: DashboardItem.ManagedSwitchesItem) {
        findNavController().navigate(
            DashboardNavDirections.factory.manageSwitchAction(
                item.managedSwitch.name,
                item.managedSwitch.guid
            )
        )
    }

    /**
     * Only appends viewports whose id is not yet listed as a viewport; existing ones are neither
     * updated nor removed. The view model's rawItems is cast to a mutable list and changed in
     * place, then createAdapterList rebuilds the shown list once, and only if something was added.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onWebSocketViewportsUpdated(viewports: List<WebSocketViewportResponse>, webSocketsData: String) {
        if (viewports.isEmpty()) {
            return
        }

        val itemsList = viewModel.rawItems as MutableList<AdapterItem>
        var hasChanged = false

        for (viewport in viewports) {
            val exist = itemsList.any { item -> item.isViewport() && item.id == viewport.id }

            if (!exist) {
                // The socket sends viewport names Base64 encoded; they are decoded as UTF-8. The
                // camera name is taken from the non-viewport item whose id equals cameraId,
                // falling back to a fixed placeholder.
                val name = String(Base64.decode(viewport.name, Base64.DEFAULT), Charsets.UTF_8)
                itemsList.add(
                    Viewport(
                        name,
                        viewport.id ?: "",
                        viewport.cameraId,
                        itemsList.find { item -> !item.isViewport() && item.id == viewport.cameraId }?.name ?: "Camera name",
                        viewport.panes,
                        viewport.composite,
                        viewport.mount
                    )
                )
                hasChanged = true
            }
        }

        if (hasChanged) {
            viewModel.createAdapterList()
        }
    }

    /**
     * Applies a status only when the online state read by getOnlineStatus differs from the stored
     * one. For example, if the stored and incoming bitmasks give the same online state but differ
     * in other bits, the new value is dropped and not stored. Entries with a null status or an id
     * not in rawItems are skipped, and each change refreshes just that item in the adapter.
     */
    override fun onWebSocketUpdated(devices: List<WebSocketDeviceResponse>) {
        val items = viewModel.rawItems
        devices.forEach { webSocketDevice ->
            val status = webSocketDevice.status?.toInt() ?: return@forEach
            val item = items.find { it.id == webSocketDevice.id } ?: return@forEach

            if (DeviceStatusBitmaskUtil.getOnlineStatus(item.deviceStatus) == DeviceStatusBitmaskUtil.getOnlineStatus(status)) {
                return@forEach
            }

            item.deviceStatus = status
            devicesAdapter.updateItem(item)
        }
    }

    /**
     * Pausing the socket while the fragment is not resumed stops status callbacks; onResume
     * restarts them.
     */
    override fun onPause() {
        super.onPause()
        if (::webSocketManager.isInitialized) {
            webSocketManager.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (::webSocketManager.isInitialized) {
            webSocketManager.resume()
        }
    }

    /**
     * Request codes for navigateForResult, telling bridge settings results apart from those of the
     * three camera and viewport paths.
     */
    companion object {
        const val RESULT_DELETE_BRIDGE = 1002
        const val RESULT_DELETE_CAMERA = 1001
    }
}
