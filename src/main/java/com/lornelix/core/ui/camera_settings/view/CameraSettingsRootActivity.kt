/*
 * Hosts the camera settings navigation graph and turns user choices into navigation or user
 * actions, then turns the resulting screens back into UI updates. Items picked in fragments arrive
 * through four LiveData streams of the activity-scoped UserActionViewModel and are routed by
 * fromSettings, fromOptions, fromViewports and fromViewportEdit, which collapse the visible
 * fragment and navigate, or post events to UserActionDispatcher. Results come back as OnceValue
 * screens from ScreenDispatcher, subscribed only between onResume and onPause, and onDisplayScreen
 * feeds them to the view model or the overlays. The EventBus registration from onCreate to
 * onDestroy lets the coordinator's Exit event close the activity. cameraName, the
 * editValueCardOpen flag and the dim, loading and edit-card views are shared by all of these
 * paths.
 */
package com.lornelix.core.ui.camera_settings.view

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import com.lornelix.mobotix.android.R as CoreR
import app.bridge.api.BridgeApiClient
import com.lornelix.core.component.AnimatedImageView
import com.lornelix.core.component.EenAlertDialog
import com.lornelix.core.component.LoadingButtonView
import com.lornelix.core.component.RoundedEditField
import app.metrics.MetricsClient
import com.lornelix.core.data_manager.SessionManager
import app.camerasettings.ui.CameraSettingsNavigator
import app.camerasettings.api.CameraApiClient
import com.lornelix.core.ui.camera_settings.base_settings_ui.CameraSettingsItem
import app.settings.data.BridgeDataCoordinator
import app.settings.data.BridgeRepository
import app.settings.data.CameraDataCoordinator
import app.settings.data.CameraRepository
import app.settings.data.CameraSettingsCoordinator
import app.settings.data.CameraSettingsCoordinatorEvent
import camera.settings.format.SettingValueConverter
import app.camerasettings.dispatcher.CurrentScreen
import app.camerasettings.dispatcher.ScreenDispatcher
import app.camerasettings.dispatcher.UserActionDispatcher
import app.camerasettings.dispatcher.UserActionEvent
import com.lornelix.core.ui.camera_settings.view.base.BaseCameraSettingsFragment
import app.camera.settings.io.CameraIOSettingsFragmentDirections
import app.camera.settings.directions.CameraSettingsFragmentDirections
import app.camera.settings.adapter.CameraViewportEditFragmentDirections
import app.camera.settings.adapter.NavigationEvent as CameraViewportsDirections
import com.lornelix.core.ui.camera_settings.viewmodel.UserActionViewModel
import app.util2.AccountFeatureChecker
import app.util2.ServiceLocator
import app.util2.TestLabDetector
import h.d.a.d0.j0.metrics.MetricsApiImpl
import h.d.a.d0.j0.metrics.MetricsApi
import app.navigation.event.NavigationEvent
import app.imagecache.OnceValue
import com.lornelix.mobotix.android.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Every overlay view is looked up with findViewById on each use, so the CoreR ids used below must
 * exist in activity_camera_settings_root or the property access on the result fails.
 */
class CameraSettingsRootActivity : AppCompatActivity() {

    companion object {
        const val TAG = "CameraSettingsActivity"
    }

    // region ---- FIELDS ----

    private lateinit var navController: NavController
    private lateinit var mainThreadHandler: Handler
    private lateinit var viewModel: UserActionViewModel
    private lateinit var cameraSettingsCoordinator: CameraSettingsCoordinator
    /**
     * Holds the name the screen opened with; when the back stack runs out it is compared with
     * cameraName to decide whether result 1002 is set before finishing.
     */
    private lateinit var cameraOnCreateName: String
    /**
     * Stays -1 when the "timezoneOffset" extra is absent; it is forwarded unchanged as
     * "camera_offset" every time the graph is loaded.
     */
    private var cameraTimezoneOffset = -1
    /**
     * Current camera name, updated by loadSettingsScreen and by each
     * SuccessOperationSettingsScreen, and passed as an argument to the options screens.
     */
    private var cameraName: String = ""
    /**
     * True only while the inline edit-value card is shown; the back handler reads and clears it in
     * one step so that back closes the card instead of navigating.
     */
    private val editValueCardOpen = AtomicBoolean()
    /**
     * Holds the screen subscription; onPause clears it rather than disposing it, so the same
     * container can take a new subscription on the next onResume.
     */
    private val compositeDisposable = CompositeDisposable()

    // endregion

    // region ---- LIFECYCLE ----

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera_settings_root)

        // Needed so onNavigationEvent receives the coordinator's Exit event; it is undone in
        // onDestroy.
        EventBus.getDefault().register(this)

        // finish() only schedules the activity to close, so the rest of onCreate still runs when
        // the test lab is detected.
        initTestLab()
        cameraTimezoneOffset = intent.getIntExtra("timezoneOffset", -1)
        // The layout must hold a NavHostFragment under nav_host_fragment; a missing or different
        // fragment makes this cast throw.
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        navController.addOnDestinationChangedListener {_, destination, _ ->  onDestinationChanged(destination)}
        // Scoped to this activity, so the same instance survives configuration changes and carries
        // the item streams observed below.
        viewModel = ViewModelProvider(this).get(UserActionViewModel::class.java)
        viewModel.event.observe(this) {
            onEventConsumed(it)
        }
        mainThreadHandler = Handler(mainLooper)

        // Back is handled in a fixed order: close the edit card, then let the visible fragment
        // collapse, then pop the nav stack, and only when nothing is left finish the activity.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // getAndSet(false) both tests and clears the flag, so the next back press goes on
                // to the fragment and navigation checks.
                if (editValueCardOpen.getAndSet(false)) {
                    hideEditTextValueCard()
                    return
                }
                // The primary navigation fragment's first child is taken as the visible
                // destination; with no children this step is skipped.
                val fragments = supportFragmentManager.primaryNavigationFragment
                    ?.childFragmentManager?.fragments
                if (!fragments.isNullOrEmpty()) {
                    val fragment = fragments[0]
                    // A false result from collapseViews ends back handling here; true lets the
                    // press continue to the nav controller.
                    if (fragment is BaseCameraSettingsFragment && !fragment.collapseViews()) {
                        return
                    }
                }
                // popBackStack returns false when only the start destination is left, which is the
                // point where the activity closes.
                if (!navController.popBackStack()) {
                    // cameraOnCreateName is assigned only when createCoordinator received both
                    // cameraId and cameraName extras; without it no name change is reported.
                    if (::cameraOnCreateName.isInitialized && cameraName != cameraOnCreateName) {
                        setResult(1002)
                    }
                    finish()
                }
            }
        })
        // Each of the four item streams has its own router: selected items from the settings list,
        // toggled items from options, changed items from viewports and reset items from viewport
        // editing.
        viewModel.selectedItem.observe(this) {
            fromSettings(it)
        }
        viewModel.toggledItem.observe(this) {
            fromOptions(it)
        }
        viewModel.changedItem.observe(this) {
            fromViewports(it)
        }
        viewModel.resetItem.observe(this) {
            fromViewportEdit(it)
        }
        // Without a cameraName extra the graph is not set here, and loadSettingsScreen is reached
        // only later through a CameraSettingsScreen in onDisplayScreen.
        if(intent.extras != null) {
            intent.getStringExtra("cameraName")?.let { loadSettingsScreen(it, cameraTimezoneOffset) }
        }
        // Runs after the view model is created, because createCoordinator writes title and
        // subtitle into it.
        createCoordinator()
        hideKeyboard()
    }

    override fun onDestroy() {
        super.onDestroy()
        // createCoordinator always assigns cameraSettingsCoordinator during onCreate, so this
        // lateinit is set by the time onDestroy runs.
        cameraSettingsCoordinator.end()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume()::")
        hideKeyboard()
        // A fresh subscription is made on every resume and cleared on pause, so screens are
        // handled only while the activity is in the foreground.
        compositeDisposable.add(
            ScreenDispatcher.INSTANCE.observeScreens()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe{ onDisplayScreen(it) }
        )
    }

    override fun onPause() {
        // Clearing before super.onPause stops screen delivery before the activity leaves the
        // resumed state.
        compositeDisposable.clear()
        super.onPause()
    }

    // endregion

    // region ---- DATA ----

    private fun createCoordinator() {
        // Each data source wraps the same ServiceLocator api client; a new set of clients and
        // repositories is built every time this runs.
        val cameraDataCoordinator = getCameraDataCoordinator()
        val metricsDataCoordinator = getMetricsDataCoordinator()
        val navigator = CameraSettingsNavigator(this)
        val bridgeDataCoordinator = getBridgeDataCoordinator()
        cameraSettingsCoordinator = CameraSettingsCoordinator(
            applicationContext,
            cameraDataCoordinator,
            metricsDataCoordinator,
            navigator,
            bridgeDataCoordinator
        )
        val cameraId = intent.getStringExtra("cameraId")
        val cameraName = intent.getStringExtra("cameraName")
        // Calling toString on a nullable value gives the text "null" when there is no account
        // response, so accountPermissions is never a Kotlin null.
        val accountPermissions = SessionManager.getAccountResponse()?.accountPermissions.toString()
        // Permissions are joined with the default ", " separator, for example ["a", "b"] gives "a,
        // b"; with no user the result is an empty string.
        val permissions = SessionManager.user?.permissions?.joinToString() ?: ""
        // The coordinator is started only when both extras are present; otherwise it exists but is
        // never started, and cameraOnCreateName stays unset.
        if (cameraId != null && cameraName != null) {
            this.cameraOnCreateName = cameraName
            cameraSettingsCoordinator.start(cameraId, cameraName, accountPermissions, permissions)
        }
        // The same two permission strings are published to the view model whether or not the
        // coordinator was started.
        viewModel.title.value = accountPermissions
        viewModel.subtitle.value = permissions
    }

    /**
     * Builds the bridge data source: an api client wrapped in BridgeApiClient and then in a
     * BridgeRepository, returned as its BridgeDataCoordinator type.
     */
    private fun getBridgeDataCoordinator(): BridgeDataCoordinator {
        val bridgeApiClient = BridgeApiClient(ServiceLocator.apiComponentProvider.apiClient())
        val bridgeRepository = BridgeRepository(bridgeApiClient)
        return bridgeRepository
    }

    private fun getCameraDataCoordinator(): CameraDataCoordinator {
        val cameraApiClient = CameraApiClient(ServiceLocator.apiComponentProvider.apiClient())
        return CameraRepository(cameraApiClient)
    }

    /**
     * Returns a MetricsApiImpl over a MetricsClient built on the shared api client, and it is
     * passed to the coordinator in the metrics slot.
     */
    private fun getMetricsDataCoordinator(): MetricsApi {
        val metricsClient = MetricsClient(ServiceLocator.apiComponentProvider.apiClient())
        return MetricsApiImpl(metricsClient)
    }

    // endregion

    // region ---- EVENTS ----

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNavigationEvent(event: NavigationEvent) {
        // Only the coordinator's Exit instance is acted on; it always sets result 1002 and closes,
        // whatever the camera name. Every other NavigationEvent is ignored.
        when (event) {
            CameraSettingsCoordinatorEvent.Exit.INSTANCE -> {
                setResult(1002)
                finish()
            }
            else -> Unit
        }
    }

    /**
     * take() returns null once a value has been consumed, so each screen is acted on at most once
     * even if the same OnceValue is delivered again.
     */
    private fun onDisplayScreen(screenEvent: OnceValue<CurrentScreen>) {
        val screen = screenEvent.take()
        if (screen == null) {
            // The wrapped value is still readable after consumption, which is why its name can be
            // logged here.
            Log.w(TAG, "onDisplayScreen()::Already consumed ${screenEvent.value.name}")
            return
        } else {
            val fragments = supportFragmentManager.primaryNavigationFragment
                ?.childFragmentManager?.fragments
            // Every screen except a success or metrics result first collapses the visible
            // fragment; those two only feed data to the view model and leave the fragment's views
            // as they are.
            if (!fragments.isNullOrEmpty()) {
                val fragment = fragments[0]
                if (fragment is BaseCameraSettingsFragment
                    && screen !is CurrentScreen.SuccessOperationSettingsScreen
                    && screen !is CurrentScreen.MetricsScreen) {
                    fragment.collapseViews()
                }
            }
            Log.d(TAG, "onDisplayScreen()::New screen: ${screen.name}")
            when (screen) {
                is CurrentScreen.LoadingSettingsScreen -> {
                    // Nothing is shown for this state
                }
                is CurrentScreen.CameraSettingsScreen -> {
                    // Reloads the whole graph for the given name, which also resets the back stack
                    // and clears the selected camera.
                    loadSettingsScreen(screen.cameraName, cameraTimezoneOffset)
                }
                is CurrentScreen.SuccessOperationSettingsScreen -> {
                    // A successful operation clears every overlay: keyboard, edit card and the
                    // loading animation started by showLoading.
                    hideKeyboard()
                    hideEditTextValueCard()
                    hideAnimation()
                    cameraName = screen.camera.name
                    // The extra value, when present, is passed to selectSerialNumber before the
                    // camera itself is selected.
                    screen.extra?.let {
                        viewModel.selectSerialNumber(it)
                    }
                    // The flag passed to setLoading is the result of isAddDeleteDisabled for the
                    // account permission carried by the screen.
                    viewModel.setLoading(AccountFeatureChecker(screen.accountPermission).isAddDeleteDisabled())
                    viewModel.selectCamera(screen.camera)
                }
                is CurrentScreen.MetricsScreen -> {
                    viewModel.postChartMetrics(screen.metrics)
                }
                is CurrentScreen.Message -> {
                    // Shows the message code as a short toast, and then hideAnimation ends any
                    // loading overlay left by showLoading.
                    Toast.makeText(applicationContext, screen.code, Toast.LENGTH_SHORT).show()
                    hideAnimation()
                }
                is CurrentScreen.SnapshotRetrieved -> viewModel.postSnapshot(screen.snapshot)
                is CurrentScreen.SnapshotFailed -> viewModel.clearSnapshot()
            }
        }
    }

    private fun onEventConsumed(event: UserActionEvent) {}

    /**
     * Routes items picked on the settings list. Most types collapse the visible fragment and then
     * navigate with a generated direction that carries the item. SwitchItem posts an update
     * straight away, ActionItem asks for confirmation, CameraIOTextItem opens the inline edit
     * card, and HeaderItem throws.
     */
    private fun fromSettings(item: CameraSettingsItem) {
        Log.w(TAG, "fromSettings()::${item.title}")
        when (item) {
            is CameraSettingsItem.HeaderItem -> {
                throw IllegalArgumentException("Header should not be clickable!")
            }
            is CameraSettingsItem.TextItem -> {
                // Only the text item whose key matches the CameraPassword string opens the
                // password screen; other text items do nothing.
                if (item.key == getString(R.string.CameraPassword)) {
                    val backStackFragment = supportFragmentManager.primaryNavigationFragment
                        ?.childFragmentManager?.fragments?.get(0)
                    if (backStackFragment is BaseCameraSettingsFragment) {
                        backStackFragment.collapseViews()
                    }
                    navController.navigate(
                        CameraSettingsFragmentDirections.actionSettingsScreenToPasswordScreen(
                            item
                        )
                    )
                }
            }
            is CameraSettingsItem.CameraIOTextItem -> {
                showEditTextValueCardForCameraIOName(item)
            }
            is CameraSettingsItem.ExtendedTextItem -> {
                supportFragmentManager.primaryNavigationFragment
                    ?.childFragmentManager?.fragments
                    ?.get(0)
                    ?.let {
                        if (it is BaseCameraSettingsFragment) {
                            it.collapseViews()
                        }
                    }
                navController.navigate(
                    CameraSettingsFragmentDirections.actionSettingsScreenToExtendedTextScreen(item)
                )
            }
            is CameraSettingsItem.SwitchItem -> {
                // Trace: showLoading shows the dim and spinner, the update is posted, and the
                // overlay stays until onDisplayScreen gets a success, message or settings screen,
                // each of which calls hideAnimation.
                showLoading()
                UserActionDispatcher.INSTANCE.postUserAction(UserActionEvent.CameraUpdated(item.settingValue, false))
            }
            is CameraSettingsItem.OptionsItem -> {
                supportFragmentManager.primaryNavigationFragment
                    ?.childFragmentManager?.fragments
                    ?.get(0)
                    ?.let {
                        if (it is BaseCameraSettingsFragment) {
                            it.collapseViews()
                        }
                    }
                // Options screens get the current cameraName along with the item.
                navController.navigate(
                    CameraSettingsFragmentDirections.actionSettingsScreenToOptionsScreen(
                        cameraName,
                        item
                    )
                )
            }
            is CameraSettingsItem.SubSettingsItem -> {
                supportFragmentManager.primaryNavigationFragment
                    ?.childFragmentManager?.fragments
                    ?.get(0)
                    ?.let {
                        if (it is BaseCameraSettingsFragment) {
                            it.collapseViews()
                        }
                    }
                navController.navigate(
                    CameraSettingsFragmentDirections.actionSettingsScreenToSubSettingsScreen(
                        item
                    )
                )
            }
            is CameraSettingsItem.MetricsItem -> {
                supportFragmentManager.primaryNavigationFragment
                    ?.childFragmentManager?.fragments
                    ?.get(0)
                    ?.let {
                        if (it is BaseCameraSettingsFragment) {
                            it.collapseViews()
                        }
                    }
                // The metrics are requested before navigating so the metrics screen receives
                // them through the MetricsScreen result.
                UserActionDispatcher.INSTANCE.postUserAction(UserActionEvent.MetricsRequested(item.cameraId))
                // This navigates after the request is posted, so the request is already on its way
                // when the metrics screen opens.
                navController.navigate(
                    CameraSettingsFragmentDirections.actionSettingsScreenToMetricsScreen(
                        item
                    )
                )
            }
            is CameraSettingsItem.ViewportsItem -> {
                supportFragmentManager.primaryNavigationFragment
                    ?.childFragmentManager?.fragments
                    ?.get(0)
                    ?.let {
                        if (it is BaseCameraSettingsFragment) {
                            it.collapseViews()
                        }
                    }
                navController.navigate(
                    CameraSettingsFragmentDirections.actionSettingsScreenToViewportsScreen(
                        item
                    )
                )
            }
            is CameraSettingsItem.MotionItem -> {
                supportFragmentManager.primaryNavigationFragment
                    ?.childFragmentManager?.fragments
                    ?.get(0)
                    ?.let {
                        if (it is BaseCameraSettingsFragment) {
                            it.collapseViews()
                        }
                    }
                navController.navigate(
                    CameraSettingsFragmentDirections.actionSettingsScreenToMotionScreen(
                        item
                    )
                )
            }
            is CameraSettingsItem.ActionItem -> {
                // Nothing is posted here; the delete action is posted only from the dialog button.
                showActionConfirmationCard(item)
            }
            is CameraSettingsItem.CameraIOItems -> {
                supportFragmentManager.primaryNavigationFragment
                    ?.childFragmentManager?.fragments
                    ?.get(0)
                    ?.let {
                        if (it is BaseCameraSettingsFragment) {
                            it.collapseViews()
                        }
                    }
                // The coordinator's user list is copied onto the item before navigating, so the IO
                // screen receives it inside its argument.
                item.setUsers(cameraSettingsCoordinator.allUsers)
                navController.navigate(
                    CameraSettingsFragmentDirections.actionSettingsScreenToIoSettingsScreen(
                        item
                    )
                )
            }
            is CameraSettingsItem.CameraAlertEntry -> {
                supportFragmentManager.primaryNavigationFragment
                    ?.childFragmentManager?.fragments
                    ?.get(0)
                    ?.let {
                        if (it is BaseCameraSettingsFragment) {
                            it.collapseViews()
                        }
                    }
                // This navigation uses the IO settings fragment's direction instead of the
                // settings list's.
                navController.navigate(
                    CameraIOSettingsFragmentDirections.toAlertEntry(item)
                )
            }
            else -> Unit
        }
    }

    /**
     * Handles values confirmed on option-style screens. Extended text and options results pop back
     * to the previous screen, show loading and post the update. Plain text posts without popping
     * or loading. Header, switch and sub-settings items throw.
     */
    private fun fromOptions(item: CameraSettingsItem) {
        Log.w(TAG, "fromOptions()::${item.title}")
        when (item) {
            is CameraSettingsItem.HeaderItem -> {
                throw IllegalArgumentException("Header should not be clickable!")
            }
            is CameraSettingsItem.TextItem -> {
                UserActionDispatcher.INSTANCE
                    .postUserAction(UserActionEvent.CameraUpdated(item.settingValue, false))
            }
            is CameraSettingsItem.ExtendedTextItem -> {
                // The pop happens before showLoading, so the overlay is shown on the screen the
                // user returns to.
                navController.popBackStack()
                showLoading()
                UserActionDispatcher.INSTANCE.postUserAction(UserActionEvent.CameraUpdated(item.settingValue, false))
            }
            is CameraSettingsItem.SwitchItem -> {
                throw IllegalArgumentException("Switch doesn't have options!")
            }
            is CameraSettingsItem.OptionsItem -> {
                navController.popBackStack()
                showLoading()
                UserActionDispatcher.INSTANCE.postUserAction(UserActionEvent.CameraUpdated(item.settingValue, false))
            }
            is CameraSettingsItem.SubSettingsItem -> {
                throw IllegalArgumentException("Sub-settings are read-only!")
            }
            else -> Unit
        }
    }

    /**
     * Only composite items are handled; any other item type is ignored.
     */
    private fun fromViewports(item: CameraSettingsItem) {
        Log.w(TAG, "fromViewports()::${item.title}")
        when (item) {
            is CameraSettingsItem.CompositeItem -> {
                supportFragmentManager.primaryNavigationFragment
                    ?.childFragmentManager?.fragments
                    ?.get(0)
                    ?.let {
                        if (it is BaseCameraSettingsFragment) {
                            it.collapseViews()
                        }
                    }
                // The second argument is true exactly when the composite has no id yet.
                navController.navigate(
                    CameraViewportsDirections.toViewportEditAction(item, item.composite.id == null)
                )
            }
            else -> Unit
        }
    }

    /**
     * Same collapse-then-navigate pattern as fromSettings, but uses the viewport edit screen's
     * directions for extended text and options items; other types are ignored.
     */
    private fun fromViewportEdit(item: CameraSettingsItem) {
        Log.w(TAG, "fromViewportEdit()::${item.title}")
        when (item) {
            is CameraSettingsItem.ExtendedTextItem -> {
                supportFragmentManager.primaryNavigationFragment
                    ?.childFragmentManager?.fragments
                    ?.get(0)
                    ?.let {
                        if (it is BaseCameraSettingsFragment) {
                            it.collapseViews()
                        }
                    }
                navController.navigate(
                    CameraViewportEditFragmentDirections.actionViewportEditScreenToExtendedTextScreen(item)
                )
            }
            is CameraSettingsItem.OptionsItem -> {
                supportFragmentManager.primaryNavigationFragment
                    ?.childFragmentManager?.fragments
                    ?.get(0)
                    ?.let {
                        if (it is BaseCameraSettingsFragment) {
                            it.collapseViews()
                        }
                    }
                navController.navigate(
                    CameraViewportEditFragmentDirections.actionViewportEditScreenToOptionsScreen(
                        cameraName,
                        item
                    )
                )
            }
            else -> Unit
        }
    }

    // endregion

    // region ---- UI ----

    fun showLoading() {
        // Public entry for the dim and spinner overlay; hideAnimation is its counterpart and turns
        // off the same views.
        findViewById<View>(CoreR.id.view_setting_dim).visibility = View.VISIBLE
        findViewById<AnimatedImageView>(CoreR.id.iv_settings_loading).visibility = View.VISIBLE
        findViewById<AnimatedImageView>(CoreR.id.iv_settings_loading).startAnimation()
    }

    /**
     * setGraph replaces the graph and its back stack and passes "camera_name" and "camera_offset"
     * as start arguments. The edit card and loading overlay are cleared first so nothing from the
     * previous state stays on top.
     */
    private fun loadSettingsScreen(cameraName: String, offset: Int) {
        hideEditTextValueCard()
        hideAnimation()
        this.cameraName = cameraName
        val bundle = Bundle()
        bundle.putString("camera_name", cameraName)
        bundle.putInt("camera_offset", offset)
        navController.setGraph(R.navigation.camera_settings_nav_graph, bundle)
        // Clears the selected camera until a later SuccessOperationSettingsScreen supplies one.
        viewModel.selectCamera(null)
    }

    /**
     * The flag is set before anything else so a back press during the opening transition still
     * closes the card.
     */
    private fun showEditTextValueCardForCameraIOName(item: CameraSettingsItem.CameraIOTextItem) {
        editValueCardOpen.set(true)
        findViewById<View>(CoreR.id.view_setting_dim).visibility = View.VISIBLE
        findViewById<TextView>(CoreR.id.text_setting_options_name).text = item.name
        // Decimal items get field type 5 limited to 1 to 180 by setDecimalRange; all other items
        // get field type 1.
        if (item.isDecimal) {
            findViewById<RoundedEditField>(CoreR.id.edit_setting_value).setFieldType(5)
            findViewById<RoundedEditField>(CoreR.id.edit_setting_value).setDecimalRange(1, 180)
        } else {
            findViewById<RoundedEditField>(CoreR.id.edit_setting_value).setFieldType(1)
        }
        findViewById<RoundedEditField>(CoreR.id.edit_setting_value)
            .setText(SettingValueConverter.getDisplayString(item.value, applicationContext))
        // The click listener is replaced each time the card opens, so the button always acts on
        // the item most recently opened.
        findViewById<LoadingButtonView>(CoreR.id.btn_update_setting_value)
            .setOnClickListener { onUpdateSettingValue(item) }
        // The card is shown by running the MotionLayout transition from update_start_set to
        // update_end_set; hideEditTextValueCard runs it back to the start.
        findViewById<MotionLayout>(CoreR.id.container_root_camera_settings)
            .setTransition(R.id.update_start_set, R.id.update_end_set)
        findViewById<MotionLayout>(CoreR.id.container_root_camera_settings)
            .setTransitionDuration(resources.getInteger(R.integer.motion_card_transition_duration_ms))
        findViewById<MotionLayout>(CoreR.id.container_root_camera_settings).transitionToEnd()
    }

    /**
     * Invalid input leaves the card open and unchanged. Valid input is trimmed before reaching the
     * item's setter, for example " 12 " becomes "12", and the card then closes.
     */
    private fun onUpdateSettingValue(item: CameraSettingsItem.CameraIOTextItem) {
        if (findViewById<RoundedEditField>(CoreR.id.edit_setting_value).isValid()) {
            hideKeyboard()
            item.setter.invoke(findViewById<RoundedEditField>(CoreR.id.edit_setting_value).getText().trim())
            hideEditTextValueCard()
        }
    }

    /**
     * Also called from loadSettingsScreen and on success when no card is open; each step only
     * resets views, so repeated calls do no harm.
     */
    private fun hideEditTextValueCard() {
        editValueCardOpen.set(false)
        findViewById<View>(CoreR.id.view_setting_dim).visibility = View.INVISIBLE
        // restore(true) returns the update button to its resting state before the next opening.
        findViewById<LoadingButtonView>(CoreR.id.btn_update_setting_value).restore(true)
        findViewById<MotionLayout>(CoreR.id.container_root_camera_settings).transitionToStart()
    }

    /**
     * The positive slot is labeled Cancel and has no action; only the negative Delete button posts
     * CameraDeleted.
     */
    private fun showActionConfirmationCard(item: CameraSettingsItem.ActionItem) {
        EenAlertDialog.Builder(this)
            .body(item.message)
            .positiveButton(R.string.Cancel)
            .negativeButton(R.string.Delete) { -> UserActionDispatcher.INSTANCE.postUserAction(UserActionEvent.CameraDeleted.INSTANCE)}
            .show()
    }

    /**
     * Also hides the shared dim view, which the edit card uses as well.
     */
    private fun hideAnimation() {
        findViewById<AnimatedImageView>(CoreR.id.iv_settings_loading).stopAnimation()
        findViewById<AnimatedImageView>(CoreR.id.iv_settings_loading).visibility = View.INVISIBLE
        findViewById<View>(CoreR.id.view_setting_dim).visibility = View.INVISIBLE
    }

    private fun hideKeyboard() {
        val inputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the window token of the focused view; when nothing has focus, the token passed is
        // null.
        inputMethodManager.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
    }

    private fun onDestinationChanged(destination: NavDestination) {
        Log.i(TAG, "onDestinationChanged()::${destination.label}")
    }

    /**
     * Returns normally after finish(), so the caller continues its setup.
     */
    private fun initTestLab() {
        if (TestLabDetector.INSTANCE.isRunningInTestLab(this)) {
            finish()
        }
    }

    // endregion
}
