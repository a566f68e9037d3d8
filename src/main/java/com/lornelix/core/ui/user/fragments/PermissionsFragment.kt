/*
 * Shows a summary of permission categories for one user: each visible category is a row with its
 * count of granted permissions, and an optional row holds the superuser switch. On its first view,
 * the fragment resets the view model and loads names and selections from the navigation args. It
 * then totals a count per category and decides, from the logged-in user's own permissions, which
 * categories to show. The rows are rebuilt from that state. Tapping a row opens the detail screen
 * with the current selections, and the details it sends back under PERMISSION_DETAILS_KEY are
 * merged, recounted and redrawn. Back navigation and the view model's update events return the
 * checked selections to the caller under RESULT_KEY.
 */
package com.lornelix.core.ui.user.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.lornelix.core.component.EenToolbar
import com.lornelix.core.data_manager.SessionManager
import app.ui.binding.PermissionsBinding
import com.lornelix.core.model.camera.request.CameraSettingValue
import com.lornelix.core.ui.camera_settings.base_settings_ui.CameraSettingsItem
import com.lornelix.core.ui.camera_settings.view.settings.CameraSettingsAdapter
import com.lornelix.core.ui.camera_settings.view.settings.OnSelectedSettingCallback
import app.user.args.PermissionsFragmentArgs
import app.user.args.PermissionsFragmentDirections
import app.user.helpers.PermissionHelper
import com.lornelix.core.ui.user.helpers.Status
import com.lornelix.core.ui.user.model.PermissionItem
import com.lornelix.core.ui.user.model.PermissionSelected
import com.lornelix.core.ui.user.viewmodel.PermissionsViewModel
import com.lornelix.mobotix.android.R

/**
 * Acts as the row callback for the settings adapter and as the toolbar listener. All permission
 * state lives in the view model, so it outlives the view when this fragment's view is destroyed
 * and recreated on the back stack.
 */
class PermissionsFragment : Fragment(), OnSelectedSettingCallback, EenToolbar.Listener {

    private var _binding: PermissionsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    /**
     * Rebuilt in every onViewCreated and dropped in onDestroy. setAdapterData uses safe calls on
     * it, so it does nothing while this is null.
     */
    private var permissionsAdapter: CameraSettingsAdapter? = null
    private val viewModel: PermissionsViewModel by viewModels()
    private val args: PermissionsFragmentArgs by navArgs()
    /**
     * True only until the first onViewCreated of this instance. When the view is recreated after
     * returning from the detail screen, arg loading is skipped, so the merged selections and flags
     * held in the view model are kept.
     */
    private var refreshFragment = true

    /**
     * RESULT_KEY carries results back to the caller, and PERMISSION_DETAILS_KEY is the request key
     * listened for in onCreate. The other two are bundle entry keys used with both.
     */
    companion object{
        const val PERMISSIONS_KEY = "Permissions"
        const val RESULT_KEY = "Result"
        const val PERMISSION_DETAILS_KEY = "Permission_details"
        const val PERMISSION_SUPER_USER_KEY = "Permission_super_user"
    }
    /**
     * Entries are matched by name, the user's permission name ("live_video") being its field name
     * without "is_" ("is_live_video"). An existing entry is removed and a copy under the field name
     * re-added at the end of the list, so list order follows the order of the incoming array and a
     * permission is held (and counted) once. Only the first matching entry is replaced. If the
     * array repeats a fieldName, the later item wins.
     */
    private fun checkPermissionTypeAndSave(newSelectedPermissions: Array<PermissionItem>) {
        newSelectedPermissions.forEach { type ->
            val permission =
                viewModel.selectedPermissions.firstOrNull { it:PermissionSelected -> it.name.removePrefix("is_") == type.fieldName.removePrefix("is_") }

            // Example: the list holds ("live_video", checked) and the incoming item is
            // ("is_live_video", unchecked, isChild). The old entry is removed and
            // ("is_live_video", unchecked, showToggle = isChild) is appended.
            if (permission != null){
                viewModel.selectedPermissions.remove(permission)
                viewModel.selectedPermissions.add(permission.copy(name = type.fieldName, isChecked = type.isChecked, showToggle = type.isChild))
            } else{
                viewModel.selectedPermissions.add(PermissionSelected(
                    name = type.fieldName,
                    isChecked = type.isChecked,
                    showToggle = type.isChild
                ))
            }
        }
    }
    /**
     * Each flag only ever goes from false to true. Once one category matches, later permissions
     * cannot clear it. A match means some fieldName in the category contains the granted
     * permission string. Superuser is the reverse test: the permission string contains
     * "account_superuser". When SessionManager.user is null, isMaster == 1 is false, so the
     * sub-account list is used here.
     */
    private fun checkPermissionsToDisplay() {
        // If the args carry no list for the logged-in user, no flag is changed here.
        args.permissionForLoggedUser?.forEach { permission ->
            if (!viewModel.isAccountSuperUser){
                viewModel.isAccountSuperUser = permission.contains("account_superuser")
            }
            if (!viewModel.isBridgeAndCamerasPermission){
                // The test runs from fieldName to permission, so a granted string such as
                // "live_video" matches a fieldName such as "is_live_video". A short granted string
                // can match several categories at once.
                viewModel.isBridgeAndCamerasPermission =
                    PermissionHelper.companion.getCameraPermissions().any {it.fieldName.contains(permission)}
            }

            if (SessionManager.user?.isMaster == 1){
                if (!viewModel.isAccountAndUsersPermission){
                    viewModel.isAccountAndUsersPermission =
                        PermissionHelper.companion.getAccountPermissions().any { it.fieldName.contains(permission)}
                }
            } else{
                if (!viewModel.isAccountAndUsersPermission) viewModel.isAccountAndUsersPermission =
                    PermissionHelper.companion.getSubAccountPermissions().any {it.fieldName.contains(permission)}
            }

            if (!viewModel.isViewAndDownloadVideosPermission){
                viewModel.isViewAndDownloadVideosPermission =
                    PermissionHelper.companion.getVideoPermissions().any {it.fieldName.contains(permission)}
            }

            if (!viewModel.isLayoutsPermission){
                viewModel.isLayoutsPermission =
                    PermissionHelper.companion.getLayoutPermissions().any {it.fieldName.contains(permission)}
            }

            if (!viewModel.isArchivePermission){
                viewModel.isArchivePermission =
                    PermissionHelper.companion.getArchivePermissions().any {it.fieldName.contains(permission)}
            }

            // Plugin and audit are considered only when isMaster is exactly 0. A null user skips
            // them, even though the account category above falls back to the sub-account list.
            if (SessionManager.user?.isMaster == 0 && !viewModel.isPluginPermission){
                viewModel.isPluginPermission =
                    PermissionHelper.companion.getPluginPermissions().any {it.fieldName.contains(permission)}
            }

            if (SessionManager.user?.isMaster == 0 && !viewModel.isAuditLogPermission){
                viewModel.isAuditLogPermission =
                    PermissionHelper.companion.getAuditPermissions().any {it.fieldName.contains(permission)}
            }

            if (!viewModel.isBusinessPortalPermission){
                viewModel.isBusinessPortalPermission =
                    PermissionHelper.companion.getBillingPermissions().any {it.fieldName.contains(permission)}
            }
        }
    }

    /**
     * Adds to the category counters and never resets them, so callers first call
     * viewModel.clearData() and then setAdapterData to show the totals. An unchecked entry adds 0.
     * A checked name adds one for every fieldName that contains it, so "live_video" adds 1 if only
     * "is_live_video" contains it, but a shorter name could add several.
     */
    private fun countSelectedPermissions() {
        viewModel.selectedPermissions.forEach { permission->
            var count = PermissionHelper.companion.getCameraPermissions().count { it.fieldName.contains(permission.name) && permission.isChecked }
            viewModel.bridgeAndCameras = viewModel.bridgeAndCameras+count

            if (SessionManager.user?.isMaster == 1){
                count = PermissionHelper.companion.getAccountPermissions().count { it.fieldName.contains(permission.name)  && permission.isChecked}
                viewModel.accountAndUsers = viewModel.accountAndUsers+count
            } else{
                count = PermissionHelper.companion.getSubAccountPermissions().count { it.fieldName.contains(permission.name)  && permission.isChecked}
                viewModel.accountAndUsers = viewModel.accountAndUsers+count
            }

            count = PermissionHelper.companion.getVideoPermissions().count { it.fieldName.contains(permission.name)  && permission.isChecked}
            viewModel.viewAndDownloadVideos = viewModel.viewAndDownloadVideos+count

            count = PermissionHelper.companion.getLayoutPermissions().count { it.fieldName.contains(permission.name)  && permission.isChecked}
            viewModel.layouts = viewModel.layouts+count

            count = PermissionHelper.companion.getArchivePermissions().count { it.fieldName.contains(permission.name)  && permission.isChecked}
            viewModel.archive = viewModel.archive+count

            if (SessionManager.user?.isMaster == 0){
                count = PermissionHelper.companion.getPluginPermissions().count { it.fieldName.contains(permission.name)  && permission.isChecked}
                viewModel.plugin = viewModel.plugin+count
            }
            if (SessionManager.user?.isMaster == 0){
                count = PermissionHelper.companion.getAuditPermissions().count { it.fieldName.contains(permission.name)  && permission.isChecked}
                viewModel.auditLog = viewModel.auditLog+count
            }
            count = PermissionHelper.companion.getBillingPermissions().count { it.fieldName.contains(permission.name)  && permission.isChecked}
            viewModel.businessPortal = viewModel.businessPortal+count
        }
        viewModel.selectedPermissions.size
    }

    /**
     * Like countSelectedPermissions, this accumulates into the counters, but it ignores checked
     * state. Every name in viewModel.permissionNames counts as granted. Matching is by substring of
     * fieldName.
     */
    private fun filterPermissionNumber() {
        // A null name list leaves every counter unchanged.
        viewModel.permissionNames?.let {
            it.forEach {permission ->
                var count = PermissionHelper.companion.getCameraPermissions().count { p -> p.fieldName.contains(permission) }
                viewModel.bridgeAndCameras = viewModel.bridgeAndCameras+count

                if (SessionManager.user?.isMaster == 1){
                    count = PermissionHelper.companion.getAccountPermissions().count { p -> p.fieldName.contains(permission) }
                    viewModel.accountAndUsers = viewModel.accountAndUsers+count
                } else{
                    count = PermissionHelper.companion.getSubAccountPermissions().count { p -> p.fieldName.contains(permission) }
                    viewModel.accountAndUsers = viewModel.accountAndUsers+count
                }

                count = PermissionHelper.companion.getVideoPermissions().count { p -> p.fieldName.contains(permission) }
                viewModel.viewAndDownloadVideos = viewModel.viewAndDownloadVideos+count

                count = PermissionHelper.companion.getLayoutPermissions().count { p -> p.fieldName.contains(permission) }
                viewModel.layouts = viewModel.layouts+count

                count = PermissionHelper.companion.getArchivePermissions().count { p -> p.fieldName.contains(permission) }
                viewModel.archive = viewModel.archive+count

                if (SessionManager.user?.isMaster == 0){
                    count = PermissionHelper.companion.getPluginPermissions().count { p -> p.fieldName.contains(permission) }
                    viewModel.plugin = viewModel.plugin+count
                }
                if (SessionManager.user?.isMaster == 0){
                    count = PermissionHelper.companion.getAuditPermissions().count { p -> p.fieldName.contains(permission) }
                    viewModel.auditLog = viewModel.auditLog+count
                }
                count = PermissionHelper.companion.getBillingPermissions().count { p -> p.fieldName.contains(permission) }
                viewModel.businessPortal = viewModel.businessPortal+count
            }
        }
    }

    /**
     * Builds every permission, all checked, in display order: cameras, account or sub-account,
     * videos, layouts, audit (sub-account only), archive, plugin (sub-account only), billing, and
     * then a fixed superuser entry. isChild later becomes showToggle in
     * checkPermissionTypeAndSave. In most groups the first item is the parent and the rest are
     * children. For the account lists only the item at index 1 is a child. Video and billing items
     * are never children.
     */
    private fun fullPermissions(): List<PermissionItem>{
        val permissions = mutableListOf<PermissionItem>()
        permissions.addAll(
            PermissionHelper.companion.getCameraPermissions().mapIndexed { index, permissionItem ->
                 permissionItem.copy(isChild = index > 0, isChecked = true)
             }
        )
        if (SessionManager.user?.isMaster == 0){
            permissions.addAll(
                PermissionHelper.companion.getSubAccountPermissions().mapIndexed { index, permissionItem ->
                    permissionItem.copy(isChild = index == 1, isChecked = true)
                }
             )
        } else{
            permissions.addAll(
                PermissionHelper.companion.getAccountPermissions().mapIndexed { index, permissionItem ->
                    permissionItem.copy(isChild = index == 1, isChecked = true)
                }
             )
        }
        permissions.addAll(
            PermissionHelper.companion.getVideoPermissions().map {
                 it.copy(isChild = false, isChecked = true)
             }
        )
        permissions.addAll(
            PermissionHelper.companion.getLayoutPermissions().mapIndexed { index, permissionItem ->
                 permissionItem.copy(isChild = index > 0, isChecked = true)
             }
        )
        if (SessionManager.user?.isMaster == 0){
            permissions.addAll(
            PermissionHelper.companion.getAuditPermissions().mapIndexed { index, permissionItem ->
                permissionItem.copy(isChild = index > 0, isChecked = true)
            }
        )
        }
        permissions.addAll(
            PermissionHelper.companion.getArchivePermissions().mapIndexed { index, permissionItem ->
                     permissionItem.copy(isChild = index > 0, isChecked = true)
                 }
        )
        if (SessionManager.user?.isMaster == 0){
            permissions.addAll(
            PermissionHelper.companion.getPluginPermissions().mapIndexed { index, permissionItem ->
                permissionItem.copy(isChild = index > 0, isChecked = true)
            }
        )
        }
        permissions.addAll(
            PermissionHelper.companion.getBillingPermissions().map {
                it.copy(isChild = false, isChecked = true)
            }
        )
        permissions.add(PermissionItem(
            0,
            "is_account_superuser",
            "super user",
            "is_account_superuser",
            false,
            true
        ))
        return permissions
    }

    /**
     * Undoes showLoader: hides the dim overlay and the loading image and stops its animation.
     */
    private fun hideLoader() {
        binding.viewSettingDim.visibility = View.INVISIBLE
        binding.ivSettingsLoading.visibility = View.INVISIBLE
        binding.ivSettingsLoading.stopAnimation()
    }

    /**
     * Runs only on the first view, after the view model was cleared. It takes one of two paths,
     * depending on whether the caller passed an earlier selection.
     */
    private fun initArgs() {
        val list = args.permissionList
        viewModel.permissionNames = list?.toMutableList()
        viewModel.userId = args.userId
        viewModel.isAccountSuperUserPermission = args.isAccountSuperUser
        // With an earlier selection, the selection is copied, the superuser flag is taken from its
        // entry, checked items are counted and the rows are drawn. If no superuser entry exists,
        // the flag keeps the value from the args.
        args.permissionSelected?.let {
            viewModel.selectedPermissions = it.toMutableList()
            val superPermission = viewModel.selectedPermissions.firstOrNull {permission-> permission.name == "is_account_superuser"  }
            superPermission?.let {
                if (superPermission.isChecked){
                    viewModel.isAccountSuperUserPermission = 1
                } else viewModel.isAccountSuperUserPermission = 0
            }
            countSelectedPermissions()
            setAdapterData()
        } ?:
        run {
            // Without an earlier selection, every permission name becomes a checked entry with no
            // toggle, and counts come from the names alone. No draw happens on this path, so rows
            // appear when onViewCreated calls setAdapterData.
            viewModel.permissionNames?.forEach {name->
                viewModel.selectedPermissions.add(PermissionSelected(
                    name = name,
                    isChecked = true,
                    showToggle = false
                ))
            }
            filterPermissionNumber()
        }
    }

    /**
     * Replaces the working state with the view model's backend list: every backend name becomes a
     * checked entry. Called after clearData so the counters restart from 0. The caller draws
     * afterwards.
     */
    private fun resetValues() {
        val list = viewModel.permissionsFromBackend
        viewModel.permissionNames = list?.toMutableList()
        viewModel.selectedPermissions.clear()
        viewModel.permissionNames?.forEach {name->
            viewModel.selectedPermissions.add(PermissionSelected(
                name = name,
                isChecked = true,
                showToggle = false
            ))
        }
        filterPermissionNumber()
    }

    /**
     * Builds one row per category whose display flag is set. Audit Log and Plugin appear only for
     * isMaster == 0, and Business Portal only for isMaster == 1. Example: bridgeAndCameras = 3
     * gives "3 " followed by the Permissions string, and 0 gives the NoPermissionsGranted text.
     * The row titles are the same literals that startAction matches on, so changing one means
     * changing both.
     */
    private fun setAdapterData() {

        val permissions = mutableListOf<CameraSettingsItem>()

        if (viewModel.isAccountSuperUser){
            permissions.add(
                CameraSettingsItem.SwitchItem(
                    title = resources.getText(R.string.AdminAllPermissionsAreGiven).toString(),
                    value = CameraSettingValue.Enabled(viewModel.isAccountSuperUserPermission)
                )
            )
        }

        if (viewModel.isBridgeAndCamerasPermission){
            permissions.add(
                CameraSettingsItem.OptionsItem(
                    title = "Bridges and Cameras",
                    options = emptyArray(),
                    active = CameraSettingValue.SiteName(
                        if (viewModel.bridgeAndCameras == 0) resources.getText(R.string.NoPermissionsGranted).toString() else "${viewModel.bridgeAndCameras} ${resources.getText(R.string.Permissions)}"
                    )
                )
            )
        }

        if (viewModel.isAccountAndUsersPermission){
            permissions.add(
                CameraSettingsItem.OptionsItem(
                    title = "Account and Users",
                    options = emptyArray(),
                    active = CameraSettingValue.SiteName(
                        if (viewModel.accountAndUsers == 0) resources.getText(R.string.NoPermissionsGranted).toString() else "${viewModel.accountAndUsers} ${resources.getText(R.string.Permissions)}"
                    )
                )
            )
        }

        if (viewModel.isViewAndDownloadVideosPermission){
            permissions.add(
                CameraSettingsItem.OptionsItem(
                    title = "View and Download Videos",
                    options = emptyArray(),
                    active = CameraSettingValue.SiteName(
                        if (viewModel.viewAndDownloadVideos == 0) resources.getText(R.string.NoPermissionsGranted).toString() else "${viewModel.viewAndDownloadVideos} ${resources.getText(R.string.Permissions)}"
                    )
                )
            )
        }

        if (viewModel.isLayoutsPermission){
            permissions.add(
                CameraSettingsItem.OptionsItem(
                    title = "Layouts",
                    options = emptyArray(),
                    active = CameraSettingValue.SiteName(
                        if (viewModel.layouts == 0) resources.getText(R.string.NoPermissionsGranted).toString() else "${viewModel.layouts} ${resources.getText(R.string.Permissions)}"
                    )
                )
            )
        }

        if ((SessionManager.user?.isMaster == 0) && viewModel.isAuditLogPermission){
            permissions.add(
                CameraSettingsItem.OptionsItem(
                    title = "Audit Log",
                    options = emptyArray(),
                    active = CameraSettingValue.SiteName(
                        if (viewModel.auditLog == 0) resources.getText(R.string.NoPermissionsGranted).toString() else "${viewModel.auditLog} ${resources.getText(R.string.Permissions)}"
                    )
                )
            )
        }

        if (viewModel.isArchivePermission){
            permissions.add(
                CameraSettingsItem.OptionsItem(
                    title = "Archive",
                    options = emptyArray(),
                    active = CameraSettingValue.SiteName(
                        if (viewModel.archive == 0) resources.getText(R.string.NoPermissionsGranted).toString() else "${viewModel.archive} ${resources.getText(R.string.Permissions)}"
                    )
                )
            )
        }

        if ((SessionManager.user?.isMaster == 0) && viewModel.isPluginPermission){
            permissions.add(
                CameraSettingsItem.OptionsItem(
                    title = "Plugin",
                    options = emptyArray(),
                    active = CameraSettingValue.SiteName(
                        if (viewModel.plugin == 0) resources.getText(R.string.NoPermissionsGranted).toString() else "${viewModel.plugin} ${resources.getText(R.string.Permissions)}"
                    )
                )
            )
        }

        if ((SessionManager.user?.isMaster == 1) && viewModel.isBusinessPortalPermission){
            permissions.add(
                CameraSettingsItem.OptionsItem(
                    title = "Business Portal",
                    options = emptyArray(),
                    active = CameraSettingValue.SiteName(
                        if (viewModel.businessPortal == 0) resources.getText(R.string.NoPermissionsGranted).toString() else "${viewModel.businessPortal} ${resources.getText(R.string.Permissions)}"
                    )
                )
            )
        }

        // Replaces the whole item list and refreshes every row. Nothing happens while the adapter
        // is null.
        permissionsAdapter?.items?.clear()
        permissionsAdapter?.items?.addAll(permissions)
        permissionsAdapter?.notifyDataSetChanged()
    }

    /**
     * Needs permissionsAdapter to be assigned first, which onViewCreated does just before calling
     * this.
     */
    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            adapter = permissionsAdapter
            layoutManager = LinearLayoutManager(context)
        }
        val dividerItemDecoration =
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        // If the drawable cannot be loaded, the decoration keeps its default divider.
        ContextCompat.getDrawable(requireContext(), R.drawable.ic_dashboard_decoration_line)?.let {
            dividerItemDecoration.setDrawable(it)
        }
        binding.recyclerView.addItemDecoration(dividerItemDecoration)
    }

    private fun showLoader() {
        binding.viewSettingDim.visibility = View.VISIBLE
        binding.ivSettingsLoading.visibility = View.VISIBLE
        binding.ivSettingsLoading.startAnimation()
    }

    /**
     * Called from each onViewCreated with viewLifecycleOwner, so observers are removed with the
     * view and added again for the new one. Each event is handled only when take() returns a
     * non-null value.
     */
    private fun subscribeToObservers() {
        viewModel.accountSuperUser.observe(viewLifecycleOwner) {
            it?.take()?.also { liveEvent ->
                when (liveEvent.status) {
                    Status.SUCCESS -> {
                        hideLoader()
                        Toast.makeText(
                            context, resources.getText(R.string.PermissionsUpdated), Toast.LENGTH_LONG
                        ).show()
                    }
                    Status.ERROR -> {
                        hideLoader()
                    }
                    Status.LOADING -> showLoader()
                }
            }
        }
        // On success the counters are cleared and recomputed from permissionNames, treating every
        // name as granted, and the rows are redrawn. When an existing user is being edited (userId
        // set), the checked selections are also returned and the screen closes.
        viewModel.updatePermissionsFromBackendEvents.observe(viewLifecycleOwner) {
            it?.take()?.also { liveEvent ->
                when (liveEvent.status) {
                    Status.SUCCESS -> {
                        liveEvent.data
                        hideLoader()
                        viewModel.clearData()
                        filterPermissionNumber()
                        setAdapterData()
                        if (args.userId != null) {
                            val result = viewModel.selectedPermissions.filter { permission -> permission.isChecked }
                            setFragmentResult(
                                RESULT_KEY,
                                bundleOf(
                                    PERMISSIONS_KEY to result
                                )
                            )
                            findNavController().popBackStack()
                        }
                    }
                    Status.ERROR -> {
                        hideLoader()
                    }
                    Status.LOADING -> showLoader()
                }
            }
        }
        // Success sends only checked entries back under RESULT_KEY and leaves the screen. On error
        // a toast is shown and the screen stays.
        viewModel.updatePermissions.observe(viewLifecycleOwner) {
            it?.take()?.also { liveEvent ->
                when (liveEvent.status) {
                    Status.SUCCESS -> {
                        hideLoader()
                        Toast.makeText(
                            context, resources.getText(R.string.PermissionsUpdated), Toast.LENGTH_LONG
                        ).show()
                        val result = viewModel.selectedPermissions.filter { permission -> permission.isChecked }
                        setFragmentResult(
                            RESULT_KEY,
                            bundleOf(
                                PERMISSIONS_KEY to result
                            )
                        )
                        findNavController().popBackStack()
                    }
                    Status.ERROR -> {
                        Toast.makeText(
                            context, resources.getText(R.string.CouldntUpdatePermissions), Toast.LENGTH_LONG
                        ).show()
                        hideLoader()
                    }
                    Status.LOADING -> showLoader()
                }
            }
        }
        // Only success is handled, with no loader. The state is rebuilt from the backend list and
        // redrawn.
        viewModel.updatePermissionsFromBackend.observe(viewLifecycleOwner) {
            it?.take()?.also { liveEvent ->
                when (liveEvent.status) {
                    Status.SUCCESS -> {
                        viewModel.clearData()
                        resetValues()
                        setAdapterData()
                    }
                    else -> {}
                }
            }
        }

    }

    /**
     * Drops the binding with the view, so the binding getter must not be used after this.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        permissionsAdapter = null
    }

    /**
     * Registered in onCreate so that the detail screen's result reaches this instance. The
     * AndroidX fragment result API delivers it once this fragment is started again, which is after
     * onViewCreated has built the new adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFragmentResultListener(PERMISSION_DETAILS_KEY) { _, bundle ->
            val permissions =
                bundle.getParcelableArray(PERMISSIONS_KEY)
            permissions?.let {
                @Suppress("UNCHECKED_CAST")
                checkPermissionTypeAndSave(it.map { p -> p as PermissionItem }.toTypedArray())
                // The counters accumulate, so they are cleared before recounting the merged
                // selection.
                viewModel.clearData()
                countSelectedPermissions()
                setAdapterData()
            }
            // The value is sent as a string of the 0/1 flag. Non-numeric text makes toInt throw.
            bundle.getString(PERMISSION_SUPER_USER_KEY)?.let {
                viewModel.isAccountSuperUserPermission = it.toInt()
                setAdapterData()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = PermissionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setListener(this)

        // Reset and arg loading happen once per fragment instance, so a recreated view keeps the
        // merged state.
        if (refreshFragment){
            refreshFragment=false
            viewModel.clearData()
            // initArgs appends to this list on one of its paths, so the list is emptied first.
            viewModel.selectedPermissions.clear()
            initArgs()
            // The display flags depend only on the logged-in user's permissions from the args, not
            // on the selections loaded just before.
            checkPermissionsToDisplay()
        }

        // A new adapter is needed for each view. setAdapterData then fills it from the view model
        // state that is already computed.
        permissionsAdapter = CameraSettingsAdapter(this)
        setupRecyclerView()
        setAdapterData()

        subscribeToObservers()
    }

    /**
     * Returns only checked entries, plus the superuser flag as a string; the receiver parses it as
     * onCreate does here.
     */
    override fun onBackClick() {
        val result = viewModel.selectedPermissions.filter { it.isChecked }
        setFragmentResult(
            RESULT_KEY,
            bundleOf(
                PERMISSIONS_KEY to result,
                PERMISSION_SUPER_USER_KEY to viewModel.isAccountSuperUserPermission.toString()
            )
        )
        findNavController().popBackStack()
    }

    override fun onSelected(item: CameraSettingsItem) {
        startAction(item)
    }

    // The permission rows have no value edited in place.
    override fun onChanged(item: CameraSettingsItem) {}

    /**
     * Category rows open the detail screen, and the switch row flips superuser.
     */
    private fun startAction(item: CameraSettingsItem) {
        when (item) {
            is CameraSettingsItem.OptionsItem -> {
                // Maps the tapped title to the category name for the detail screen. An unknown
                // title gives null and nothing happens.
                val text = when (item.title) {
                    "Bridges and Cameras" -> "Bridges and Cameras"
                    "Account and Users" -> "Account and Users"
                    "Locations" -> "Locations"
                    "View and Download Videos"-> "View and Download Videos"
                    "Archive" -> "Archive"
                    "Audit Log" -> "Audit Log"
                    "Layouts" -> "Layouts"
                    "Business Portal" -> "Business Portal"
                    "Plugin" -> "Plugin"
                    else -> null
                }
                text?.let {
                    // Passes the full selection list, unchecked entries included, so the detail
                    // screen can show each entry's current state.
                    findNavController().navigate(
                        PermissionsFragmentDirections.Companion().actionPermissionsFragmentToPermissionDetailFragment(
                            it,
                            viewModel.permissionNames?.toTypedArray(),
                            viewModel.userId,
                            viewModel.isAccountSuperUserPermission,
                            viewModel.selectedPermissions.toTypedArray()
                        )
                    )
                }
            }
            is CameraSettingsItem.SwitchItem -> {
                // Toggles the super user state between 0 and 1
                viewModel.isAccountSuperUserPermission = 1 - viewModel.isAccountSuperUserPermission
                // Turning superuser on merges every permission as checked, then recounts and
                // redraws before the view model is told.
                if (viewModel.isAccountSuperUserPermission > 0){
                    checkPermissionTypeAndSave(fullPermissions().toTypedArray())
                    viewModel.clearData()
                    countSelectedPermissions()
                    setAdapterData()
                    viewModel.setAdministratorPermission()
                } else{
                    // Turning it off with no userId marks the superuser entry unchecked in place,
                    // or appends an unchecked one if none exists. Counters and rows are not
                    // changed on this path. With a userId set, the change goes to the view model.
                    if (viewModel.userId == null){
                        val superuser = viewModel.selectedPermissions.firstOrNull { type->
                            type.name == "is_account_superuser"
                        }
                        superuser?.let {
                            // Both branches return, so the append below runs only when no
                            // superuser entry was found.
                            viewModel.selectedPermissions.firstOrNull {s -> s == superuser }?.apply {
                                isChecked = false
                            } ?: return
                            return
                        }
                        viewModel.selectedPermissions.add(PermissionSelected(name = "is_account_superuser", isChecked = false, showToggle = false))
                    } else viewModel.setAdministratorPermission()
                }
            }
            else -> {}
        }
    }

}
