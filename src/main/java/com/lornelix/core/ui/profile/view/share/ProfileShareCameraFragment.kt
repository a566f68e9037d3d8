/*
 * Displays the cameras loaded by the view model as a list that the toolbar's search text can
 * filter, and navigates onward with the camera a user taps. onViewCreated must build the adapter
 * and toolbar before it observes the view model, because the observer hands data to that adapter.
 * It asks for a fetch only when no state exists yet, so a recreated view reuses loaded data.
 */
package com.lornelix.core.ui.profile.view.share

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.SimpleItemAnimator
import com.lornelix.core.component.EenToolbar
import app.ui.binding.ProfileShareCameraBinding
import com.lornelix.core.model.device.Device
import com.lornelix.core.ui.BindingFragment
import com.lornelix.core.ui.profile.adapter.SharingAdapter
import app.util2.CustomState
import app.util2.DimensionUtils
import app.ui.stickyheader.SpacingItemDecoration
import com.lornelix.mobotix.android.R

class ProfileShareCameraFragment :
    BindingFragment<ProfileShareCameraBinding>(ProfileShareCameraBinding::inflate),
    SharingAdapter.OnItemClickListener {

    private lateinit var sharingAdapter: SharingAdapter
    private val viewModel: ProfileShareCameraViewModel by viewModels()

    /**
     * Whether the adapter reports no results for the query decides which of the empty state or the
     * list is visible.
     */
    private fun updateSearch(value: String) {
        if (!sharingAdapter.hasNoResults(value)) {
            binding.emptyState.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        } else {
            binding.emptyState.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        }
    }

    private fun initView() {
        sharingAdapter = SharingAdapter(this)
        binding.recyclerView.adapter = sharingAdapter
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(0, 0, 0, DimensionUtils.dpToPx(1)))
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.toolbar.setListener(object : EenToolbar.Listener {
            override fun onBackClick() {
                activity?.onBackPressed()
            }

            override fun onSearchValueChange(value: String) {
                updateSearch(value)
            }
        })
    }

    private fun initViewModel() {
        // Each state first hides the progress bar, and only a Loading state shows it again, so it
        // is visible only while a load is pending.
        viewModel.cameras.observe(viewLifecycleOwner) { state ->
            binding.progressBar.hide()
            if (state is CustomState.Success<*>) {
                @Suppress("UNCHECKED_CAST")
                val cameras = state.data as List<Device>
                binding.emptyState.visibility = if (cameras.isEmpty()) View.VISIBLE else View.GONE
                binding.recyclerView.visibility = if (cameras.isEmpty()) View.GONE else View.VISIBLE
                binding.toolbar.setShowSearchButton(cameras.isNotEmpty())
                // With no cameras the search button is hidden and the empty state gets the
                // no-camera title and body and no icon.
                if (cameras.isEmpty()) {
                    binding.emptyState.setIcon(null)
                    binding.emptyState.setTitle(getString(R.string.NoCameraToShare))
                    binding.emptyState.setBody(getString(R.string.ShareCameraWebInstruction))
                } else {
                    // The toolbar's current search text is passed in, so a reload keeps the user's
                    // filter.
                    sharingAdapter.update(cameras, binding.toolbar.getSearchBarValue())
                }
            } else if (state is CustomState.Error<*>) {
                // The error payload is cast to Int and used as a string resource id for the toast.
                Toast.makeText(activity, state.error as Int, Toast.LENGTH_SHORT).show()
            } else if (state is CustomState.Loading) {
                binding.progressBar.show()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initViewModel()
        // A null value means nothing has been loaded yet.
        if (viewModel.cameras.value == null) viewModel.fetchCameras()
    }

    override fun onItemClicked(camera: Device) {
        // The generated action carries the tapped camera as its argument.
        val direction = ProfileShareCameraFragmentDirections.createAction(camera)
        findNavController().navigate(direction)
    }
}
