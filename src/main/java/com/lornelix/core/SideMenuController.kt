/*
 * Builds the side menu when the controller is constructed and wires each navigation button through
 * setUpButton. setUpButton highlights the button that matches buttonSelected. A tap on any other
 * button starts that screen for the active account and then finishes the activity. Log out and
 * back-to-master get their own click handlers. Every drawer helper acts on the START edge of the
 * given DrawerLayout.
 */
package com.lornelix.core

import android.app.Activity
import android.view.View
import android.widget.Toast
import android.widget.FrameLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.navigation.event.DashboardNavigationEvent
import app.navigation.event.DownloadsNavigationEvent
import app.navigation.event.LayoutsTagsNavigationEvent
import app.navigation.event.MapsNavigationEvent
import app.navigation.event.NavigationEvent
import app.navigation.event.ProfileNavigationEvent
import app.navigation.event.ResellerDashboardNavigationEvent
import app.navigation.event.UserScreenNavigationEvent
import app.navigation2.NavigatorKt
import app.ui.binding.SideMenuBinding
import app.ui.binding.SideMenuItemBinding
import com.lornelix.core.data_manager.SessionManager
import com.lornelix.core.ui.profile.view.home.ProfileViewModel
import com.lornelix.core.ui.reseller_dashboard.viewmodel.ResellerDashboardViewModel
import com.lornelix.core.ui.user.helpers.Status
import com.lornelix.mobotix.android.R
import io.reactivex.disposables.CompositeDisposable

/**
 * The side menu of the home screens (layouts, tags, first responder, map): it fills the drawer's
 * side menu frame with SideMenuBinding, marks the screen the user is on, and opens the screen of a
 * tapped button. Log out takes the profile's log-out path; back-to-master shows while the session
 * is switched into a sub-account.
 */
class SideMenuController(
    private val activity: Activity,
    private val compositeDisposable: CompositeDisposable,
    private val buttonSelected: ButtonSelected,
    private val drawerLayout: DrawerLayout
) {

    enum class ButtonSelected { LAYOUTS, TAGS, RESPONDER, MAP, DASHBOARD, DOWNLOADS, PROFILE, USERS, RESELLER }

    /**
     * Passing true attaches the menu to the sideMenuFrameLayout found in drawerLayout. This
     * property is initialized before the init block runs, so the block can use the binding.
     */
    private val binding: SideMenuBinding =
        SideMenuBinding.inflate(
            activity.layoutInflater,
            drawerLayout.findViewById<FrameLayout>(R.id.sideMenuFrameLayout),
            true
        )

    init {
        // The layouts, tags and responder buttons all build LayoutsTagsNavigationEvent.Enter and
        // differ only in the type string. The account id is the active one at tap time.
        setUpButton(binding.layoutsSideMenuButton, R.string.Layouts, ButtonSelected.LAYOUTS) { accountId ->
            LayoutsTagsNavigationEvent.Enter(accountId, LAYOUTS_TYPE, APP_VERSION, null)
        }
        setUpButton(binding.tagsSideMenuButton, R.string.Tags, ButtonSelected.TAGS) { accountId ->
            LayoutsTagsNavigationEvent.Enter(accountId, TAGS_TYPE, APP_VERSION, null)
        }
        setUpButton(binding.responderSideMenuButton, R.string.FirstResponder, ButtonSelected.RESPONDER) { accountId ->
            LayoutsTagsNavigationEvent.Enter(accountId, RESPONDER_TYPE, APP_VERSION, null)
        }
        setUpButton(binding.mapSideMenuButton, R.string.Map, ButtonSelected.MAP) { accountId ->
            MapsNavigationEvent.Enter(accountId)
        }
        // The dashboard, downloads, profile, users and reseller events ignore the account id.
        // setUpButton still requires one, so these taps also only close the drawer when there is
        // no active account.
        setUpButton(binding.dashboardSideMenuButton, R.string.Dashboard, ButtonSelected.DASHBOARD) {
            DashboardNavigationEvent.Enter()
        }
        setUpButton(binding.downloadsSideMenuButton, R.string.Downloads, ButtonSelected.DOWNLOADS) {
            DownloadsNavigationEvent.Enter()
        }
        setUpButton(binding.userButton, R.string.Profile, ButtonSelected.PROFILE) { ProfileNavigationEvent.Enter() }
        setUpButton(binding.usersSideMenuButton, R.string.Users, ButtonSelected.USERS) { UserScreenNavigationEvent.Enter() }
        setUpButton(binding.resellerDashboard, R.string.ResellerAccounts, ButtonSelected.RESELLER) {
            ResellerDashboardNavigationEvent.Enter()
        }
        // Reseller accounts are a master user's, by the login's rule.
        if ((SessionManager.currentUser?.isMaster ?: 0) <= 0) binding.resellerDashboard.root.visibility = View.GONE
        // Hidden here so it stays gone unless setUpBackToMaster, which runs last, finds a switched
        // session and shows it.
        binding.backToMasterButton.root.visibility = View.GONE
        binding.logoutButton.labelText.setText(R.string.LogOut)
        binding.logoutButton.root.setOnClickListener {
            closeDrawer()
            // The cast requires the activity to be a ViewModelStoreOwner, or the tap throws
            // ClassCastException. The ProfileViewModel is taken from that store.
            ViewModelProvider(activity as ViewModelStoreOwner)[ProfileViewModel::class.java].logout(activity)
        }
        setUpBackToMaster()
    }

    /**
     * Shown while the session is switched into a sub-account (the active account is not the
     * user's own): switches back through the reseller dashboard's switch, then opens it.
     */
    private fun setUpBackToMaster() {
        // Each early return leaves the button hidden. This covers no user, no owner account, no
        // active account, or an active account equal to the owner, such as active "A" with owner
        // "A".
        val user = SessionManager.currentUser ?: return
        val master = user.ownerAccountId ?: return
        if (user.activeAccountId == null || user.activeAccountId == master) return
        val item = binding.backToMasterButton
        item.labelText.setText(R.string.BackToMaster)
        // The highlight stays invisible because this button never stands for the current screen.
        item.backgroundView.visibility = View.INVISIBLE
        item.root.visibility = View.VISIBLE
        item.root.setOnClickListener {
            closeDrawer()
            // Created directly rather than through a ViewModelProvider, so it belongs to no store.
            // Its result is watched with observeForever, which needs no lifecycle owner.
            val viewModel = ResellerDashboardViewModel()
            viewModel.switchAccount.observeForever { event ->
                when (event.take()?.status) {
                    // On success the model's subscriptions are cleared, the reseller dashboard is
                    // started and this activity is finished. A null result or any other status
                    // falls to the empty branch.
                    Status.SUCCESS -> {
                        viewModel.compositeDisposable.clear()
                        NavigatorKt.navigateFrom(ResellerDashboardNavigationEvent.Enter(), activity)
                        activity.finish()
                    }
                    Status.ERROR -> Toast.makeText(activity, R.string.InternalError, Toast.LENGTH_SHORT).show()
                    else -> {}
                }
            }
            viewModel.switchAccount(master)
        }
    }

    private fun setUpButton(
        item: SideMenuItemBinding,
        label: Int,
        button: ButtonSelected,
        event: (accountId: String) -> NavigationEvent
    ) {
        item.labelText.setText(label)
        // Selection is decided once from the constructor's buttonSelected and does not change
        // while this controller lives.
        item.root.isSelected = button == buttonSelected
        item.backgroundView.visibility = if (button == buttonSelected) View.VISIBLE else View.INVISIBLE
        item.root.setOnClickListener {
            closeDrawer()
            // Tapping the current screen's button only closes the drawer.
            if (button == buttonSelected) return@setOnClickListener
            // Read at tap time, so a later account switch is used. With no active account, the tap
            // only closes the drawer.
            val accountId = SessionManager.currentUser?.activeAccountId ?: return@setOnClickListener
            NavigatorKt.navigateFrom(event(accountId), activity)
            activity.finish()
        }
    }

    val isOpen: Boolean
        get() = drawerLayout.isDrawerOpen(GravityCompat.START)

    fun openDrawer() {
        drawerLayout.openDrawer(GravityCompat.START)
    }

    fun closeDrawer() {
        drawerLayout.closeDrawer(GravityCompat.START)
    }

    fun toggle() {
        if (isOpen) closeDrawer() else openDrawer()
    }

    /** Closes the menu if it is open; true when the back press was used for that. */
    fun handleBackPressed(): Boolean {
        // Returning false when the drawer is already closed tells the caller to handle the back
        // press itself.
        if (!isOpen) return false
        closeDrawer()
        return true
    }

    companion object {
        /**
         * These strings are passed as the type of LayoutsTagsNavigationEvent.Enter.
         */
        const val LAYOUTS_TYPE = "layouts"
        const val TAGS_TYPE = "tags"
        const val RESPONDER_TYPE = "responder"
        /** The app version the home screen's navigation event carries, as at login. */
        const val APP_VERSION = "8.1.4"
    }
}
