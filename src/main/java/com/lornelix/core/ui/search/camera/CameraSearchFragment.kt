/*
 * Shows a grid of camera search results passed in through the fragment arguments and narrows it as
 * the search query changes. The view model comes from the parent fragment, so the query it
 * observes is the one the parent updates. The stored container is read once the view exists and
 * builds the adapter. Each query change refilters the full stored list, not the previous result.
 * Tapping a camera preview opens the history browser live, and its more button offers settings or
 * the history browser at the current time.
 */
package com.lornelix.core.ui.search.camera

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.lornelix.core.component.EenListPopupWindow
import app.ui.binding.SearchItemsBinding
import com.lornelix.core.model.device.Device
import com.lornelix.core.model.layout.DevicePane
import com.lornelix.core.model.search.SearchContainer
import history.browser.util.DateTimeUtil
import app.ui.layouts.tags.adapter.TagsAdapter
import com.lornelix.core.ui.search.SearchDialogFragment
import app.search.ui.SearchViewModel
import app.util2.DevicePermissions
import app.navigation.event.CameraSettingsNavigationEvent
import app.navigation.event.HistoryBrowserNavigationEvent
import app.navigation2.NavigatorKt.navigateFrom
import app.ui.stickyheader.SpacingItemDecoration
import com.lornelix.mobotix.android.R
import org.joda.time.DateTime

class CameraSearchFragment : Fragment(), TagsAdapter.OnItemClickListener {
    private var _binding: SearchItemsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!

    private val viewModel: SearchViewModel by viewModels({ requireParentFragment() })

    private var searchListener: SearchDialogFragment.Listener? = null
    private var adapter: TagsAdapter? = null

    private var data: SearchContainer.Cameras? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SearchItemsBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun openCameraSettings(device: Device) {
        // Does nothing if the fragment is no longer attached to an activity.
        navigateFrom(CameraSettingsNavigationEvent.Enter(device.id, device.name, device.timezoneOffset),
            activity ?: return)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the argument is missing or of another type, data stays null and no adapter is built,
        // so later query updates show only the no-data view.
        data = arguments?.getSerializable(DATA_KEY) as? SearchContainer.Cameras
        data?.let {
            binding.noData.visibility = if (it.items.isEmpty()) View.VISIBLE else View.GONE
            initRecycler(view.context, it)
        }

        viewModel.query.observe(viewLifecycleOwner) { value ->
            val data = data?.items?.filter { it.contains(value) } ?: emptyList()
            adapter?.refresh(data.map { DevicePane(it.data) })
            binding.noData.visibility = if (data.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    private fun initRecycler(context: Context, data: SearchContainer.Cameras) {
        adapter = TagsAdapter(this, 2, null)
        // Two columns per row.
        binding.itemsRecycler.layoutManager = GridLayoutManager(context, 2)
        binding.itemsRecycler.addItemDecoration(SpacingItemDecoration(5, 5, 5, 5))
        binding.itemsRecycler.adapter = adapter
        adapter?.refresh(data.items.map { DevicePane(it.data) })
    }

    companion object {
        const val DATA_KEY = "data_key"

        fun newInstance(data: SearchContainer.Cameras) = CameraSearchFragment().apply {
            // The container goes into the arguments so onViewCreated can read it back under
            // DATA_KEY.
            arguments = bundleOf(DATA_KEY to data)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        searchListener = context as? SearchDialogFragment.Listener
    }

    override fun onDeviceMoreButtonClick(view: View, devicePane: DevicePane) {
        EenListPopupWindow.create(
            view.context, view,
            listOf(
                EenListPopupWindow.Item(R.string.SettingInfo),
                EenListPopupWindow.Item(R.string.HistoryBrowser)
            ),
            callback = {
                when (it.header) {
                    // Menu entries are identified by their string resource, so the header must
                    // match the ids passed to Item above.
                    R.string.HistoryBrowser -> openHistoryBrowser(devicePane)
                    R.string.SettingInfo -> openCameraSettings(devicePane.device)
                }
            }
        ).show()
    }

    /**
     * A tap on the preview opens the live view; the history browser menu entry starts at the
     * current time instead.
     */
    override fun onDevicePreviewClick(devicePane: DevicePane) = openHistoryBrowser(devicePane, true)

    private fun openHistoryBrowser(item: DevicePane, showLive: Boolean = false) {
        val device = item.device
        val compositeId = item.compositeId
        // A live view starts without a start time
        val startTime = if (showLive) null else DateTimeUtil.INSTANCE.toTimestamp(DateTime.now())
        val updateAvailable = DevicePermissions(device.permissions).isDeviceUpdateAvailable()
        val previewAvailable = DevicePermissions(device.permissions).isDevicePreviewAvailable()

        // In order: camera id, time zone, name, composite id, viewports (none), start time,
        // preview (history) and update availability.
        val event = HistoryBrowserNavigationEvent.Enter(
            device.id,
            device.timezoneOffset,
            device.name,
            compositeId,
            null,
            startTime,
            previewAvailable,
            updateAvailable
        )
        navigateFrom(event, activity)
    }
}
