/*
 * Edits a user's permissions on a screen and pushes the user's account superuser level to the
 * backend. setAdministratorPermission sends userId with isAccountSuperUserPermission. Only when
 * that call completes does it refetch the user, rebuild permissionsFromBackend as a list of
 * permission keys, and report the outcome through two LiveData streams. Each result is wrapped in
 * OnceValue. Requests subscribe on the io scheduler, deliver on the main thread, and are held in
 * compositeDisposable until onCleared.
 */
package com.lornelix.core.ui.user.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornelix.core.data_manager.SessionManager
import com.lornelix.core.model.user.User
import app.vms.api.VmsRepository
import app.user.helpers.Resource
import com.lornelix.core.ui.user.model.PermissionSelected
import app.util2.ServiceLocator
import app.imagecache.OnceValue
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

class PermissionsViewModel : ViewModel(){

    /**
     * Emptied in place by clearData; while null, clearData leaves it as it is.
     */
    var originalPermissions: MutableList<String> ?= null
    var userId : String ? = null
    var selectedPermissions: MutableList<PermissionSelected> = ArrayList()
    /**
     * Refilled by getPermissionsForUserAccount after every successful refetch; if set to null, the
     * refill adds nothing.
     */
    var permissionsFromBackend : MutableList<String> ? = mutableListOf()
    /** The permission keys the edited user holds, as the screen's arguments list them. */
    var permissionNames: MutableList<String>? = null
    var isViewAndDownloadVideosPermission = false
    var isAccountAndUsersPermission = false
    /**
     * Sent unchanged as the level argument of setUserLevel, so it is an Int rather than a Boolean
     * like its neighbours.
     */
    var isAccountSuperUserPermission = 0
    var isLayoutsPermission = false
    var isAuditLogPermission = false
    var isBridgeAndCamerasPermission = false
    var isPluginPermission = false
    var isLocationsPermission = false
    var isBusinessPortalPermission = false
    var isArchivePermission = false

    /**
     * These counters are reset to zero by clearData, unlike the is…Permission flags above, which
     * keep their values.
     */
    var bridgeAndCameras = 0
    var auditLog = 0
    var archive = 0
    var viewAndDownloadVideos = 0
    var layouts = 0
    var businessPortal = 0
    var locations = 0
    var plugin = 0
    var accountAndUsers = 0
    var isAccountSuperUser = false

    /**
     * Every request started here is added to it, so clearing it in onCleared cancels any call
     * still in flight.
     */
    val compositeDisposable = CompositeDisposable()

    /**
     * Emits loading when the request starts, then one error or success.
     */
    private val _accountSuperUser = MutableLiveData<OnceValue<Resource<String>>>()
    val accountSuperUser: LiveData<OnceValue<Resource<String>>> = _accountSuperUser

    private val _permissions = MutableLiveData<OnceValue<Resource<User>>>()
    val permissions: LiveData<OnceValue<Resource<User>>> = _permissions

    private val _updatePermissions = MutableLiveData<OnceValue<Resource<Unit>>>()
    val updatePermissions: LiveData<OnceValue<Resource<Unit>>> = _updatePermissions

    private val _updatePermissionsFromBackend = MutableLiveData<OnceValue<Resource<Unit>>>()
    val updatePermissionsFromBackend: LiveData<OnceValue<Resource<Unit>>> = _updatePermissionsFromBackend

    /**
     * The same outcome as [updatePermissionsFromBackend], posted after it, for the screen's second
     * observer (loader, result handed back).
     */
    private val _updatePermissionsFromBackendEvents = MutableLiveData<OnceValue<Resource<Unit>>>()
    val updatePermissionsFromBackendEvents: LiveData<OnceValue<Resource<Unit>>> = _updatePermissionsFromBackendEvents

    /**
     * Resets only the counters and originalPermissions. selectedPermissions, the flags, userId and
     * permissionsFromBackend keep their values.
     */
    fun clearData() {
        originalPermissions?.clear()
        auditLog = 0
        archive = 0
        viewAndDownloadVideos = 0
        layouts = 0
        businessPortal = 0
        locations = 0
        plugin = 0
        accountAndUsers = 0
        bridgeAndCameras = 0
    }

    /**
     * Does nothing while userId is null. Loading is posted before the request is built. The
     * refetch runs only from onComplete, so a failed level change never refreshes the permission
     * list.
     */
    fun setAdministratorPermission(){
        userId?.let {
            _accountSuperUser.value = OnceValue(Resource.loading(null))
            // A new repository is built from the shared api client on each call.
            compositeDisposable += VmsRepository(ServiceLocator.apiComponentProvider.apiClient()).setUserLevel(it, isAccountSuperUserPermission)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribeBy(
                    onError = {
                        _accountSuperUser.value = OnceValue(Resource.error(it.message.orEmpty(), null))
                    },
                    onComplete = {
                        _accountSuperUser.value = OnceValue(Resource.success(null))
                        getPermissionsFromBackEnd()
                    }
                )
        }
    }

    /**
     * Also a no-op without userId. On success the list is rebuilt before either success value is
     * set, so observers reacting to success read the fresh permissionsFromBackend. On error the
     * list keeps its previous contents.
     */
    private fun getPermissionsFromBackEnd() {
        userId?.let {
            compositeDisposable += VmsRepository(ServiceLocator.apiComponentProvider.apiClient()).getUserById(it)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeBy(
                    onError = {
                        _updatePermissionsFromBackend.value = OnceValue(Resource.error(it.message.orEmpty(), null))
                        _updatePermissionsFromBackendEvents.value = OnceValue(Resource.error(it.message.orEmpty(), null))
                    },
                    onSuccess = {
                        getPermissionsForUserAccount(it)
                        _updatePermissionsFromBackend.value = OnceValue(Resource.success(null))
                        _updatePermissionsFromBackendEvents.value = OnceValue(Resource.success(null))

                    }
                )
        }
    }

    /**
     * The parameter named userId is the fetched User. Each numeric flag counts as granted only
     * when above zero; null counts as zero. Example: editCameras = 1, ptzLive = null and liveVideo
     * = 0 yields just "is_edit_cameras". Keys are appended in the order of these checks, after the
     * list is cleared.
     */
    private fun getPermissionsForUserAccount(userId: User) {
        permissionsFromBackend?.clear()
        if ((userId.isEditAllAndAdd ?: 0) > 0) permissionsFromBackend?.add("is_edit_all_and_add")
        if ((userId.editCameras ?: 0) > 0) permissionsFromBackend?.add("is_edit_cameras")
        if ((userId.isEditCameraLessBilling ?: 0) > 0) permissionsFromBackend?.add("is_edit_camera_less_billing")
        if ((userId.editCameraOnOff ?: 0) > 0) permissionsFromBackend?.add("is_edit_camera_on_off")
        if ((userId.editMotionAreas ?: 0) > 0) permissionsFromBackend?.add("is_edit_motion_areas")
        if ((userId.editPtzStations ?: 0) > 0) permissionsFromBackend?.add("is_edit_ptz_stations")
        if ((userId.ptzLive ?: 0) > 0) permissionsFromBackend?.add("is_ptz_live")
        if ((userId.editMap ?: 0) > 0) permissionsFromBackend?.add("is_edit_map")
        if ((userId.editAccount ?: 0) > 0) permissionsFromBackend?.add("is_edit_account")
        if ((userId.editSharing ?: 0) > 0) permissionsFromBackend?.add("is_edit_sharing")
        if ((userId.canEditUsers ?: 0) > 0) permissionsFromBackend?.add("is_edit_users")
        if ((userId.exportUser ?: 0) > 0) permissionsFromBackend?.add("is_export_users")
        if ((userId.canEditMasterUsers ?: 0) > 0) permissionsFromBackend?.add("is_edit_all_users")
        if ((userId.isEditAdminUsers ?: 0) > 0) permissionsFromBackend?.add("is_edit_admin_users")
        if ((userId.exportVideo ?: 0) > 0) permissionsFromBackend?.add("is_export_video")
        if ((userId.liveVideo ?: 0) > 0) permissionsFromBackend?.add("is_live_video")
        if ((userId.recordedVideo ?: 0) > 0) permissionsFromBackend?.add("is_recorded_video")
        if ((userId.viewPreviewVideo ?: 0) > 0) permissionsFromBackend?.add("is_view_preview_video")
        if ((userId.layoutAdmin ?: 0) > 0) permissionsFromBackend?.add("is_layout_admin")
        if ((userId.userCreateLayout ?: 0) > 0) permissionsFromBackend?.add("is_user_create_layout")
        // Only taken into account when the session user is not a master user
        if (SessionManager.user?.isMaster == 0) {
            if ((userId.viewAuditTrailer ?: 0) > 0) permissionsFromBackend?.add("is_view_audit_trail")
        }
        if ((userId.editArchive ?: 0) > 0) permissionsFromBackend?.add("is_edit_archive")
        if ((userId.viewArchive ?: 0) > 0) permissionsFromBackend?.add("is_view_archive")
        // As with the audit trail key, the plugin keys are added only when the session user's
        // isMaster is exactly 0. If SessionManager.user is null, the comparison is false and all
        // three gated keys are skipped.
        if (SessionManager.user?.isMaster == 0) {
            if ((userId.editPlugins ?: 0) > 0) permissionsFromBackend?.add("is_edit_plugins")
            if ((userId.viewPlugins ?: 0) > 0) permissionsFromBackend?.add("is_view_plugins")
        }
        if ((userId.isViewInvoice ?: 0) > 0) permissionsFromBackend?.add("is_view_invoice")
        if ((userId.isPayment ?: 0) > 0) permissionsFromBackend?.add("is_payment")
        if ((userId.isOrder ?: 0) > 0) permissionsFromBackend?.add("is_order")
        if ((userId.isViewShipment ?: 0) > 0) permissionsFromBackend?.add("is_view_shipment")

    }


    /**
     * clear() disposes pending subscriptions without blocking later additions, so no callback sets
     * LiveData after the ViewModel is gone.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }
}
