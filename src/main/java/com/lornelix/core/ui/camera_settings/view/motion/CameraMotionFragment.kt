/*
 * Shows a camera's motion-detection settings: a master sensitivity seek bar, an object-size
 * segment, and motion regions drawn over a camera snapshot and listed below it. onCreateView reads
 * the setting item from the navigation arguments, inflates the layout, starts a loading animation
 * and observes the view model's camera and snapshot. When a camera arrives, onCameraLoaded fills
 * the controls and, if it has regions, stores them and builds both the overlay and the list. Taps
 * on the overlay, on the list and on the add button all end in navigateToEditScreen, which logs
 * the choice.
 */
package com.lornelix.core.ui.camera_settings.view.motion

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.ceryle.segmentedbutton.SegmentedButtonGroup
import com.lornelix.core.component.AnimatedImageView
import com.lornelix.core.component.EenToolbar
import com.lornelix.core.model.camera.Camera
import com.lornelix.core.model.camera.Snapshot
import com.lornelix.core.model.camera.motion.MotionRegions
import com.lornelix.core.model.camera.motion.Region
import com.lornelix.core.ui.camera_settings.base_settings_ui.CameraSettingsItem
import com.lornelix.core.ui.camera_settings.view.base.BaseCameraSettingsFragment
import camera.settings.view.motion.CameraMotionFragmentArgs
import com.lornelix.mobotix.android.R

/**
 * Acts as the click listener for both the region overlay views and the list adapter, so a region
 * tapped either way reaches the same handler with the same index.
 */
class CameraMotionFragment : BaseCameraSettingsFragment(), RegionView.OnRegionClickListener,
    MotionRegionsAdapter.OnItemClickListener {

    companion object {
        const val TAG: String = "CameraMotionFragment"
    }

    private val args: CameraMotionFragmentArgs by navArgs()
    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var settingItem: CameraSettingsItem.MotionItem
    /**
     * Stays null until a camera with regions is loaded. navigateToEditScreen returns without
     * acting while it is null, and that includes the add-region path.
     */
    private var regions: Array<Region>? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var viewAdapter: RecyclerView.Adapter<*>
    /**
     * Only back does more than the default behaviour: it forwards to the activity's back press.
     */
    private val toolbarListener = object : EenToolbar.Listener {
        override fun onToolbarAttached(toolbar: EenToolbar) {
            super.onToolbarAttached(toolbar)
        }

        override fun onFilterClick() {
            super.onFilterClick()
        }

        override fun onBackClick() {
            activity?.onBackPressed()
        }

        override fun onSettingsClick() {
            super.onSettingsClick()
        }

        override fun onCloseClick() {
            super.onCloseClick()
        }

        override fun onMoreClick(moreView: View) {
            super.onMoreClick(moreView)
        }

        override fun onRefreshClick() {
            super.onRefreshClick()
        }

        override fun onHelpClick() {
            super.onHelpClick()
        }

        override fun onTitleChanged(title: String) {
            super.onTitleChanged(title)
        }
    }

    fun onDefaultButtonClicked(v: View) {
        Log.i(TAG, "Default button clicked")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The `as` cast throws if the argument is any other CameraSettingsItem type.
        settingItem = args.settingItem as CameraSettingsItem.MotionItem
        val view = inflater.inflate(R.layout.fragment_camera_motion, container, false)
        // rootView is shared with the observer callbacks below, so it must be set before they can
        // fire.
        rootView = view
        rootView.findViewById<EenToolbar>(R.id.toolbar).setListener(toolbarListener)
        rootView.findViewById<EenToolbar>(R.id.toolbar).setHeaderText(settingItem.title)

        // Keeps running until showSnapshot stops and hides it.
        rootView.findViewById<AnimatedImageView>(R.id.iv_motion_loading).startAnimation()
        rootView.findViewById<TextView>(R.id.default_motion_button)
            .setOnClickListener { onDefaultButtonClicked(it) }
        rootView.findViewById<TextView>(R.id.add_region_button)
            .setOnClickListener { onAddRegionClicked(it) }
        // Both observers are bound to the view lifecycle, so they stop delivering once the view is
        // destroyed.
        viewModel.camera.observe(viewLifecycleOwner) { onCameraLoaded(it) }
        viewModel.snapshot.observe(viewLifecycleOwner) { showSnapshot(it) }
        return rootView
    }

    override fun onItemClicked(index: Int) {
        Log.i(TAG, "click on list: $index")
        navigateToEditScreen(index)
    }

    override fun onRegionClicked(index: Int) {
        Log.i(TAG, "click on canvas: $index")
        navigateToEditScreen(index)
    }

    private fun navigateToEditScreen(index: Int?) {
        val regions = regions ?: return

        if (index != null) {
            // The index is a position in the same array given to the overlay and the list. An
            // index outside it throws.
            Log.i(TAG, regions[index].toString())
        } else {
            Log.i(TAG, "Create new region")
        }
    }

    private fun onAddRegionClicked(v: View) {
        Log.i(TAG, "Add region button clicked")
        navigateToEditScreen(null)
    }

    private fun showSnapshot(snapshot: Snapshot?) {
        // The loader is stopped and made transparent even when the snapshot is null; only the
        // image is skipped.
        rootView.findViewById<AnimatedImageView>(R.id.iv_motion_loading).stopAnimation()
        rootView.findViewById<AnimatedImageView>(R.id.iv_motion_loading).alpha = 0f
        snapshot?.let { rootView.findViewById<ImageView>(R.id.iv_snapshot).setImageBitmap(it.image) }
    }

    private fun onCameraLoaded(camera: Camera?) {
        if (camera != null) {
            // The value is converted to float and then to int, so a fraction is truncated (42.7
            // becomes 42). A null anywhere in the chain gives 0.
            val masterSensitivity = camera.cameraParameters?.cameraActiveSettings?.motionSensitivity
                ?.current?.toFloat()?.toInt() ?: 0
            val objectSize = camera.cameraParameters?.cameraActiveSettings?.motionSizeRatio?.current
            rootView.findViewById<TextView>(R.id.master_sensitivity_text)
                .text = "$masterSensitivity%"
            rootView.findViewById<SeekBar>(R.id.master_sensitivity_bar)
                .progress = masterSensitivity
            rootView.findViewById<SeekBar>(R.id.master_sensitivity_bar)
                .setOnSeekBarChangeListener(object :
                    SeekBar.OnSeekBarChangeListener {
                    // Only the label follows the bar. The new value is not written back anywhere.
                    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                        rootView.findViewById<TextView>(R.id.master_sensitivity_text)
                            .text = "$progress%"
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) {
                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar) {
                    }
                })

            // Uses exact float equality, so 0.001f selects segment 0 and 0.01f selects segment 1.
            // Any other value, including null, selects segment 2.
            val position = when (objectSize) {
                0.001f -> 0
                0.01f -> 1
                else -> 2
            }
            rootView.findViewById<SegmentedButtonGroup>(R.id.object_size_segment)
                .position = position
            camera
                .cameraParameters
                ?.cameraActiveSettings
                ?.rois
                ?.let { regions: MotionRegions ->
                    this.regions = regions.regions
                    setCanvas(regions)
                    setList(rootView, regions)
                }
        }
    }

    private fun setCanvas(regions: MotionRegions) {
        // Each region takes its colour from the motion_region resource array at its own index. A
        // camera with more regions than colours throws here.
        for (index in regions.regions.indices) {
            val region = regions.regions[index].verts
            val regionView = RegionView(
                requireContext(),
                region,
                resources.getIntArray(R.array.motion_region)[index],
                this
            )
            // The view id is set to the region index so that each overlay view maps back to its
            // position in the array.
            regionView.id = index
            rootView.findViewById<ConstraintLayout>(R.id.canvas_holder).addView(regionView)
        }
    }

    private fun setList(view: View, regions: MotionRegions) {
        viewManager = LinearLayoutManager(context)
        // The adapter receives the same regions array as the overlay, so list positions and
        // overlay ids match.
        viewAdapter = MotionRegionsAdapter(regions.regions, this)
        recyclerView = view
            .findViewById<RecyclerView>(R.id.regions_list)
            .apply {
                layoutManager = viewManager
                adapter = viewAdapter
            }
        // Draws a vertical-list divider between the region rows.
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
