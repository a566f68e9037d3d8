/*
 * Shows either the new-user form or an existing user's profile, depending on whether a userId
 * argument is present. Every network call goes through run, which shows the loading image,
 * subscribes on the io scheduler and collects the subscription for onDestroyView. loadUser stores
 * the fetched User. The profile rows need that User: each open* method returns early until it is
 * set, then builds its item array from the user and fetched account data and navigates through
 * UserProfileDirections. Saving a new user and deleting a user both go back when the call
 * completes.
 */
package com.lornelix.core.ui.user.fragments

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import app.ui.binding.AddNewUserBinding
import app.reseller.api.AccountRepository
import app.user.args.UserProfileDirections
import app.util2.ServiceLocator
import app.vms.api.VmsRepository
import com.lornelix.core.component.EenAlertDialog
import com.lornelix.core.component.EenToolbar
import com.lornelix.core.data_manager.SessionManager
import com.lornelix.core.model.user.User
import com.lornelix.core.ui.BindingFragment
import app.user.helpers.ScheduleHours
import com.lornelix.core.ui.user.model.AccessItem
import com.lornelix.core.ui.user.model.AccountItem
import com.lornelix.core.ui.user.model.CameraItem
import com.lornelix.core.ui.user.model.LayoutItem
import com.lornelix.mobotix.android.R
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The users graph's userNewAndProfileFragment (UsersFragmentDirections: userName, userId,
 * isRootAdmin): without a userId the new-user form (names and e-mail, saved with PUT g/user);
 * with one, that user's profile (GET g/user?id=) with its layouts, cameras, sub-accounts, access
 * period and permissions rows (UserProfileDirections) and the delete button (DELETE g/user).
 */
class UserProfileFragment : BindingFragment<AddNewUserBinding>(AddNewUserBinding::inflate) {

    /**
     * Cleared, not disposed, in onDestroyView, so new requests can be added after the view is
     * created again.
     */
    private val disposables = CompositeDisposable()
    /**
     * Created on first use, only when a request is made.
     */
    private val repository by lazy { VmsRepository(ServiceLocator.apiComponentProvider.apiClient()) }
    private val userId: String? get() = arguments?.getString("userId")
    /**
     * Stays null for a new user and until the GET completes. The row clicks below depend on it.
     */
    private var user: User? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val isNew = userId == null
        // Uses the passed userName, or "Add" when none is given.
        binding.toolbar.setHeaderText(arguments?.getString("userName") ?: getString(R.string.Add))
        binding.toolbar.setShowBack(true)
        binding.toolbar.setShowMenu(false)
        binding.toolbar.setTextButtonText(getString(R.string.Save))
        // Save is only for the new-user form. The profile has no save action here.
        binding.toolbar.setShowTextButton(isNew)
        binding.toolbar.setListener(object : EenToolbar.Listener {
            override fun onBackClick() {
                findNavController().navigateUp()
            }

            override fun onTextButtonClick() {
                addUser()
            }
        })
        binding.firstName.setHeader(getString(R.string.FirstName))
        binding.lastName.setHeader(getString(R.string.LastName))
        binding.email.setHeader(getString(R.string.Email))
        // These rows are for an existing user only.
        listOf(binding.layouts, binding.cameras, binding.accounts, binding.accessPeriod, binding.permissions, binding.delete)
            .forEach { it.isVisible = !isNew }
        binding.layouts.setHeader(R.string.Layouts)
        binding.cameras.setHeader(R.string.Cameras)
        binding.accounts.setHeader(R.string.Accounts)
        binding.accessPeriod.setHeader(R.string.AccessPeriod)
        binding.permissions.setHeader(R.string.Permissions)
        binding.delete.setHeader(getString(R.string.Delete))
        // Sub-accounts are a master account's.
        binding.accounts.isVisible = !isNew && SessionManager.user?.isMaster == 1
        binding.permissions.setOnClickListener { openPermissions() }
        binding.layouts.setOnClickListener { openLayouts() }
        binding.cameras.setOnClickListener { openCameras() }
        binding.accounts.setOnClickListener { openAccounts() }
        binding.accessPeriod.setOnClickListener { openAccess() }
        binding.delete.setOnClickListener { confirmDelete() }
        userId?.let(::loadUser)
    }

    private fun loadUser(id: String) {
        // The result is handled in doOnSuccess, and ignoreElement turns the call into the
        // Completable that run expects. The empty onDone leaves nothing more to do.
        run(repository.getUserById(id).observeOn(AndroidSchedulers.mainThread()).doOnSuccess { loaded ->
            user = loaded
            binding.firstName.setValue(loaded.firstName)
            binding.lastName.setValue(loaded.lastName)
            binding.email.setValue(loaded.email)
        }.ignoreElement()) {}
    }

    private fun addUser() {
        val first = binding.firstName.getValue().trim()
        val last = binding.lastName.getValue().trim()
        val email = binding.email.getValue().trim()
        // Every field must be non-blank after trimming. Otherwise a toast is shown and nothing is
        // sent.
        if (first.isEmpty() || last.isEmpty() || email.isEmpty()) {
            Toast.makeText(requireContext(), R.string.FillAllFields, Toast.LENGTH_SHORT).show()
            return
        }
        // Only the names and the e-mail are set; everything else in User keeps its defaults.
        val newUser = User(firstName = first, lastName = last, email = email)
        run(repository.updateUser(newUser).ignoreElement()) { findNavController().navigateUp() }
    }

    private fun confirmDelete() {
        val id = userId ?: return
        // The delete request runs from the dialog's negative button, labelled Delete.
        EenAlertDialog.Builder(requireContext())
            .body(R.string.DeleteUserConfirmation)
            .positiveButton(R.string.Cancel)
            .negativeButton(R.string.Delete) { -> run(repository.deleteUser(id)) { findNavController().navigateUp() } }
            .show()
    }

    /**
     * Passes the user's permissions, the signed-in user's permissions, the super-user flag (0 when
     * missing) and the user id. The last argument is null.
     */
    private fun openPermissions() {
        val shown = user ?: return
        findNavController().navigate(
            UserProfileDirections.companion.actionToPermissionsFragment(
                shown.permissions?.toTypedArray(),
                SessionManager.user?.permissions?.toTypedArray(),
                shown.isAccountSuperUser ?: 0,
                shown.userId,
                null
            )
        )
    }

    /** The account's layouts, checked where the user has access (the user's "layouts"). */
    private fun openLayouts() {
        val shown = user ?: return
        run(repository.getLayoutList().observeOn(AndroidSchedulers.mainThread()).doOnSuccess { layouts ->
            val items = layouts.map { LayoutItem(it.id, it.name, it.id in shown.layouts.orEmpty()) }
            findNavController().navigate(UserProfileDirections.companion.actionToLayoutsFragment(
                shown.userId, items.toTypedArray(), shown.isUserAdmin ?: 0,
                arguments?.getInt("isRootAdmin") ?: 0, shown.isAccountSuperUser ?: 0))
        }.ignoreElement()) {}
    }

    /** The ids the user has access to (the user's "camera_access"). */
    private val User.accessIds: List<String> get() = cameraAccess.orEmpty().mapNotNull { it.firstOrNull() }

    /** The account's cameras, checked where the user has access. */
    private fun openCameras() {
        val shown = user ?: return
        run(repository.getDevices().observeOn(AndroidSchedulers.mainThread()).doOnSuccess { devices ->
            val items = devices.filter { it.isCamera }.map { CameraItem(it.id, it.name, it.id in shown.accessIds) }
            findNavController().navigate(UserProfileDirections.companion.actionToCamerasFragment(
                shown.userId, items.toTypedArray(), shown.isUserAdmin ?: 0,
                arguments?.getInt("isRootAdmin") ?: 0, shown.isAccountSuperUser ?: 0))
        }.ignoreElement()) {}
    }

    /** The master account's sub-accounts (its own left out), checked where the user has access. */
    private fun openAccounts() {
        val shown = user ?: return
        run(AccountRepository(ServiceLocator.apiComponentProvider.apiClient()).getAccounts()
            .observeOn(AndroidSchedulers.mainThread()).doOnSuccess { list ->
                val items = list.accounts.filter { it.accountId != SessionManager.user?.activeAccountId }
                    .map { AccountItem(it.accountId, it.accountName, it.accountId in shown.accessIds) }
                findNavController().navigate(UserProfileDirections.companion.actionToAccountsFragment(
                    shown.userId, items.toTypedArray(), shown.isUserAdmin ?: 0,
                    arguments?.getInt("isRootAdmin") ?: 0, shown.isAccountSuperUser ?: 0))
            }.ignoreElement()) {}
    }

    /** The user's access schedule ("d-HHmm-HHmm") as custom periods, else all day. */
    private fun openAccess() {
        val shown = user ?: return
        // Each slot is split on "-". A slot without exactly three parts is skipped, and
        // day.toInt() throws on a non-numeric day. For example, "1-0900-1700" becomes an item on
        // day 1, with each time converted by toTwelveHourTime or kept raw when that returns null.
        val items = shown.accessSchedule.orEmpty().mapNotNull { slot ->
            val (day, from, to) = slot.split("-").takeIf { it.size == 3 } ?: return@mapNotNull null
            AccessItem(ScheduleHours.toTwelveHourTime(from) ?: from, ScheduleHours.toTwelveHourTime(to) ?: to, day.toInt())
        }
        findNavController().navigate(UserProfileDirections.companion.actionToAccessFragment(
            shown.userId, shown.accessSchedule,
            if (items.isEmpty()) ScheduleHours.twentyFourHours else ScheduleHours.customHours,
            null, null, items.toTypedArray()))
    }

    /** Runs a request with the loading image shown; on success [onDone], else the error's toast. */
    private fun run(request: Completable, onDone: () -> Unit) {
        // Shown before subscribing. doFinally hides it again after success or error.
        binding.loading.isVisible = true
        disposables.add(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doFinally { if (view != null) binding.loading.isVisible = false }
            .subscribe(onDone) { error ->
                Toast.makeText(context, error.message ?: getString(R.string.InternalError), Toast.LENGTH_SHORT).show()
            })
    }

    override fun onDestroyView() {
        // Drops pending requests with the view, so their callbacks cannot touch a destroyed
        // binding.
        disposables.clear()
        super.onDestroyView()
    }
}
