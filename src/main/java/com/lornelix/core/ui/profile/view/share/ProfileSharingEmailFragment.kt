/*
 * Shows the email addresses a camera is shared with, as a list or, when there are none, an empty
 * state. onViewCreated sets up the list and toolbar, then observes the view model's shares and
 * asks it to load only when no value is held yet. handleState hides the progress bar on every
 * emission, then shows it again for Loading, fills the list for Success, or shows a toast for
 * Error. The toolbar's add button navigates onward with the loaded shares and the camera id.
 */
package com.lornelix.core.ui.profile.view.share

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.SimpleItemAnimator
import com.lornelix.core.component.EenToolbar
import app.ui.binding.ProfileSharingEmailBinding
import com.lornelix.core.model.profile.CameraShares
import com.lornelix.core.ui.BindingFragment
import com.lornelix.core.ui.profile.adapter.SharingEmailAdapter
import app.ui.stickyheader.SpacingItemDecoration
import app.util2.CustomState
import app.util2.DimensionUtils
import app.pelnerex.viewmodel.PelneRexViewModel
import com.lornelix.mobotix.android.R

class ProfileSharingEmailFragment :
    BindingFragment<ProfileSharingEmailBinding>(ProfileSharingEmailBinding::inflate) {
    private val viewModel: PelneRexViewModel by viewModels()
    private val args by navArgs<ProfileSharingEmailFragmentArgs>()
    private lateinit var sharingEmailAdapter: SharingEmailAdapter

    private fun initView() {
        sharingEmailAdapter = SharingEmailAdapter()
        binding.recyclerView.adapter = sharingEmailAdapter
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(0, 0, 0, DimensionUtils.dpToPx(1)))
        val itemAnimator = binding.recyclerView.itemAnimator
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.toolbar.setCustomSrc(R.drawable.ic_add)
        binding.toolbar.setListener(
            object : EenToolbar.Listener {
                override fun onShareClick() {
                    // If cameraShares is still null, the elvis return leaves onShareClick without
                    // navigating.
                    findNavController().navigate(
                        ProfileSharingEmailFragmentDirections.createAction(viewModel.cameraShares ?: return, args.camera.id),
                    )
                }

                override fun onBackClick() {
                    findNavController().navigateUp()
                }
            },
        )
    }

    private fun initViewModel() {
        binding.toolbar.setHeaderText(args.camera.name)
        viewModel.shares.observe(viewLifecycleOwner, ::handleState)
    }

    private fun handleState(result: CustomState<*, *>) {
        binding.progressBar.hide()
        when (result) {
            is CustomState.Success<*> -> {
                // The Success payload is cast to CameraShares and narrowed to this camera's id, so
                // any other payload type throws ClassCastException.
                val item = (result.data as CameraShares).getEmailsByCameraId(args.camera.id)
                // Exactly one of emptyState and recyclerView is visible after each Success.
                binding.emptyState.isGone = item.isNotEmpty()
                binding.recyclerView.isGone = item.isEmpty()
                // An empty result leaves the adapter unchanged, so its old items stay in the
                // hidden list.
                if (item.isNotEmpty()) {
                    sharingEmailAdapter.setEmails(item)
                }
            }

            is CustomState.Error<*> -> {
                // The error is taken as an Int string resource id for makeText.
                Toast.makeText(context, result.error as Int, Toast.LENGTH_SHORT).show()
            }

            is CustomState.Loading -> {
                binding.progressBar.show()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initViewModel()
        when {
            // Loading only when shares has no value lets a recreated view reuse the data the view
            // model already holds.
            viewModel.shares.value == null -> viewModel.loadCameraShares()
        }
    }
}
