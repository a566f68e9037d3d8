/*
 * Shows the viewports of the argument's item, then of each camera the shared view model loads. A
 * picked row becomes a CompositeItem in viewModel.changedItem. The viewports field is read by both
 * the adapter and onViewportPicked. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.lornelix.core.ui.camera_settings.view.viewports

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.camera.settings.adapter.CameraViewportsFragmentArgs
import app.inputdialog.BindingViewHolder
import app.ui.binding.FragmentCameraViewportsBinding
import app.ui.binding.RowCustomViewportBinding
import app.util2.PaneLayouts
import com.lornelix.core.component.EenToolbar
import com.lornelix.core.model.camera.briderio.Composite
import com.lornelix.core.ui.camera_settings.base_settings_ui.CameraSettingsItem
import com.lornelix.core.ui.camera_settings.view.base.BaseCameraSettingsFragment
import com.lornelix.mobotix.android.R

/**
 * Lists the fisheye viewports of a camera, with a row to add one. Picking a row hands the
 * viewport (a new one has no id) to the activity, which opens the viewport editor.
 */
class CameraViewportsFragment : BaseCameraSettingsFragment() {
    private val args: CameraViewportsFragmentArgs by navArgs()
    private var _binding: FragmentCameraViewportsBinding? = null
    /**
     * Throws when read outside the view's lifetime; only view callbacks and the adapter reach it.
     */
    private val binding get() = _binding!!
    private lateinit var settingItem: CameraSettingsItem.ViewportsItem
    /** The camera's viewports: the item's, then those of the camera as (re)loaded after a save or delete. */
    private var viewports: List<Composite> = emptyList()

    private val toolbarListener = object : EenToolbar.Listener {
        override fun onBackClick() {
            activity?.onBackPressed()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCameraViewportsBinding.inflate(inflater, container, false)
        rootView = binding.root
        // Fails with ClassCastException when the arguments carry any other kind of item.
        settingItem = args.settingItem as CameraSettingsItem.ViewportsItem
        binding.toolbar.setListener(toolbarListener)
        binding.toolbar.setHeaderText(settingItem.title)
        binding.recyclerSettingViewports.layoutManager = LinearLayoutManager(context)
        binding.recyclerSettingViewports.adapter = ViewportsAdapter()
        viewports = settingItem.viewports
        // A null camera, or one without composites, returns early and keeps the current list
        // rather than emptying it.
        viewModel.camera.observe(viewLifecycleOwner) { camera ->
            viewports = camera?.cameraParameters?.cameraActiveSettings?.briderioComposites?.composites ?: return@observe
            // The whole list may have been replaced, so every row is redrawn.
            binding.recyclerSettingViewports.adapter?.notifyDataSetChanged()
        }
        return binding.root
    }

    private fun onViewportPicked(composite: Composite?) {
        // A new list is built from the current viewports and goes into the item as its composites.
        val viewports = this.viewports.toMutableList()
        // A new viewport has its camera's aspect, as the camera's other viewports (else its snapshot) give it.
        val aspect = viewports.firstOrNull()?.aspect ?: viewModel.snapshot.value?.image?.let { it.width.toFloat() / it.height }
        // The add row gets a composite with no id, the aspect from the line above (null when there
        // are neither viewports nor a snapshot; a 1920×1080 snapshot gives about 1.78), and the
        // single-pane layout.
        val edited = composite ?: Composite(id = null, aspect = aspect, panes = PaneLayouts.factory.singlePanes())
        // The bridge id is the first key of the camera's bridges map, or null when no camera or no
        // bridge is loaded.
        viewModel.changedItem.value = CameraSettingsItem.CompositeItem(
            title = if (composite != null) edited.decodedName else getString(R.string.NewViewport),
            composite = edited,
            composites = viewports,
            cameraId = settingItem.cameraId,
            bridgeId = viewModel.camera.value?.bridges?.keys?.firstOrNull()
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views after they are destroyed.
        _binding = null
    }

    /** The viewports, then the row that adds one. */
    private inner class ViewportsAdapter : RecyclerView.Adapter<BindingViewHolder<RowCustomViewportBinding>>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            BindingViewHolder(RowCustomViewportBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: BindingViewHolder<RowCustomViewportBinding>, position: Int) {
            // The position after the last viewport, the extra one counted by getItemCount, gives
            // null and draws the add row.
            val composite = viewports.getOrNull(position)
            holder.binding.apply {
                // Both sub-rows get their visibility on every bind because a recycled holder may
                // have shown the other kind before.
                rowCameraViewportItem.visibility = if (composite != null) View.VISIBLE else View.GONE
                rowCameraViewportNew.visibility = if (composite != null) View.GONE else View.VISIBLE
                textItemViewportName.text = composite?.decodedName
                // The listener captures this position's composite and is replaced on each rebind.
                root.setOnClickListener { onViewportPicked(composite) }
            }
        }

        /**
         * Three viewports give four rows with the add row last; an empty list still shows the add
         * row.
         */
        override fun getItemCount(): Int = viewports.size + 1
    }
}
