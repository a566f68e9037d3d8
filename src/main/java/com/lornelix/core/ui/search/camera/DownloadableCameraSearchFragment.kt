/*
 * Shows a two-column grid of cameras taken from a search view model shared with the parent
 * fragment, filtered by that model's query text, and routes taps to the history browser or camera
 * settings screens. onViewCreated starts a load only when no camera state exists yet, then
 * observes the query and the camera state. A Success state stores the full list in cameras, builds
 * the adapter and applies the current query at once. A preview tap opens history in live mode,
 * while the more-button popup offers settings or history at the current time.
 */
package com.lornelix.core.ui.search.camera

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.lornelix.core.component.EenListPopupWindow
import app.ui.binding.SearchItemsBinding
import com.lornelix.core.model.device.Device
import com.lornelix.core.model.layout.DevicePane
import com.lornelix.core.model.search.SearchContainer
import com.lornelix.core.model.search.SearchItem
import history.browser.util.DateTimeUtil
import app.ui.layouts.tags.adapter.TagsAdapter
import com.lornelix.core.ui.search.SearchDialogFragment
import app.search.ui.SearchViewModel
import app.util2.DevicePermissions
import app.util2.State
import app.navigation.event.CameraSettingsNavigationEvent
import app.navigation.event.HistoryBrowserNavigationEvent
import app.navigation2.NavigatorKt.navigateFrom
import app.ui.stickyheader.SpacingItemDecoration
import com.lornelix.mobotix.android.R
import org.joda.time.DateTime

class DownloadableCameraSearchFragment : Fragment(), TagsAdapter.OnItemClickListener {

    private var _binding: SearchItemsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private var searchListener: SearchDialogFragment.Listener? = null
    private var adapter: TagsAdapter? = null
    /**
     * Scoped to the parent fragment so this page shares query and camera state with it;
     * requireParentFragment throws if the fragment has no parent.
     */
    private val viewModel by viewModels<SearchViewModel>(ownerProducer = {
        requireParentFragment()
    })

    /**
     * Unfiltered list from the last Success state, read by filterCameras; while it is null, any
     * filter yields an empty list.
     */
    var cameras: List<SearchItem.Camera>? = null

    companion object {
        const val DATA_KEY = "data_key"

        fun newInstance(data: SearchContainer.DownloadableCameras) =
            DownloadableCameraSearchFragment().apply {
                arguments = bundleOf(DATA_KEY to data)
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SearchItemsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Safe cast, so the listener stays null when the host context does not implement
        // SearchDialogFragment.Listener.
        searchListener = context as? SearchDialogFragment.Listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading only when no state exists lets a recreated view reuse the cameras already held
        // by the view model, whose last value is replayed to the new observer.
        if (viewModel.cameras.value == null) viewModel.loadCameras()
        // A query can arrive before any cameras; the filter then gets an empty list, shows noData,
        // and adapter is still null so nothing is refreshed.
        viewModel.query.observe(viewLifecycleOwner) { filterCameras(it) }
        viewModel.cameras.observe(viewLifecycleOwner) { handleCameraState(view, it) }
    }

    private fun filterCameras(query: String) {
        // Matching is left to SearchItem.Camera.contains; each kept camera is wrapped in a
        // DevicePane for the adapter.
        val filteredCameras = cameras?.filter { it.contains(query) } ?: listOf()
        adapter?.refresh(filteredCameras.map { DevicePane(it.data) })
        binding.noData.visibility = if (filteredCameras.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun handleCameraState(
        view: View,
        state: State<List<SearchItem.Camera?>?>
    ) {
        // Hidden first so that only the Loading branch shows the spinner again.
        binding.progressBar.visibility = View.GONE
        when (state) {
            is State.Failed -> {
                Toast.makeText(context, state.message, Toast.LENGTH_SHORT).show()
            }

            is State.Loading -> {
                binding.progressBar.visibility = View.VISIBLE
            }

            is State.Success -> {
                // Stored unfiltered so later query changes can refilter without reloading.
                cameras = state.data as List<SearchItem.Camera>?
                binding.noData.visibility = if (state.data?.isEmpty() == true) View.VISIBLE else View.GONE
                // Each Success builds a fresh adapter filled with the full list, which the next
                // line narrows.
                initRecycler(view.context, state.data as List<SearchItem.Camera>)
                // Reapplies the active query so the grid matches the search text rather than
                // showing every camera.
                filterCameras(viewModel.query.value ?: "")
            }
        }

    }

    private fun initRecycler(context: Context, list: List<SearchItem.Camera>) {
        adapter = TagsAdapter(
            this, 2, null
        )
        binding.itemsRecycler.layoutManager = GridLayoutManager(context, 2)
        binding.itemsRecycler.addItemDecoration(SpacingItemDecoration(5, 5, 5, 5))
        binding.itemsRecycler.adapter = adapter
        adapter?.refresh(list.map { DevicePane(it.data) })
    }

    override fun onDeviceMoreButtonClick(
        view: View,
        pane: DevicePane
    ) {
        // The string resource IDs double as item identifiers that handleMoreMenuItem matches on.
        val headers = listOf(
            EenListPopupWindow.Item(
                header = R.string.SettingInfo
            ),
            EenListPopupWindow.Item(
                header = R.string.HistoryBrowser
            )
        )
        EenListPopupWindow.create(
            view.context,
            view,
            headers
        ) { item ->
            handleMoreMenuItem(
                pane,
                item
            )
        }.show()
    }

    private fun handleMoreMenuItem(
        pane: DevicePane,
        item: EenListPopupWindow.Item
    ) {
        // A header matching neither resource does nothing.
        when (item.header) {
            R.string.HistoryBrowser -> openHistoryBrowser(pane)
            R.string.SettingInfo -> openCameraSettings(pane.device)
        }
    }

    override fun onDevicePreviewClick(pane: DevicePane) {
        // With showLive true, the start time passed on is null.
        openHistoryBrowser(pane, true)
    }

    private fun openHistoryBrowser(
        pane: DevicePane,
        showLive: Boolean = false
    ) {
        val deviceId = pane.device.id
        val deviceName = pane.device.name
        val timezoneOffset = pane.device.timezoneOffset
        val sensorId = pane.compositeId
        // A null start time opens live view; otherwise history starts at the current moment's
        // timestamp.
        val startTime = if (showLive) null else DateTimeUtil.INSTANCE.toTimestamp(DateTime.now())
        // Viewports (none), start time, then preview (history) and update availability.
        navigateFrom(HistoryBrowserNavigationEvent.Enter(
            deviceId,
            timezoneOffset,
            deviceName,
            sensorId,
            null,
            startTime,
            DevicePermissions(pane.device.permissions).isDevicePreviewAvailable(),
            DevicePermissions(pane.device.permissions).isDeviceUpdateAvailable()
        ), activity)
    }

    private fun openCameraSettings(device: Device) {
        // Returns without navigating when the fragment has no activity.
        navigateFrom(CameraSettingsNavigationEvent.Enter(device.id, device.name, device.timezoneOffset), activity ?: return)
    }

}
