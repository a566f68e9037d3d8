/*
 * Lets an admin choose which cameras a user can access. The CamerasViewModel lives in the
 * camerasFragment back stack entry and holds the camera list and its checked state. The buttons,
 * row taps and the search field all call the view model. The view model posts back through its
 * observed data: selectedNum fills the counter, listChanged enables Save, filtered fills the list,
 * and state shows the loading dim, then a toast with navigating back, or a toast on failure. For a
 * super user, or when there are no cameras, the list is replaced by a message.
 */
package com.lornelix.core.ui.user.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentCamerasBinding
import app.user.args.FlagStateKt
import app.util2.State
import com.lornelix.core.component.EenToolbar
import com.lornelix.core.ui.user.adapters.CamerasAdapter
import com.lornelix.core.ui.user.model.CameraItem
import com.lornelix.core.ui.user.viewmodel.CamerasViewModel
import com.lornelix.mobotix.android.R

/**
 * The users graph's camerasFragment (UserProfileDirections: userId, cameraItems, isAdmin,
 * isRootAdmin, isAccountSuperUser): the account's cameras, checked where the user has access,
 * saved with CamerasViewModel.editCameras (POST g/user camera_access).
 */
class CamerasFragment : Fragment(), EenToolbar.Listener {

    /**
     * Non-null only between onCreateView and onDestroyView. The binding getter throws outside that
     * window.
     */
    private var viewBinding: FragmentCamerasBinding? = null
    private val binding: FragmentCamerasBinding get() = viewBinding!!

    private val camerasAdapter = CamerasAdapter()
    /**
     * Lazy, because findNavController works only once the fragment is attached. The entry is
     * resolved on the first access to viewModel.
     */
    private val backStackEntry = lazy<ViewModelStoreOwner> { findNavController().getBackStackEntry(R.id.camerasFragment) }
    /**
     * Owned by the back stack entry rather than the fragment, so the selection lives as long as
     * that destination stays on the back stack.
     */
    private val viewModel: CamerasViewModel by viewModels({ backStackEntry.value },
        factoryProducer = CamerasFragmentViewModelFactory(this, backStackEntry))

    private val userId: String? get() = arguments?.getString("userId")
    /**
     * A missing flag reads as 0 before it is passed to FlagStateKt.isSet.
     */
    private val isAccountSuperUser: Boolean get() = FlagStateKt.isSet(arguments?.getInt("isAccountSuperUser") ?: 0)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentCamerasBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setListener(this)
        binding.toolbar.setTextButtonText(getString(R.string.Save))
        binding.recyclerView.adapter = camerasAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Both buttons change the selection only in the view model. The rows and buttons update
        // when filtered posts again.
        binding.deselectAll.setOnClickListener { viewModel.deselectAll() }
        binding.selectAll.setOnClickListener { viewModel.selectAll() }
        camerasAdapter.setOnItemClick { viewModel.onItemClick(it) }

        @Suppress("DEPRECATION")
        val cameras = arguments?.getParcelableArray("cameraItems")?.map { it as CameraItem }
        // A super user sees all cameras: only the admin text is shown.
        if (isAccountSuperUser) {
            // In this case setCameras is never called, so the list stays empty.
            showAdminText(R.string.AdminAllPermissionsAreGiven)
        } else if (cameras.isNullOrEmpty()) {
            showAdminText(R.string.NoCameras)
        } else {
            // Seeds the view model. The list itself appears through the filtered observer below.
            viewModel.setCameras(cameras.toTypedArray())
        }

        // Rebuilt on every change, for example "3 selected" when selectedNum posts 3.
        viewModel.selectedNum.observe(viewLifecycleOwner) { binding.selectedView.text = "$it ${getString(R.string.selected)}" }
        viewModel.listChanged.observe(viewLifecycleOwner) { binding.toolbar.setTextBtnEnabled(it) }
        viewModel.state.observe(viewLifecycleOwner, ::handleUiState)
        viewModel.filtered.observe(viewLifecycleOwner, ::handleFilteredItems)
    }

    /**
     * Drops the binding because the view is gone. The observers stop by themselves, since they use
     * viewLifecycleOwner.
     */
    override fun onDestroyView() {
        viewBinding = null
        super.onDestroyView()
    }

    /**
     * Hides Save and search as well, so no edit can be sent from this state.
     */
    private fun showAdminText(text: Int) {
        binding.toolbar.setShowTextButton(false)
        binding.toolbar.setShowSearchButton(false)
        binding.recyclerView.visibility = View.INVISIBLE
        binding.tvAdminText.text = getString(text)
        binding.tvAdminText.visibility = View.VISIBLE
        binding.selectedView.visibility = View.INVISIBLE
        binding.selectAll.visibility = View.INVISIBLE
    }

    private fun handleFilteredItems(list: List<CameraItem>) {
        // Keeps the admin text in place even if filtered posts a list.
        if (isAccountSuperUser) return
        camerasAdapter.submitList(list)
        // Any unchecked camera offers select-all, a fully checked list deselect-all.
        binding.noResult.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        // With three cameras and one unchecked, select-all shows and deselect-all stays hidden.
        // With all three checked it is the other way round. With an empty list neither shows, only
        // noResult.
        binding.selectAll.visibility = if (list.any { !it.isChecked }) View.VISIBLE else View.INVISIBLE
        binding.deselectAll.visibility = if (list.isNotEmpty() && list.all { it.isChecked }) View.VISIBLE else View.INVISIBLE
    }

    private fun handleUiState(state: State<Unit>) {
        // The dim and the spinner follow the loading state only. Any other state hides them and
        // stops the animation.
        val loading = state is State.Loading<*>
        binding.viewSettingDim.visibility = if (loading) View.VISIBLE else View.INVISIBLE
        binding.ivSettingsLoading.visibility = if (loading) View.VISIBLE else View.INVISIBLE
        if (loading) binding.ivSettingsLoading.startAnimation() else binding.ivSettingsLoading.stopAnimation()
        when (state) {
            is State.Success<*> -> {
                Toast.makeText(context, R.string.CamerasEditedSuccessfully, Toast.LENGTH_LONG).show()
                findNavController().navigateUp()
            }
            // On failure the screen stays open, so the user can retry.
            is State.Failed<*> -> Toast.makeText(context, state.message, Toast.LENGTH_LONG).show()
            else -> {}
        }
    }

    /**
     * Forwards the toolbar's search text. The view model posts the matching items through
     * filtered.
     */
    override fun onSearchValueChange(value: String) {
        viewModel.filter(value)
    }

    override fun onBackClick() {
        findNavController().navigateUp()
    }

    /**
     * Does nothing without a userId argument.
     */
    override fun onTextButtonClick() {
        userId?.let { viewModel.editCameras(it) }
    }
}
