/*
 * Edits the permissions of one category for a user. On the first creation it builds the category's
 * PermissionItem list from PermissionHelper and marks each item as checked from the arguments.
 * This list is kept in PermissionsDetailViewModel.permissionsItemList. A tap sends a toggled copy
 * of the item to filterPermissionsCheckBoxesState, and rows are redrawn when viewModel.list posts
 * a Success. After a successful update, the items and the super-user flag are sent as a fragment
 * result under PERMISSION_DETAILS_KEY before the screen goes back.
 */
package com.lornelix.core.ui.user.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PermissionDetailItemBinding
import app.ui.binding.PermissionsBinding
import app.user.helpers.PermissionHelper
import app.util2.State
import com.lornelix.core.component.EenToolbar
import com.lornelix.core.data_manager.SessionManager
import com.lornelix.core.ui.BindingFragment
import com.lornelix.core.ui.user.fragments.PermissionsFragment.Companion.PERMISSIONS_KEY
import com.lornelix.core.ui.user.fragments.PermissionsFragment.Companion.PERMISSION_DETAILS_KEY
import com.lornelix.core.ui.user.fragments.PermissionsFragment.Companion.PERMISSION_SUPER_USER_KEY
import com.lornelix.core.ui.user.helpers.Status
import com.lornelix.core.ui.user.model.PermissionItem
import com.lornelix.core.ui.user.model.PermissionSelected
import com.lornelix.core.ui.user.viewmodel.PermissionsDetailViewModel
import com.lornelix.mobotix.android.R

/**
 * One permission category of a user (PermissionsFragmentDirections' permissionDetailFragment:
 * type, permissionList, userId, isSuperUser, permissionSelected): its permissions with check
 * boxes, checked in their hierarchy (PermissionsDetailViewModel), saved with the toolbar's button
 * and handed back to PermissionsFragment ("Permission_details").
 */
class PermissionDetailFragment : BindingFragment<PermissionsBinding>(PermissionsBinding::inflate) {

    private val viewModel: PermissionsDetailViewModel by viewModels()
    private val adapter = PermissionAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // Seeds the view model only while its list is empty, so a recreation keeps the checks
        // already changed.
        if (viewModel.permissionsItemList.isEmpty()) {
            viewModel.permissionTitle = args.getString("type")
            viewModel.permissions = args.getStringArray("permissionList")
            viewModel.userId = args.getString("userId")
            viewModel.isSuperUserPermission = args.getInt("isSuperUser")
            @Suppress("DEPRECATION")
            val selected = args.getParcelableArray("permissionSelected1")?.map { it as PermissionSelected }
            // An item's checked state comes from the matching entry in the selection argument,
            // matched by name, when there is one. Otherwise it is checked when any of the user's
            // permissions is a substring of its field name. For example, permissions ["view"]
            // check an item whose fieldName is "view_all".
            viewModel.permissionsItemList.addAll(category(viewModel.permissionTitle).map { item ->
                item.copy(isChecked = selected?.firstOrNull { it.name == item.fieldName }?.isChecked
                    ?: viewModel.permissions.orEmpty().any { item.fieldName.contains(it) })
            })
        }
        binding.toolbar.setHeaderText(viewModel.permissionTitle)
        binding.toolbar.setShowBack(true)
        binding.toolbar.setShowMenu(false)
        binding.toolbar.setShowTextButton(true)
        binding.toolbar.setTextButtonText(getString(R.string.Save))
        binding.toolbar.setListener(object : EenToolbar.Listener {
            override fun onBackClick() {
                findNavController().navigateUp()
            }

            override fun onTextButtonClick() {
                viewModel.updatePermissions()
            }
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // Shows the seeded list at once, before the view model posts anything.
        adapter.items = viewModel.permissionsItemList.toList()
        // Only Success replaces the rows. Other states leave the rows as they are.
        viewModel.list.observe(viewLifecycleOwner) { if (it is State.Success) adapter.items = it.data.toList() }
        viewModel.updatePermissions.observe(viewLifecycleOwner) { event ->
            val resource = event.take() ?: return@observe
            binding.ivSettingsLoading.isVisible = resource.status == Status.LOADING
            when (resource.status) {
                Status.SUCCESS -> {
                    Toast.makeText(context, R.string.PermissionsUpdated, Toast.LENGTH_LONG).show()
                    // Sends the whole item list with the super-user flag as a String. The
                    // receiving screen must read both keys with these types.
                    setFragmentResult(PERMISSION_DETAILS_KEY, bundleOf(
                        PERMISSIONS_KEY to viewModel.permissionsItemList.toTypedArray(),
                        PERMISSION_SUPER_USER_KEY to viewModel.isSuperUserPermission.toString()
                    ))
                    findNavController().navigateUp()
                }
                // On error the screen stays open with the edits kept, so Save can be pressed
                // again.
                Status.ERROR -> Toast.makeText(context, R.string.CouldntUpdatePermissions, Toast.LENGTH_LONG).show()
                else -> {}
            }
        }
    }

    /** The category's permissions by its row title in PermissionsFragment. */
    private fun category(type: String?): List<PermissionItem> = with(PermissionHelper.companion) {
        // Matches the exact row title. Any other title, or null, gives an empty list, and the
        // screen then shows no rows. For "Account and Users", the list depends on whether the
        // signed-in user is a master account.
        when (type) {
            "Bridges and Cameras" -> getCameraPermissions()
            "Account and Users" -> if (SessionManager.user?.isMaster == 1) getAccountPermissions() else getSubAccountPermissions()
            "Locations" -> getLocationPermissions()
            "View and Download Videos" -> getVideoPermissions()
            "Archive" -> getArchivePermissions()
            "Audit Log" -> getAuditPermissions()
            "Layouts" -> getLayoutPermissions()
            "Business Portal" -> getBillingPermissions()
            "Plugin" -> getPluginPermissions()
            else -> emptyList()
        }
    }

    /**
     * Inner, so that a tap can reach the fragment's viewModel.
     */
    private inner class PermissionAdapter : RecyclerView.Adapter<PermissionAdapter.Holder>() {
        var items: List<PermissionItem> = emptyList()
            set(value) {
                field = value
                // Every assignment rebinds all rows, because there is no diffing here.
                notifyDataSetChanged()
            }

        inner class Holder(val row: PermissionDetailItemBinding) : RecyclerView.ViewHolder(row.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(PermissionDetailItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            val row = holder.row.permissionRow
            row.setTitle(item.name)
            row.binding.body.text = item.description
            // For example, an item at row 2 gets 96 pixels of left padding from the setPadding
            // call below.
            row.setChecked(item.isChecked)
            // A deeper row is indented under the one it depends on.
            holder.row.content.setPadding(item.row * 48, 0, 0, 0)
            // The whole row toggles the check box.
            row.binding.checkBox.isClickable = false
            row.setOnClickListener {
                // The item is not changed here. The view model works out the new states, and the
                // rows redraw when list posts.
                viewModel.filterPermissionsCheckBoxesState(item.copy(isChecked = !item.isChecked))
            }
        }
    }
}
